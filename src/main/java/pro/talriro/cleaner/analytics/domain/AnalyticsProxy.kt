package pro.talriro.cleaner.analytics.domain

import pro.talriro.cleaner.analytics.domain.system.AnalyticsSystem

/**
 * AnalyticsProxy is an abstraction which gives possibility to have unlimited number of
 * client analytics systems in one place.
 */
interface AnalyticsProxy : AnalyticsSystem {
}
