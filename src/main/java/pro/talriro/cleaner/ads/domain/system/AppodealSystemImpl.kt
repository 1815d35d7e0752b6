/*
 * Wraps the Appodeal ads SDK behind the AppodealSystem interface. initialize registers click
 * callbacks that send analytics events, sets up native ads, and chooses test mode and log level
 * from the build type. It then asks ConsentManager for consent before calling Appodeal.initialize.
 * requestConsent retries failed updates against a counter kept in the companion object, and
 * showDialog loads a consent form when the status is unknown. Each show method checks canShow for
 * the placement before showing, each release method hides one ad format, and getNative returns one
 * showable native ad or null.
 */
package pro.talriro.cleaner.ads.domain.system

import android.app.Activity
import android.content.Context

import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.MrecCallbacks
import com.appodeal.ads.Native
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import com.appodeal.ads.utils.Log
import com.explorestack.consent.Consent
import com.explorestack.consent.ConsentForm
import com.explorestack.consent.ConsentFormListener
import com.explorestack.consent.ConsentInfoUpdateListener
import com.explorestack.consent.ConsentManager
import com.explorestack.consent.exception.ConsentManagerException

import pro.talriro.cleaner.ads.R
import pro.talriro.cleaner.ads.domain.interactor.ads.ReplaceMrecWithNative
import pro.talriro.cleaner.analytics.data.model.event.AdAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.domain.interactor.IsDebug

import timber.log.Timber

