/*
 * Marker type for the UXCam analytics system. It adds nothing to AnalyticsSystem.
 */
package pro.talriro.cleaner.analytics.domain.system

interface UxCamAnalyticsSystem : AnalyticsSystem
