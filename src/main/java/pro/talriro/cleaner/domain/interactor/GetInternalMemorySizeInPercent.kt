/*
 * Contract for the share of internal storage in use, as a percent.
 */
package pro.talriro.cleaner.domain.interactor

interface GetInternalMemorySizeInPercent {

    suspend fun exec(): Int
}
