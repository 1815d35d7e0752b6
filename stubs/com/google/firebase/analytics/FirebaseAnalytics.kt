// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics and its ktx
// `Firebase.analytics`), which can't run without a Firebase project. It keeps the user properties
// it is given, in `userProperties`, since no backend receives them.
package com.google.firebase.analytics

import java.util.concurrent.ConcurrentHashMap

class FirebaseAnalytics internal constructor() {

    /** Property name to value; a null value clears the property. */
    val userProperties: MutableMap<String, String> = ConcurrentHashMap()

    fun setUserProperty(name: String, value: String?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
