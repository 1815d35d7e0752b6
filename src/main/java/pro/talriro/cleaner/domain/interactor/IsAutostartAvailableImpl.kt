/*
 * Answers whether autostart is available by handing the check straight to the injected
 * AutostartProvider.
 */
package pro.talriro.cleaner.domain.interactor

import pro.talriro.cleaner.domain.autostart.AutostartProvider

class IsAutostartAvailableImpl(
    private val autostartProvider: AutostartProvider
) : IsAutostartAvailable {

    override suspend fun exec(): Boolean {
        return autostartProvider.isAutostartAvailable()
    }
}
