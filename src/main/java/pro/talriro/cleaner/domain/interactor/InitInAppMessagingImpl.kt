/*
 * Registers Firebase In-App Messaging listeners for display errors, impressions, dismissals and
 * clicks. Errors are only logged. The other three events are logged and sent to Analytics as
 * NotificationsAnalyticsEvent values that carry campaign and message-type details. The click
 * listener also holds the given Activity and may finish it. Listeners are added each time exec
 * runs, so repeated calls stack more handlers.
 */
package pro.talriro.cleaner.domain.interactor

import android.app.Activity

import androidx.core.net.toUri

import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.ktx.Firebase

import pro.talriro.cleaner.analytics.data.model.event.NotificationsAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.domain.navigator.LinkManager

import timber.log.Timber

class InitInAppMessagingImpl(
    private val linkManager: LinkManager
) : InitInAppMessaging {

    override fun exec(activity: Activity) {
        // Add a listener for messages that fail to render.
        // This will be used to log errors.
        val fiam = Firebase.inAppMessaging
        // Both arguments are treated as nullable, so a missing message or reason logs "null"
        // instead of throwing.
        fiam.addDisplayErrorListener { firebaseInAppMessage, inAppMessagingErrorReason ->
            Timber.e("Failed to display message ${firebaseInAppMessage?.campaignMetadata?.campaignId}: ${inAppMessagingErrorReason?.name}")
        }

        // Get notified when an in-app messaging message is impressed.
        fiam.addImpressionListener { firebaseInAppMessage ->
            Timber.d("Received in-app message: $firebaseInAppMessage")
            // Campaign ID, name and message type may be null. The test flag becomes false when the
            // message or its metadata is missing.
            val event = NotificationsAnalyticsEvent.ShowInAppMessage(
                firebaseInAppMessage?.campaignMetadata?.campaignId,
                firebaseInAppMessage?.campaignMetadata?.campaignName,
                firebaseInAppMessage?.campaignMetadata?.isTestMessage ?: false,
                firebaseInAppMessage?.messageType?.name
            )
            Analytics.reportEvent(event)
        }

        // Get notified when an in-app messaging message is dismissed by the user.
        fiam.addDismissListener { firebaseInAppMessage ->
            Timber.d("Dismissed in-app message: $firebaseInAppMessage")
            // Uses the same fields and null handling as the impression event, so the two can be
            // matched by campaign.
            val event = NotificationsAnalyticsEvent.CloseInAppMessage(
                firebaseInAppMessage?.campaignMetadata?.campaignId,
                firebaseInAppMessage?.campaignMetadata?.campaignName,
                firebaseInAppMessage?.campaignMetadata?.isTestMessage ?: false,
                firebaseInAppMessage?.messageType?.name
            )
            Analytics.reportEvent(event)
        }

        // Get notified when the user clicks an action in an in-app messaging message.
        fiam.addClickListener { firebaseInAppMessage, action ->
            Timber.d("Clicked in-app message: $firebaseInAppMessage")
            // Besides the campaign fields, this records the button label, button colour and label
            // colour. Each is null when the action has no button.
            val event = NotificationsAnalyticsEvent.TapInAppMessage(
                firebaseInAppMessage?.campaignMetadata?.campaignId,
                firebaseInAppMessage?.campaignMetadata?.campaignName,
                firebaseInAppMessage?.campaignMetadata?.isTestMessage ?: false,
                firebaseInAppMessage?.messageType?.name,
                action?.button?.text?.text,
                action?.button?.buttonHexColor,
                action?.button?.text?.hexColor
            )
            // The click is reported whether or not the action carries a URL.
            Analytics.reportEvent(event)
            val actionUrl = action?.actionUrl
            // Only clicks that carry a URL go further. The URI is parsed and logged, then the
            // Activity is closed. A click without a URL leaves the Activity open.
            if (actionUrl != null) {
                val actionUri = actionUrl.toUri()
                Timber.d("Handling URI: $actionUri")
                activity.finish()
            }
        }
    }

}
