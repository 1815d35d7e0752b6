/*
 * Open name-value pair for an analytics property, whose value defaults to null.
 */
package pro.talriro.cleaner.analytics.data.model.property

open class AnalyticsProperty(
    val name: String,
    val value: Any? = null,
)
