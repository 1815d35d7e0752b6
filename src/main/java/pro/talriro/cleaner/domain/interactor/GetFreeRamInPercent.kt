/*
 * Contract for the share of RAM that is free, as a whole percent.
 */
package pro.talriro.cleaner.domain.interactor

interface GetFreeRamInPercent {
    suspend fun exec(): Int
}
