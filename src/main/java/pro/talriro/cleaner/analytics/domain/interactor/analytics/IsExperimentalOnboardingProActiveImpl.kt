/*
 * Reads the Remote Config boolean onboarding_show_purchase, the in-app default or false until a
 * fetched config is activated.
 */
package pro.talriro.cleaner.analytics.domain.interactor.analytics

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

internal class IsExperimentalOnboardingProActiveImpl : IsExperimentalOnboardingProActive {

    override fun exec(): Boolean =
        Firebase.remoteConfig.getBoolean("onboarding_show_purchase")
}
