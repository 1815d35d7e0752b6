/*
 * Divides the used storage size by the total size and truncates the result to an integer percent.
 */
package pro.talriro.cleaner.domain.interactor

class GetInternalMemorySizeInPercentImpl(
    private val getBusyInternalMemorySizeInGb: GetBusyInternalMemorySizeInGb,
    private val getTotalInternalMemorySizeInGb: GetTotalInternalMemorySizeInGb
) : GetInternalMemorySizeInPercent {

    override suspend fun exec(): Int {
        // Each interactor reads StatFs on its own. Used 43.5 out of 64.0 gives 67.96, which
        // becomes 67.
        return ((getBusyInternalMemorySizeInGb.exec() * 100.0 / getTotalInternalMemorySizeInGb.exec()).toInt())
    }
}
