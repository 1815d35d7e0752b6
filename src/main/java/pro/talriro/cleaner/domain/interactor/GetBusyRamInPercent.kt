/*
 * Contract for the share of RAM in use, as a whole percent.
 */
package pro.talriro.cleaner.domain.interactor

interface GetBusyRamInPercent {
    suspend fun exec(): Int
}
