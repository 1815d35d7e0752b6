package pro.talriro.cleaner.ads.domain

import pro.talriro.cleaner.ads.domain.provider.AppodealProvider

import timber.log.Timber

/**
 * Ads wrapper and holder of the Appodeal provider
 */
object Ads {

    /**
     * The Appodeal provider
     */
    var appodeal: AppodealProvider? = null
        /**
         * Only setup can assign it, so it stays null until ads are initialized.
         */
        private set

    /**
     * Setup the Appodeal provider
     *
     * @param appodealProvider provider for appodeal SDK
     *
     * NOTE: it should be called only once
     */
    fun setup(
        appodealProvider: AppodealProvider,
    ) {
        // A repeated call only logs an error; the provider is still replaced below.
        if (this.appodeal != null) {
            Timber.e("Appodeal provider is already set")
        }

        this.appodeal = appodealProvider

    }

    /**
     * Check if MREC can be replaced with NATIVE ad for current application's setup
     */
    fun canReplaceMrecWithNative() = appodeal?.canReplaceMrecWithNative()
}
