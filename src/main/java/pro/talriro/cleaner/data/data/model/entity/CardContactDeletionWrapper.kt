package pro.talriro.cleaner.data.data.model.entity

/**
 * isSelected is the only var, so selection changes mutate this instance in place.
 */
class CardContactDeletionWrapper(
    val id: Long,
    val rawId: Long,
    val names: List<String>,
    val displayName: String,
    val titles: List<String>,
    val phoneNumbers: List<String>,
    val emails: List<String>,
    val companyNames: List<String>,
    val uriString: String,
    var isSelected: Boolean
)
