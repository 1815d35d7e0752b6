/*
 * Contract for the used internal storage size, in gigabytes.
 */
package pro.talriro.cleaner.domain.interactor

interface GetBusyInternalMemorySizeInGb {

    suspend fun exec(): Double
}
