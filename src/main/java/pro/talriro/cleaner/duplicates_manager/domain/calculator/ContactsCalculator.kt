/*
 * Contract for grouping contacts into duplicate wrappers; calculate suspends, so it must be called
 * from a coroutine.
 */
package pro.talriro.cleaner.duplicates_manager.domain.calculator

import pro.talriro.cleaner.data.data.model.ContactModel
import pro.talriro.cleaner.data.data.model.ContactsWrapper

interface ContactsCalculator {

    suspend fun calculate(contacts: List<ContactModel>): List<ContactsWrapper>

}
