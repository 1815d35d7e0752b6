// Stand-in for Firebase Cloud Messaging's service base (com.google.firebase.messaging.
// FirebaseMessagingService), which can't run without a Firebase project: a plain service that no
// one binds to; a subclass gets new tokens through onNewToken.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
