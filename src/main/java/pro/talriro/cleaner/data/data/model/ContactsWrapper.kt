/*
 * Pairs a contact list with a list of duplicate phone number strings.
 */
package pro.talriro.cleaner.data.data.model

data class ContactsWrapper(
    val list: List<ContactModel>,
    val duplicateNumbers: List<String>
)
