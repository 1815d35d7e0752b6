/*
 * Answers the pro check from the flag stored in AppPreferences, without querying billing.
 */
package pro.talriro.cleaner.pro.domain.interactor

import pro.talriro.cleaner.data.data.repository.AppPreferences

class IsProSubscriberImpl(
    private val appPreferences: AppPreferences
) : IsProSubscriber {
    override fun exec(): Boolean {
        return appPreferences.readIsProSubscriber()
    }
}
