/*
 * Marker subtype of AnalyticsSystem that adds no members, implemented by
 * MixpanelAnalyticsSystemImpl.
 */
package pro.talriro.cleaner.analytics.domain.system

interface MixpanelAnalyticsSystem : AnalyticsSystem
