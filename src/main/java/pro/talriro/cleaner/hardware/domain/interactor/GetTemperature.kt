/*
 * Declares a contract returning a temperature reading, or null when none exists.
 */
package pro.talriro.cleaner.hardware.domain.interactor

interface GetTemperature {
    fun exec(): Float?
}
