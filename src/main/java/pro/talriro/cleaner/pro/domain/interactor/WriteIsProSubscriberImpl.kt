/*
 * Persists the given pro flag by handing it unchanged to the app preferences store.
 */
package pro.talriro.cleaner.pro.domain.interactor

import pro.talriro.cleaner.data.data.repository.AppPreferences

class WriteIsProSubscriberImpl(
    private val appPreferences: AppPreferences
) : WriteIsProSubscriber {
    override fun exec(isPro: Boolean) {
        appPreferences.writeIsProSubscriber(isPro)
    }
}
