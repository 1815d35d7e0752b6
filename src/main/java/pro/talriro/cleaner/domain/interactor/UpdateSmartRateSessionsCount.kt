/*
 * Contract for a use case that writes the smart rate session count.
 */
package pro.talriro.cleaner.domain.interactor

interface UpdateSmartRateSessionsCount {

    fun exec(count: Int)
}
