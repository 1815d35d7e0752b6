// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks.FirebaseDynamicLinks,
// PendingDynamicLinkData and the ktx `Firebase.dynamicLinks`), which can't run without a Firebase
// project. With no link service to resolve through, the link is the deep link the intent carries:
// its data Uri (none when the intent has no data).
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks internal constructor() {

    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent.data?.let { PendingDynamicLinkData(it) })

    internal companion object {
        val instance = FirebaseDynamicLinks()
    }
}

class PendingDynamicLinkData internal constructor(val link: Uri?)
