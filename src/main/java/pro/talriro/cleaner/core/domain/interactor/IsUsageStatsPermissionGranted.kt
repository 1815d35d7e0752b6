/*
 * Contract for checking whether usage-statistics access is granted.
 */
package pro.talriro.cleaner.core.domain.interactor

interface IsUsageStatsPermissionGranted {
    fun exec(): Boolean
}
