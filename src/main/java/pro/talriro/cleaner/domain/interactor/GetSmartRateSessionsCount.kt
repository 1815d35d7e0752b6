/*
 * Contract for reading the smart-rate session count without suspending.
 */
package pro.talriro.cleaner.domain.interactor

interface GetSmartRateSessionsCount {

    fun exec(): Int
}
