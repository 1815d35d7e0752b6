/*
 * Writes the given show flag through AppPreferences.writeSmartRateShow, passing the Boolean on
 * unchanged.
 */
package pro.talriro.cleaner.domain.interactor

import javax.inject.Inject

import pro.talriro.cleaner.data.data.repository.AppPreferences

class UpdateSmartRateShowImpl @Inject constructor(
    private val appPreferences: AppPreferences
) : UpdateSmartRateShow {

    override fun exec(show: Boolean) {
        appPreferences.writeSmartRateShow(show)
    }
}
