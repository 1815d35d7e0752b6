/*
 * Contract for a use case that writes the smart rate show flag.
 */
package pro.talriro.cleaner.domain.interactor

interface UpdateSmartRateShow {

    fun exec(show: Boolean)
}
