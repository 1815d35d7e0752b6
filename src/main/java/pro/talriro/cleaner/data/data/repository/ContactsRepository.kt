/*
 * Suspending contact operations: load all contacts, delete a given list reporting success as a
 * Boolean, and merge contacts grouped in ContactsWrapper items.
 */
package pro.talriro.cleaner.data.data.repository

import pro.talriro.cleaner.data.data.model.ContactModel
import pro.talriro.cleaner.data.data.model.ContactsWrapper

interface ContactsRepository {
    suspend fun getAllContacts(): List<ContactModel>
    suspend fun deleteAllContacts(contacts: List<ContactModel>): Boolean
    suspend fun mergeContacts(contacts: List<ContactsWrapper>)
}
