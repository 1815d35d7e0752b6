/*
 * Sealed family of properties: IsProUser always uses the name is_pro and stores the given Boolean
 * as its value.
 */
package pro.talriro.cleaner.analytics.data.model.property

sealed class ProProperty constructor(
    name: String,
    value: Any? = null,
) : AnalyticsProperty(name = name, value = value) {

    class IsProUser constructor(isPro: Boolean) : ProProperty(name = "is_pro", value = isPro)
}
