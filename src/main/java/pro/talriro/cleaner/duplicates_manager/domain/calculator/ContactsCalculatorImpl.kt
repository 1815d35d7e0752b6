/*
 * Finds contacts that share a phone number by comparing every contact with every other after
 * normalizing their numbers, and returns one wrapper per group with the raw numbers that matched.
 * calculate shifts the work to the default dispatcher. prepareNumber strips non-digits through
 * trimNumber and, when checkNumber returns "ru", drops a leading digit so that differently written
 * forms compare equal.
 */
package pro.talriro.cleaner.duplicates_manager.domain.calculator

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.data.data.model.ContactModel
import pro.talriro.cleaner.data.data.model.ContactsWrapper

class ContactsCalculatorImpl : ContactsCalculator {

    /**
     * The pairwise scan grows quadratically with the number of contacts, so it runs on the
     * CPU-bound default pool.
     */
    private val defDispatcher: CoroutineDispatcher = Dispatchers.Default

    override suspend fun calculate(contacts: List<ContactModel>): List<ContactsWrapper> =
        withContext(defDispatcher) { startCalculation(contacts) }

    private fun startCalculation(contacts: List<ContactModel>): List<ContactsWrapper> {
        val grouped = ArrayList<ContactsWrapper>()
        val checkedContacts = arrayListOf<ContactModel>()
        var existed: Boolean

        // A contact joins only the first group it is matched into. A pair with a contact grouped
        // earlier joins that group; the group's numbers stay those of the pairs matched with its
        // own contacts.
        for (first in contacts) {
            val phoneNumbers = arrayListOf<String>()
            val group =
                arrayListOf<ContactModel>()

            val phones = arrayListOf<String>()
            // Normalized numbers keep the order of first.phoneNumbers, so an index found here
            // points at the same raw number in the original list.
            phones.addAll(first.phoneNumbers.map { prepareNumber(it) })

            for (second in contacts) {
                val comparingPhones = arrayListOf<String>()
                comparingPhones.addAll(second.phoneNumbers.map { prepareNumber(it) })

                // any stops at the first shared number, so each matching pair adds exactly two raw
                // numbers, and the id check skips a contact paired with itself.
                existed = phones.any {
                    if (comparingPhones.contains(it) && first.id != second.id) {
                        phoneNumbers.add(first.phoneNumbers[phones.indexOf(it)])
                        phoneNumbers.add(second.phoneNumbers[comparingPhones.indexOf(it)])
                        true
                    } else false
                }

                if (existed) {
                    val earlier = grouped.firstOrNull { it.list.contains(first) || it.list.contains(second) }
                    val target = earlier?.list as ArrayList<ContactModel>? ?: group
                    if (!checkedContacts.contains(first)) {
                        checkedContacts.add(first)
                        target.add(first)
                    }
                    if (!checkedContacts.contains(second)) {
                        checkedContacts.add(second)
                        target.add(second)
                    }
                }
            }
            // When both contacts were already placed earlier, the local group stays empty and the
            // numbers collected for it are dropped.
            if (group.isNotEmpty()) grouped.add(ContactsWrapper(group, phoneNumbers))
        }

        return grouped
    }

    /**
     * Example: "+7 (912) 345-67-89" trims to "79123456789" and "8 912 345 67 89" to "89123456789";
     * both are "ru" and lose their first digit, giving "9123456789", which a ten-digit
     * "9123456789" already equals.
     */
    private fun prepareNumber(number: String): String {
        var phone = trimNumber(number)

        when (checkNumber(phone)) {
            "ru" -> if (phone.startsWith("7") || (phone.startsWith("8") && phone.length == 11)) {
                phone = phone.substring(1, phone.length)

            }
        }
        return phone
    }

    private fun checkNumber(number: String): String {
        var country = "unknown"
        if (number.startsWith("7") || (number.startsWith("8") && number.length == 11)
            || (number.startsWith("9") && number.length == 10)
        ) {
            country = "ru"
        }
        return country
    }

    private companion object {
        fun trimNumber(number: String): String {
            val regex = Regex("[^0-9]")
            return number.replace(regex, "")
        }
    }
}
