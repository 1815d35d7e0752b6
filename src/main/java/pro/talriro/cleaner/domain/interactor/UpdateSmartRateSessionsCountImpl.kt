/*
 * Writes the given count through AppPreferences.writeSmartRateSessionsCount, passing the value on
 * as is with no checks.
 */
package pro.talriro.cleaner.domain.interactor

import javax.inject.Inject

import pro.talriro.cleaner.data.data.repository.AppPreferences

class UpdateSmartRateSessionsCountImpl @Inject constructor(
    private val appPreferences: AppPreferences
) : UpdateSmartRateSessionsCount {

    override fun exec(count: Int) {
        appPreferences.writeSmartRateSessionsCount(count)
    }
}
