/*
 * Marker subtype of AnalyticsSystem that adds no members, implemented by
 * FirebaseAnalyticsSystemImpl.
 */
package pro.talriro.cleaner.analytics.domain.system

interface FirebaseAnalyticsSystem : AnalyticsSystem
