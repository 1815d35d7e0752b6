/*
 * Hands the wrapper list to ContactsRepository.mergeContacts. Nothing is returned, so callers get
 * no result back, and any exception from the repository propagates.
 */
package pro.talriro.cleaner.data.domain.interactor

import pro.talriro.cleaner.data.data.model.ContactsWrapper
import pro.talriro.cleaner.data.data.repository.ContactsRepository

class MergeContactsImpl(
    private val contactsRepository: ContactsRepository
): MergeContacts {

    override suspend fun exec(wrappers: List<ContactsWrapper>) {
        contactsRepository.mergeContacts(wrappers)
    }
}
