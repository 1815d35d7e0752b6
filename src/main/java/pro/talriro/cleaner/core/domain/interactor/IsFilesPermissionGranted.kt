/*
 * Contract for checking whether file storage access is granted.
 */
package pro.talriro.cleaner.core.domain.interactor

interface IsFilesPermissionGranted {
    fun exec(): Boolean
}
