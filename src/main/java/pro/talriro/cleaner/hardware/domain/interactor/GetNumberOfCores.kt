/*
 * Declares a contract that returns the device's CPU core count.
 */
package pro.talriro.cleaner.hardware.domain.interactor

interface GetNumberOfCores {
    fun exec(): Int
}
