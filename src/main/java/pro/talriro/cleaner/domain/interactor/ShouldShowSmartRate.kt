/*
 * Contract that decides from a minimum session count whether smart rate shows.
 */
package pro.talriro.cleaner.domain.interactor

interface ShouldShowSmartRate {

    fun exec(minSessionsCount: Int): Boolean
}
