/*
 * Forwards the contact list straight to ContactsRepository and returns its Boolean unchanged. It
 * adds no checks, so empty lists and failures behave as the repository decides.
 */
package pro.talriro.cleaner.data.domain.interactor

import pro.talriro.cleaner.data.data.model.ContactModel
import pro.talriro.cleaner.data.data.repository.ContactsRepository

class DeleteAllContactsImpl(
    private val contactsRepository: ContactsRepository
): DeleteAllContacts {

    override suspend fun exec(infoModels: List<ContactModel>): Boolean =
        contactsRepository.deleteAllContacts(infoModels)
}
