/*
 * Contract for merging the contacts grouped in each ContactsWrapper.
 */
package pro.talriro.cleaner.data.domain.interactor

import pro.talriro.cleaner.data.data.model.ContactsWrapper

interface MergeContacts {

    suspend fun exec(wrappers: List<ContactsWrapper>)
}
