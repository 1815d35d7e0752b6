/*
 * Marker subtype of AnalyticsSystem that declares no members of its own.
 */
package pro.talriro.cleaner.analytics.domain.system

interface MyTrackerAnalyticsSystem : AnalyticsSystem
