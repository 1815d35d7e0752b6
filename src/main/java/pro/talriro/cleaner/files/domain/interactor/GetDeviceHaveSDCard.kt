/*
 * Declares a synchronous use case that returns a Boolean about SD card presence.
 */
package pro.talriro.cleaner.files.domain.interactor

interface GetDeviceHaveSDCard {
    fun exec(): Boolean
}
