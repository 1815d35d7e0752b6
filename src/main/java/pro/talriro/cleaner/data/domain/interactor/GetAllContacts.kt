/*
 * Contract for fetching every contact as a list of ContactModel.
 */
package pro.talriro.cleaner.data.domain.interactor

import pro.talriro.cleaner.data.data.model.ContactModel

interface GetAllContacts {

    suspend fun exec(): List<ContactModel>
}
