/*
 * Contract for checking whether autostart is available.
 */
package pro.talriro.cleaner.domain.interactor

interface IsAutostartAvailable {

    suspend fun exec(): Boolean
}
