/*
 * Starts analytics by initializing the injected AnalyticsProxy first and only then passing that
 * same proxy to Analytics.setup, so setup always receives an already initialized proxy.
 */
package pro.talriro.cleaner.analytics.domain.interactor.analytics

import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.analytics.domain.AnalyticsProxy

internal class InitializeAnalyticsImpl(
    private val analyticsProxy: AnalyticsProxy,
) : InitializeAnalytics {

    override fun exec() {
        analyticsProxy.initialize()
        Analytics.setup(analyticsProxy)
    }
}
