/*
 * Receives Firebase Cloud Messaging token refreshes and passes each new token to AppsFlyer as its
 * uninstall token.
 */
package pro.talriro.cleaner.analytics.service

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import timber.log.Timber

class FCMService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("New token")
        sendTokenToAppsFlyer(token)
    }

    private fun sendTokenToAppsFlyer(token: String) {
        // The service itself is passed as the Context.
        AppsFlyerLib.getInstance().updateServerUninstallToken(this, token)
    }
}
