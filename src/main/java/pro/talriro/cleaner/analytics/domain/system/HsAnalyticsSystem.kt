/*
 * Marker subtype of AnalyticsSystem that adds no members, implemented by HsAnalyticsSystemImpl.
 */
package pro.talriro.cleaner.analytics.domain.system

interface HsAnalyticsSystem : AnalyticsSystem
