// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig and
// FirebaseRemoteConfigSettings), which can't run without a Firebase project. The backend holds no
// values, so a fetch activates nothing and every read answers the defaults the app set, read from
// its XML resource (<defaultsMap><entry><key/><value/></entry>...).
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase

class FirebaseRemoteConfig internal constructor() {

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parsed = HashMap<String, String>()
        val parser = Firebase.applicationContext.resources.getXml(resourceId)
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlResourceParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") {
                            key = null
                            value = null
                        }
                    }
                    XmlResourceParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text.trim()
                    }
                    XmlResourceParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) parsed[key] = value ?: ""
                        tag = null
                    }
                }
            }
        } finally {
            parser.close()
        }
        defaults = parsed
        return Tasks.forResult(null)
    }

    /** Nothing is fetched, so nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** False when the key has no value, as Remote Config answers. */
    fun getBoolean(key: String): Boolean = defaults[key]?.lowercase() in TRUE_VALUES

    internal companion object {
        val instance = FirebaseRemoteConfig()
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
    }
}

class FirebaseRemoteConfigSettings internal constructor(
    val fetchTimeoutInSeconds: Long,
    val minimumFetchIntervalInSeconds: Long
) {
    class Builder {
        var fetchTimeoutInSeconds: Long = 60L
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build() = FirebaseRemoteConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds)
    }
}
