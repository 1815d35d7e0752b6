/*
 * Returns the smart-rate show flag from AppPreferences unchanged and synchronously.
 */
package pro.talriro.cleaner.domain.interactor

import javax.inject.Inject

import pro.talriro.cleaner.data.data.repository.AppPreferences

class GetSmartRateShowImpl @Inject constructor(
    private val appPreferences: AppPreferences
) : GetSmartRateShow {

    override fun exec(): Boolean {
        return appPreferences.readSmartRateShow()
    }
}
