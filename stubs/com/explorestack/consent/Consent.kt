// Stand-in for the Explorestack consent library (com.explorestack.consent: Consent, ConsentManager,
// ConsentForm and their listeners), which is not served. There is no consent backend: the update
// answers a consent of unknown status for which no consent form is needed, and a form, if asked
// for, fails to load.
package com.explorestack.consent

import android.content.Context
import com.explorestack.consent.exception.ConsentManagerException

class Consent internal constructor(val status: Status) {
    enum class Status { UNKNOWN }

    enum class ShouldShow { TRUE, FALSE }
}

interface ConsentInfoUpdateListener {
    fun onConsentInfoUpdated(consent: Consent?)
    fun onFailedToUpdateConsentInfo(e: ConsentManagerException?)
}

interface ConsentFormListener {
    fun onConsentFormLoaded()
    fun onConsentFormError(e: ConsentManagerException?)
    fun onConsentFormOpened()
    fun onConsentFormClosed(consent: Consent?)
}

class ConsentManager private constructor() {

    private var consent: Consent? = null

    fun requestConsentInfoUpdate(appKey: String, listener: ConsentInfoUpdateListener) {
        val answer = Consent(Consent.Status.UNKNOWN)
        consent = answer
        listener.onConsentInfoUpdated(answer)
    }

    fun getConsent(): Consent? = consent

    fun shouldShowConsentDialog(): Consent.ShouldShow = Consent.ShouldShow.FALSE

    companion object {
        private val instance = ConsentManager()

        fun getInstance(context: Context): ConsentManager = instance
    }
}

class ConsentForm private constructor(private val listener: ConsentFormListener?) {

    fun load() {
        listener?.onConsentFormError(ConsentManagerException("No consent form is available", 0))
    }

    fun showAsActivity() {}

    class Builder(context: Context) {
        private var listener: ConsentFormListener? = null

        fun withListener(listener: ConsentFormListener): Builder = apply { this.listener = listener }

        fun build(): ConsentForm = ConsentForm(listener)
    }
}
