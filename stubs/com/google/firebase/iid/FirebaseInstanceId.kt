// Stand-in for Firebase's instance-id client (com.google.firebase.iid.FirebaseInstanceId), which
// Mixpanel asks for a push token once it sees the app's messaging service. No Firebase project can
// be had here, so no token ever comes: the task never completes.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseInstanceId private constructor() {

    fun getInstanceId(): Task<InstanceIdResult> = TaskCompletionSource<InstanceIdResult>().task

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance
    }
}

interface InstanceIdResult {
    fun getToken(): String
}
