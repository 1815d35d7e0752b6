/*
 * Marker subtype of AnalyticsSystem that adds no members, implemented by
 * AppsflyerAnalyticsSystemImpl.
 */
package pro.talriro.cleaner.analytics.domain.system

internal interface AppsflyerAnalyticsSystem : AnalyticsSystem
