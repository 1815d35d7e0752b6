/*
 * Contract for reading the stored smart-rate show flag.
 */
package pro.talriro.cleaner.domain.interactor

interface GetSmartRateShow {

    fun exec(): Boolean
}
