/*
 * Passes the request to AutostartProvider and returns its Intent unchanged, with no caching or
 * checks.
 */
package pro.talriro.cleaner.domain.interactor

import android.content.Intent

import pro.talriro.cleaner.domain.autostart.AutostartProvider

class GetAutostartIntentImpl(
    private val autostartProvider: AutostartProvider
) : GetAutostartIntent {

    override suspend fun exec(): Intent {
        return autostartProvider.getAutostartIntent()
    }
}
