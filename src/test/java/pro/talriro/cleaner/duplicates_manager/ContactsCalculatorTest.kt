package pro.talriro.cleaner.duplicates_manager

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import pro.talriro.cleaner.data.data.model.ContactModel
import pro.talriro.cleaner.duplicates_manager.domain.calculator.ContactsCalculatorImpl

/** The grouping rule under the contacts job: shared normalised numbers, each contact once. */
class ContactsCalculatorTest {

    private fun contact(id: Long, vararg phones: String) =
        ContactModel(id, id + 100, emptyList(), "c$id", emptyList(), phones.toList(), emptyList(), emptyList(), null)

    private fun groups(vararg contacts: ContactModel) =
        runBlocking { ContactsCalculatorImpl().calculate(contacts.toList()) }.map { wrapper -> wrapper.list.map { it.id }.sorted() }

    @Test
    fun numbersMatchAfterNormalising() {
        // +7 and a leading 8 on eleven digits are the same Russian number; other digits differ.
        assertEquals(
            listOf(listOf(1L, 2L, 3L)),
            groups(contact(1, "+7 (912) 345-67-89"), contact(2, "8 912 345 67 89"), contact(3, "9123456789"), contact(4, "+1 912 345 67 89"))
        )
    }

    @Test
    fun aChainOfSharedNumbersIsOneGroupWithEachContactOnce() {
        // 1-2 share one number, 2-3 another: in every order one group of three, no group of one.
        val a = contact(1, "111 111")
        val b = contact(2, "111111", "222 222")
        val c = contact(3, "222222")
        for (order in listOf(listOf(a, b, c), listOf(a, c, b), listOf(c, a, b), listOf(b, c, a))) {
            assertEquals(listOf(listOf(1L, 2L, 3L)), groups(*order.toTypedArray()))
        }
        assertEquals(emptyList<List<Long>>(), groups(a, c))
    }
}
