package pro.talriro.cleaner.analytics.domain.system

/**
 * Marker type for the MyTracker backend; it adds nothing to AnalyticsSystem.
 */
internal interface MyTrackerAnalyticsSystem : AnalyticsSystem
