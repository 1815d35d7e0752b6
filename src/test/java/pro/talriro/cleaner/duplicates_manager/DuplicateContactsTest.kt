/*
 * Tests the duplicate contacts tab on a fixture contacts provider. Contacts are seeded with phone
 * numbers written in different formats. The test then opens the tab through the dashboard tile and
 * the permission gate. Three groups are expected: Ann's, a chained Bob group of three, and Carl's.
 * Hide, merge and merge all then leave five contacts. The helpers walk the nested nav hosts: the
 * main host holds the duplicates screen, its own host holds the current tab, and each group row
 * holds an inner list of contacts.
 */
package pro.talriro.cleaner.duplicates_manager

import android.Manifest
import android.app.Application
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.currentDestination
import pro.talriro.cleaner.AppTestSupport.idle
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.AppTestSupport.waitUntil
import pro.talriro.cleaner.ContactsFixtureProvider
import pro.talriro.cleaner.R
import pro.talriro.cleaner.presentation.main.MainActivity

/**
 * Duplicate contacts from the dashboard tile's Contacts tab: contacts gate, groups by phone number
 * with photo or initials, hide a group, merge one group, merge all, success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DuplicateContactsTest {

    private val context get() = AppTestSupport.context

    @Test
    fun contactsSharingANumberAreGroupedAndMerged() {
        // Registering the fixture provider under the Contacts authority makes the app's contact
        // queries read the rows seeded below.
        val contacts = Robolectric.setupContentProvider(ContactsFixtureProvider::class.java, ContactsContract.AUTHORITY)
        // Only Ann gets a photo, so her row can be told apart from the initials shown for Ann
        // Smith.
        val ann = contacts.addContact("Ann", listOf("+7 (912) 345-67-89"), photo = png(), rawId = 11)
        contacts.addContact("Ann Smith", listOf("8 912 345 67 89"), listOf("ann@example.com"), rawId = 12)
        // A chain: Bob and Bob Lee share one number, Bob Lee and Bobby another, written alike.
        val bob = contacts.addContact("Bob", listOf("+1 555 0100"), rawId = 13)
        // "15550100" has the same digits as Bob's "+1 555 0100", and "+1 555 0199" is shared with
        // Bobby, which chains the three together.
        contacts.addContact("Bob Lee", listOf("15550100", "+1 555 0199"), rawId = 14)
        contacts.addContact("Carl", listOf("+44 20 7946 0000"), rawId = 15)
        // Carl and Carla share one number and form the third group, which is the one hidden later.
        contacts.addContact("Carla", listOf("+44 20 7946 0000"), rawId = 16)
        // Dan shares no number, so he is in no group, and eight contacts give three groups.
        contacts.addContact("Dan", listOf("+49 30 1234567"), rawId = 17)
        contacts.addContact("Bobby", listOf("+1 555 0199"), rawId = 18)
        val activity = openContactsTab()

        val list = tabView(activity).findViewById<RecyclerView>(R.id.contactsRv)!!
        waitUntil(what = "duplicate groups") { list.adapter!!.itemCount == 3 }
        // Inner contact lists lay out a frame after the outer list, so rows are read only after
        // this.
        settle()
        assertEquals(listOf("Ann", "Ann Smith"), names(list, 0))
        assertEquals(listOf("Bob", "Bob Lee", "Bobby"), names(list, 1))
        // Ann has a photo; Ann Smith gets her initials.
        waitUntil(what = "initials") { row(list, 0, 1).findViewById<TextView>(R.id.contactIconTv)!!.text.toString() == "AS" }
        // A contact with a photo shows empty initials text.
        assertEquals("", row(list, 0, 0).findViewById<TextView>(R.id.contactIconTv)!!.text.toString())

        // Hide Carl's group, merge Ann's, then merge all that is left (Bob's).
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.contactHideDuplicatesTv)!!.performClick()
        // Merging Ann's pair turns two contacts into one, so the count drops from 8 to 7.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.contactMergeDuplicatesTv)!!.performClick()
        waitUntil(what = "Ann merged") { contactIds().size == 7 }
        // A single group merge stays on the contacts screen; only merge all moves to the success
        // screen below.
        assertEquals(R.id.duplicateContactsFragment, tabDestination(activity))
        tabView(activity).findViewById<View>(R.id.mergeAllDuplicatesBtn)!!.performClick()
        waitUntil(what = "success screen") { currentDestination(activity) == R.id.successOperationFragment }

        // Merge all covers only Bob's three, since Carl's group was hidden: 7 - 2 = 5, leaving
        // Ann, Bob, Carl, Carla and Dan.
        assertEquals(5, contactIds().size)
        // The kept contact holds one form of the shared number; the other form is gone.
        assertEquals(listOf("+7 (912) 345-67-89"), phones(ann))
        // The chain's merged contact keeps all but the other form of its own number.
        assertEquals(listOf("+1 555 0100", "+1 555 0199", "+1 555 0199"), phones(bob).sorted())
    }

    @Test
    fun mergeKeepsTheContactWithTheShortestName() {
        val contacts = Robolectric.setupContentProvider(ContactsFixtureProvider::class.java, ContactsContract.AUTHORITY)
        // Ann Smith is inserted first, so the kept contact is chosen by name length rather than by
        // order.
        contacts.addContact("Ann Smith", listOf("8 912 345 67 89"))
        contacts.addContact("Ann", listOf("+7 (912) 345-67-89"))
        val activity = openContactsTab()
        // The two forms of the number normalise to the same digits, so exactly one group appears.
        waitUntil(what = "duplicate group") { tabView(activity).findViewById<RecyclerView>(R.id.contactsRv)!!.adapter!!.itemCount == 1 }
        tabView(activity).findViewById<View>(R.id.mergeAllDuplicatesBtn)!!.performClick()
        waitUntil(what = "success screen") { currentDestination(activity) == R.id.successOperationFragment }
        // Ann, listed second, is kept, so her form of the number stays and the other goes.
        assertEquals(listOf("+7 (912) 345-67-89"), phones(null))
    }

    /** Starts past onboarding and opens the duplicates tile's Contacts tab, granting access. */
    private fun openContactsTab(): MainActivity {
        closeOnboarding()
        val activity = launch().get()
        // The dashboard tile is found by its label and clicked through the `tapText` defined in
        // this package.
        tapText(activity.window.decorView, context.getString(R.string.feature_clear_duplicates))
        val tabsView = duplicates(activity).requireView().findViewById<TabLayout>(R.id.tabsContainerTl)!!
        // Tab index 1 is the Contacts tab; index 0 opens a different tab host destination.
        tabsView.getTabAt(1)!!.select()
        idle()
        waitUntil(what = "contacts gate") { tabDestination(activity) == R.id.contactsAccessFragment }
        // Both permissions are granted before the allow button is tapped, so its check finds them
        // held.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        tabView(activity).findViewById<View>(R.id.allowAccessTv)!!.performClick()
        waitUntil(what = "contacts screen") { tabDestination(activity) == R.id.duplicateContactsFragment }
        return activity
    }

    /** Lets the frames run that lay out the lists. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Encodes a 24×24 single-colour image as PNG bytes for the contact photo.
     */
    private fun png(): ByteArray {
        val image = BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 24) for (y in 0 until 24) image.setRGB(x, y, 0x3366CC)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun contactIds(): List<Long> =
        context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts._ID), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }

    /** The phone numbers of one contact, or of all contacts for null. */
    private fun phones(contactId: Long?): List<String> =
        context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI, arrayOf(Phone.NUMBER),
            (if (contactId == null) "" else "${ContactsContract.Data.CONTACT_ID} = ? and ") + "${ContactsContract.Data.MIMETYPE} = ?",
            listOfNotNull(contactId?.toString(), Phone.CONTENT_ITEM_TYPE).toTypedArray(), null
        )!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /**
     * Both the group's holder and the contact's inner holder must be laid out, or a `!!` here
     * throws.
     */
    private fun row(list: RecyclerView, group: Int, contact: Int): View =
        list.findViewHolderForAdapterPosition(group)!!.itemView.findViewById<RecyclerView>(R.id.rvDuplicateContacts)!!
            .findViewHolderForAdapterPosition(contact)!!.itemView

    /**
     * The inner adapter's count gives every contact in the group, read in adapter order.
     */
    private fun names(list: RecyclerView, group: Int): List<String> {
        val inner = list.findViewHolderForAdapterPosition(group)!!.itemView.findViewById<RecyclerView>(R.id.rvDuplicateContacts)!!
        return (0 until inner.adapter!!.itemCount).map { row(list, group, it).findViewById<TextView>(R.id.contactNameTv)!!.text.toString() }
    }

    /**
     * The primary navigation fragment of the main host is the duplicates screen with the tabs.
     */
    private fun duplicates(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * The duplicates screen holds a nested nav host, whose destination is the tab content.
     */
    private fun tabs(activity: MainActivity) =
        duplicates(activity).childFragmentManager.findFragmentById(R.id.nav_host_duplicate_fragment) as NavHostFragment

    /**
     * Null while the tab host has no destination yet, which `waitUntil` polls through.
     */
    private fun tabDestination(activity: MainActivity) = tabs(activity).navController.currentDestination?.id

    /**
     * Returns the view of the tab host's current fragment, where the gate and list widgets live.
     */
    private fun tabView(activity: MainActivity): View = tabs(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
}