class AppodealSystemImpl(
    private val isDebug: IsDebug,
    private val replaceMrecWithNative: ReplaceMrecWithNative,
) : AppodealSystem {

    companion object {

        private val LOG_LEVEL_DEBUG = Log.LogLevel.debug
        private val LOG_LEVEL_VERBOSE = Log.LogLevel.verbose
        private val LOG_LEVEL_NONE = Log.LogLevel.none

        private const val REQUEST_CONSENT_MAX_COUNT = 10
        /**
         * This counter lives in the companion object, so every instance and every initialize call
         * in the process uses the same retry budget.
         */
        private var REQUEST_CONSENT_COUNTER = 0
    }

    /**
     * Listeners, native settings and test mode are applied right away. Appodeal.initialize runs
     * only inside the consent callback, so it happens after consent is settled and may come well
     * after this method returns.
     */
    override fun initialize(activity: Activity) {
        Timber.d("initialize")
        initAdListeners()
        initNativeAds()
        checkDebugBuild()

        val context = activity
        val consentManager = ConsentManager.getInstance(context)
        requestConsent(consentManager, context) { consent ->
            Timber.d("Got consent: ${consent?.status}")
            // consent is null when consent info could not be fetched within the retry budget, or
            // when the consent form reported an error.
            if (consent != null) {
                Appodeal.initialize(
                    activity,
                    activity.resources.getString(R.string.appodeal_apk_key),
                    Appodeal.BANNER or Appodeal.INTERSTITIAL or Appodeal.NATIVE or Appodeal.MREC,
                    consent
                )
            } else {
                Appodeal.initialize(
                    activity,
                    activity.resources.getString(R.string.appodeal_apk_key),
                    Appodeal.BANNER or Appodeal.INTERSTITIAL or Appodeal.NATIVE or Appodeal.MREC,
                    false
                )
            }

            // Reads the consent the manager holds after initialization was requested, to check
            // what it stored.
            Timber.d("Consent test: consent is null after - ${consentManager.getConsent() == null}")
        }
    }

    private fun initAdListeners() {

        // Only the click callbacks do anything. Each one reports AdAnalyticsEvent.Click tagged
        // with its ad format, and every other event is ignored.
        Appodeal.setBannerCallbacks(object : BannerCallbacks {
            override fun onBannerLoaded(height: Int, isPrecache: Boolean) {}
            override fun onBannerFailedToLoad() {}
            override fun onBannerShown() {}
            override fun onBannerShowFailed() {}
            override fun onBannerClicked() {
                Analytics.reportEvent(AdAnalyticsEvent.Click("banner"))
                Timber.d("AdCallbacks: banner")
            }

            override fun onBannerExpired() {}
        })
        Appodeal.setNativeCallbacks(object : NativeCallbacks {
            override fun onNativeLoaded() {}
            override fun onNativeFailedToLoad() {}
            override fun onNativeShown(ad: NativeAd) {}
            override fun onNativeShowFailed(ad: NativeAd) {}
            override fun onNativeClicked(ad: NativeAd) {
                Analytics.reportEvent(AdAnalyticsEvent.Click("native"))
                Timber.d("AdCallbacks: native")
            }

            override fun onNativeExpired() {}
        })
        Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
            override fun onInterstitialLoaded(isPrecache: Boolean) {}
            override fun onInterstitialFailedToLoad() {}
            override fun onInterstitialShown() {}
            override fun onInterstitialShowFailed() {}
            override fun onInterstitialClicked() {
                Analytics.reportEvent(AdAnalyticsEvent.Click("interstitial"))
                Timber.d("AdCallbacks: interstitial")
            }

            override fun onInterstitialClosed() {}
            override fun onInterstitialExpired() {}
        })
        Appodeal.setMrecCallbacks(object : MrecCallbacks {
            override fun onMrecLoaded(isPrecache: Boolean) {}
            override fun onMrecFailedToLoad() {}
            override fun onMrecShown() {}
            override fun onMrecShowFailed() {}
            override fun onMrecClicked() {
                Analytics.reportEvent(AdAnalyticsEvent.Click("mrec"))
                Timber.d("AdCallbacks: mrec")
            }

            override fun onMrecExpired() {}
        })
    }

    /**
     * Auto caching keeps native ads loading, so getNative has a pool to draw from.
     */
    private fun initNativeAds() {
        Appodeal.setAutoCache(Appodeal.NATIVE, true)
        Appodeal.setRequiredNativeMediaAssetType(Native.MediaAssetType.ALL)
        Appodeal.setNativeAdType(Native.NativeAdType.Auto)
    }

    override fun showBanner(
        activity: Activity,
        id: Int,
        placementName: String
    ) {
        Appodeal.cache(activity, Appodeal.BANNER_VIEW)
        if (Appodeal.canShow(Appodeal.BANNER_VIEW, placementName)) {
            // The view id is set only once canShow has passed, so the SDK knows which view in the
            // activity to fill.
            Appodeal.setBannerViewId(id)
            val isShown = Appodeal.show(activity, Appodeal.BANNER_VIEW, placementName)
            Timber.d("showBanner: isShown = $isShown")
        } else {
            Timber.w("Can not to show banner")
        }
    }

    override fun showMrec(
        activity: Activity,
        id: Int,
        placementName: String
    ) {
        Appodeal.cache(activity, Appodeal.MREC)
        if (Appodeal.canShow(Appodeal.MREC, placementName)) {
            Appodeal.setMrecViewId(id)
            val isShown = Appodeal.show(activity, Appodeal.MREC, placementName)
            Timber.d("showMrec: isShown = $isShown")
        } else {
            Timber.w("Can not show MREC")
        }
    }

    /**
     * Asks for at most one ad from the native pool. The result is null when the pool is empty or
     * when that ad cannot be shown for this activity and placement, so callers must handle null.
     */
    override fun getNative(
        activity: Activity,
        placementName: String
    ): NativeAd? {
        Appodeal.cache(activity, Appodeal.NATIVE)
        var nativeAd: NativeAd? = null
        val nativeAds = Appodeal.getNativeAds(1)
        if (nativeAds.isNotEmpty()) {
            nativeAd = nativeAds.first()
            if (!nativeAd.canShow(activity, placementName)) nativeAd = null
        }
        return nativeAd
    }

    override fun showInterstitial(
        activity: Activity,
        placementName: String
    ) {
        // Unlike banner and MREC, no cache call is made here, and the only guard before show is
        // the canShow check for the placement.
        if (Appodeal.canShow(Appodeal.INTERSTITIAL, placementName)) {
            val isShown = Appodeal.show(activity, Appodeal.INTERSTITIAL, placementName)
            Timber.d("showInterstitial: isShown = $isShown")
        } else {
            Timber.w("Can not show interstitial")
        }
    }

    /**
     * Each release method hides one ad format in the given activity and keeps no state of its own.
     */
    override fun releaseBanner(activity: Activity) {
        Appodeal.hide(activity, Appodeal.BANNER_VIEW)
    }

    override fun releaseMrec(activity: Activity) {
        Appodeal.hide(activity, Appodeal.MREC)
    }

    override fun releaseInterstitial(activity: Activity) {
        Appodeal.hide(activity, Appodeal.INTERSTITIAL)
    }

    override fun releaseNative(activity: Activity) {
        Appodeal.hide(activity, Appodeal.NATIVE)
    }

    /**
     * Passes the interactor's nullable answer through unchanged.
     */
    override fun canReplaceMrecWithNative(): Boolean? {
        return replaceMrecWithNative.exec()
    }

    /**
     * Debug builds get test ads and verbose SDK logs; other builds get live mode and no SDK
     * logging.
     */
    private fun checkDebugBuild() {
        // Checking for a debug build
        if (isDebug.exec()) {
            Appodeal.setTesting(true)
            Appodeal.setLogLevel(LOG_LEVEL_VERBOSE)
        } else {
            Appodeal.setTesting(false)
            Appodeal.setLogLevel(LOG_LEVEL_NONE)
        }
    }

    /**
     * onConsentUpdated is called once on each path shown: directly, after the retry budget runs
     * out, or from the consent form listener.
     */
    private fun requestConsent(
        consentManager: ConsentManager,
        context: Context,
        onConsentUpdated: (Consent?) -> Unit
    ) {
        consentManager.requestConsentInfoUpdate(
            context.resources.getString(R.string.appodeal_apk_key),
            object : ConsentInfoUpdateListener {
                override fun onConsentInfoUpdated(consent: Consent?) {
                    Timber.d("Consent is updated: ${consent?.status}")

                    // The callback is deferred only when the status is UNKNOWN and showDialog
                    // actually started loading a form. A known status such as PERSONALIZED
                    // short-circuits and calls back at once. A null consent also calls back at
                    // once, because null is not UNKNOWN. An UNKNOWN status where the dialog is not
                    // needed calls back with that UNKNOWN consent.
                    if (consent?.status !== Consent.Status.UNKNOWN || !showDialog(
                            consentManager, context, onConsentUpdated
                        )
                    ) {
                        onConsentUpdated(consent)
                    }
                }

                override fun onFailedToUpdateConsentInfo(e: ConsentManagerException?) {
                    // Trace from a counter of 0: failures 1 through 11 each add one and retry,
                    // leaving the counter at 11. Failure 12 finds 11 > 10 and gives up with null.
                    // So at most 12 requests are made in total.
                    if (REQUEST_CONSENT_COUNTER > REQUEST_CONSENT_MAX_COUNT) {
                        val message = "Contest exception: could not to update consent, reason - ${e?.reason} , code - ${e?.code}"
                        Timber.e(Exception(message))
                        Analytics.log(message)
                        onConsentUpdated(null)
                    } else {
                        REQUEST_CONSENT_COUNTER++
                        Timber.d("CONSENT TEST: $REQUEST_CONSENT_COUNTER" )
                        // The retry calls back into this method with the same callback, so a later
                        // success still reaches initialize.
                        requestConsent(consentManager, context, onConsentUpdated)
                    }
                    // Logged on every failure, including the final one that already logged and
                    // reported above.
                    Timber.e(Exception("Contest exception: reason - ${e?.reason} , code - ${e?.code}"))
                }
            })
    }

    /**
     * Returns true only after it has started loading a form. From then on, the form listener must
     * deliver the consent. A false return tells the caller to invoke the callback itself.
     */
    private fun showDialog(
        consentManager: ConsentManager,
        context: Context,
        onConsentUpdated: (Consent?) -> Unit
    ): Boolean {
        val shouldShow = consentManager.shouldShowConsentDialog()
        Timber.d("shouldShowConsentDialog = $shouldShow")

        // Declared before the builder so that onConsentFormLoaded can reach the built form; that
        // callback comes after load, by which time the variable is assigned.
        var consentForm: ConsentForm? = null
        if (shouldShow == Consent.ShouldShow.TRUE) {
            Timber.d("Should show consent dialog")
            consentForm = ConsentForm.Builder(context)
                .withListener(object : ConsentFormListener {
                    override fun onConsentFormLoaded() {
                        // ConsentForm loaded successfully. Now it's time to show ConsentForm
                        Timber.d("onConsentFormLoaded")
                        consentForm?.showAsActivity()
                    }

                    override fun onConsentFormError(e: ConsentManagerException?) {
                        // Error during loading ConsentForm
                        Timber.e(Exception("Contest exception: reason - ${e?.reason} , code - ${e?.code}"),
                            "onConsentFormError")
                        // Without a form there is no consent, so initialize takes the boolean
                        // overload with false.
                        onConsentUpdated(null)
                    }

                    override fun onConsentFormOpened() {
                        // ConsentForm has appeared on the screen
                        Timber.d("onConsentFormOpened")
                    }

                    override fun onConsentFormClosed(consent: Consent?) {
                        // ConsentForm disappeared from the screen
                        Timber.d("onConsentFormClosed: ${consent?.status}")
                        // This is where the dialog path hands a consent back to initialize when
                        // the form loaded.
                        onConsentUpdated(consent)
                    }
                })
                .build()
            // Loading is asynchronous; a successful load leads to showAsActivity, and closing the
            // form returns the consent.
            consentForm?.load()
            return true
        }
        return false
    }
}
