// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging.FirebaseInAppMessaging,
// its listener interfaces and FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason),
// which can't run without a Firebase project. No campaign ever arrives, so nothing is displayed; it
// keeps the listeners it is given in public lists, through which a test can play a message's life.
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseInAppMessaging internal constructor() {

    val displayErrorListeners: MutableList<FirebaseInAppMessagingDisplayErrorListener> = CopyOnWriteArrayList()
    val impressionListeners: MutableList<FirebaseInAppMessagingImpressionListener> = CopyOnWriteArrayList()
    val dismissListeners: MutableList<FirebaseInAppMessagingDismissListener> = CopyOnWriteArrayList()
    val clickListeners: MutableList<FirebaseInAppMessagingClickListener> = CopyOnWriteArrayList()

    fun addDisplayErrorListener(listener: FirebaseInAppMessagingDisplayErrorListener) {
        displayErrorListeners.add(listener)
    }

    fun addImpressionListener(listener: FirebaseInAppMessagingImpressionListener) {
        impressionListeners.add(listener)
    }

    fun addDismissListener(listener: FirebaseInAppMessagingDismissListener) {
        dismissListeners.add(listener)
    }

    fun addClickListener(listener: FirebaseInAppMessagingClickListener) {
        clickListeners.add(listener)
    }

    internal companion object {
        val instance = FirebaseInAppMessaging()
    }
}

fun interface FirebaseInAppMessagingDisplayErrorListener {
    fun displayErrorEncountered(inAppMessage: InAppMessage?, errorReason: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason?)
}

fun interface FirebaseInAppMessagingImpressionListener {
    fun impressionDetected(inAppMessage: InAppMessage?)
}

fun interface FirebaseInAppMessagingDismissListener {
    fun messageDismissed(inAppMessage: InAppMessage?)
}

fun interface FirebaseInAppMessagingClickListener {
    fun messageClicked(inAppMessage: InAppMessage?, action: Action?)
}

interface FirebaseInAppMessagingDisplayCallbacks {
    enum class InAppMessagingErrorReason { UNSPECIFIED_RENDER_ERROR, IMAGE_FETCH_ERROR, IMAGE_DISPLAY_ERROR }
}
