/*
 * Row kinds for the success screen: title, feature list, or ad.
 */
package pro.talriro.cleaner.data.model

sealed class SuccessViewType {
    /**
     * Data classes compare by field values.
     */
    data class TitleType(val value: Int,val title: String) : SuccessViewType()
    data class FeatureType(val value: Int,val features: List<SuccessFeatureItem>) : SuccessViewType()
    data class AdType(val value: Int) : SuccessViewType()
}
