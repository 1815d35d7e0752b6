/*
 * Contract for the total internal storage size, in gigabytes.
 */
package pro.talriro.cleaner.domain.interactor

interface GetTotalInternalMemorySizeInGb {

    suspend fun exec(): Double
}
