/*
 * Immutable contact record with ids, a display name, list fields for names, titles, phones, emails
 * and companies, and an optional Uri.
 */
package pro.talriro.cleaner.data.data.model

import android.net.Uri

data class ContactModel(
    val id: Long,
    val rawId: Long,
    val names: List<String>,
    val displayName: String,
    val titles: List<String>,
    val phoneNumbers: List<String>,
    val emails: List<String>,
    val companyNames: List<String>,
    val uri: Uri?
)
