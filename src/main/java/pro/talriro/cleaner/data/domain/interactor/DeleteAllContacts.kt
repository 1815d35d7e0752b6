/*
 * Contract for deleting a list of contacts, reporting the outcome as a Boolean.
 */
package pro.talriro.cleaner.data.domain.interactor

import pro.talriro.cleaner.data.data.model.ContactModel

interface DeleteAllContacts {

    suspend fun exec(infoModels: List<ContactModel>): Boolean
}
