/*
 * Returns exactly what ContactsRepository.getAllContacts gives, with no filtering, sorting or
 * caching. Any exception from the repository propagates to the caller.
 */
package pro.talriro.cleaner.data.domain.interactor

import pro.talriro.cleaner.data.data.model.ContactModel
import pro.talriro.cleaner.data.data.repository.ContactsRepository

class GetAllContactsImpl(
    private val contactsRepository: ContactsRepository
): GetAllContacts {

    override suspend fun exec(): List<ContactModel> = contactsRepository.getAllContacts()
}
