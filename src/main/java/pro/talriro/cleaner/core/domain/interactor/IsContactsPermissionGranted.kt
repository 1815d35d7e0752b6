/*
 * Contract for checking whether contacts access is currently granted.
 */
package pro.talriro.cleaner.core.domain.interactor

interface IsContactsPermissionGranted {
    fun exec(): Boolean
}
