/*
 * Base type for a named analytics event with a parameter map that defaults to empty. Equality and
 * hashing use only name and parameters, so any two events that match on both are equal. Custom
 * builds an event without a dedicated subclass.
 */
package pro.talriro.cleaner.analytics.data.model.event.base

abstract class AnalyticsEvent(
    val name: String,
    val parameters: Map<String, Any?> = mapOf(),
) {

    override fun toString(): String {
        return "AnalyticsEvent(name='$name', parameters=$parameters)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check accepts any AnalyticsEvent subclass, so a Custom and a dedicated subclass with
        // the same name and parameters compare equal.
        if (other !is AnalyticsEvent) return false

        if (name != other.name) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }

    class Custom(
        name: String,
        parameters: Map<String, Any?>,
    ) : AnalyticsEvent(name = name, parameters = parameters)
}
