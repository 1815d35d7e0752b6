/*
 * Reads the onboarding flag through AppPreferences.readOnboarding and returns that Boolean
 * unchanged.
 */
package pro.talriro.cleaner.domain.interactor

import pro.talriro.cleaner.data.data.repository.AppPreferences

class ReadCloseOnboardingImpl(
    private val appPreferences: AppPreferences
) : ReadCloseOnboarding {

    override suspend fun exec(): Boolean {
        return appPreferences.readOnboarding()
    }
}
