/*
 * Returns the smart-rate session count stored in AppPreferences, synchronously and without
 * changing it.
 */
package pro.talriro.cleaner.domain.interactor

import javax.inject.Inject

import pro.talriro.cleaner.data.data.repository.AppPreferences

class GetSmartRateSessionsCountImpl @Inject constructor(
    private val appPreferences: AppPreferences
) : GetSmartRateSessionsCount {

    override fun exec(): Int {
        return appPreferences.readSmartRateSessionsCount()
    }
}
