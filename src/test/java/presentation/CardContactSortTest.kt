/*
 * Runs the contact card sort end to end with two contacts served by ContactsFixtureProvider: one
 * card is marked and one kept, then the review list, opening, confirmation and deletion are
 * checked. Each step clicks a view in the fragment on top of the navigation host and then advances
 * the main looper. settle() is used for UI transitions and waitUntil for background loading. The
 * result is checked both in the app's database, through roomRows, and in the provider, through
 * contactIds.
 */
package presentation

import android.Manifest
import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.currentDestination
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.AppTestSupport.tapText
import pro.talriro.cleaner.AppTestSupport.waitUntil
import pro.talriro.cleaner.ContactsFixtureProvider
import pro.talriro.cleaner.R
import pro.talriro.cleaner.data.data.model.entity.CardContactDeletionWrapper
import pro.talriro.cleaner.presentation.main.MainActivity

/** The contact card sort from its dashboard tile: cards, mark, review, open, confirm, delete. */
@RunWith(RobolectricTestRunner::class)
class CardContactSortTest {

    private val context get() = AppTestSupport.context

    @Test
    fun markedContactIsReviewedOpenedAndDeleted() {
        // Registered before launch, so registerDeviceProviders finds a contacts provider already
        // in place and leaves this one.
        val contacts = Robolectric.setupContentProvider(ContactsFixtureProvider::class.java, ContactsContract.AUTHORITY)
        shadowOf(AppTestSupport.context as Application)
            .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val photo = ByteArrayOutputStream().also {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Ann has a phone and two emails, while Bob has neither but has a photo, so one card fills
        // every field and the other none.
        val ann = contacts.addContact("ann lee", listOf("+100"), listOf("ann@example.org", "a2@example.org"))
        val bob = contacts.addContact("Bob", emptyList(), photo = photo)
        closeOnboarding()
        val activity = launch().get()

        tapText(activity, context.getString(R.string.feature_sort_contacts))
        waitUntil(what = "warning sheet") { currentDestination(activity) == R.id.cardSortContactsWarningFragment }
        fragment(activity).requireView().requireViewById<View>(R.id.continueBtn).performClick()
        settle()
        val sort = fragment(activity).requireView()
        val csv = sort.requireViewById<CardStackView>(R.id.contactsCsv)
        val manager = csv.layoutManager as CardStackLayoutManager
        // Both cards load their photo or initials in the background; they are ready once each
        // card's progress view is GONE.
        waitUntil(what = "cards with their photo or initials") {
            (0..1).all { manager.findViewByPosition(it)?.requireViewById<View>(R.id.progressLoadingCard)?.visibility == View.GONE }
        }

        // A card shows the name, the first email, the first phone (or "no number"), and initials
        // when there is no photo.
        val cards = (0..1).map { manager.findViewByPosition(it)!! }.associateBy { (it.tag as CardContactDeletionWrapper).id }
        // A hidden text view counts as empty, so a field the card leaves out compares as an empty
        // string.
        fun shown(card: View, id: Int) = card.requireViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
        val annCard = cards.getValue(ann)
        val texts = listOf(R.id.contactUserNameTv, R.id.contactUserEmailTv, R.id.contactUserPhoneTv, R.id.contactUserIconTv)
        assertEquals(listOf("ann lee", "ann@example.org", "+100", "AL"), texts.map { shown(annCard, it) })
        // Bob has no email or phone and has a photo, so his name is the only text shown and the
        // no-number label appears instead.
        assertEquals(listOf("Bob", "", "", ""), texts.map { shown(cards.getValue(bob), it) })
        assertEquals(View.VISIBLE, cards.getValue(bob).requireViewById<View>(R.id.contactUserNoNumberFactorTv).visibility)

        // Mark the top card, keep the other: the last card opens the review.
        val marked = (manager.findViewByPosition(manager.topPosition)!!.tag as CardContactDeletionWrapper).id
        val kept = if (marked == ann) bob else ann
        sort.requireViewById<View>(R.id.deleteContactIv).performClick()
        settle()
        sort.requireViewById<View>(R.id.skipContactIv).performClick()
        settle()
        waitUntil(what = "review") { currentDestination(activity) == R.id.cardContactDeleteFragment }
        val review = fragment(activity).requireView()
        val list = review.requireViewById<RecyclerView>(R.id.contactsRv)
        waitUntil(what = "marked contact listed") { list.childCount == 1 }
        assertEquals(marked, (list.getChildAt(0).tag as CardContactDeletionWrapper).id)
        // Both swipes are recorded: the marked contact as selected, the kept one as not.
        waitUntil(what = "Room history") { roomRows() == mapOf(marked to true, kept to false) }

        // A tap opens the contact.
        list.getChildAt(0).performClick()
        // The tap starts an ACTION_VIEW intent for the marked contact, whose URI is the contacts
        // content URI with its id appended.
        val opened = shadowOf(AppTestSupport.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, marked), opened.data)

        review.requireViewById<View>(R.id.startDeleteBtn).performClick()
        settle()
        assertEquals(R.id.cardSortDeleteAllContactsFragment, currentDestination(activity))
        fragment(activity).requireView().requireViewById<View>(R.id.yesBtn).performClick()
        // Back on the card sort once deletion has run; the provider should then hold only the kept
        // contact.
        waitUntil(what = "deletion") { currentDestination(activity) == R.id.cardSortContactsFragment }
        assertEquals(listOf(kept), contactIds())
    }

    /**
     * Reads every _ID from the contacts provider; generateSequence stops at the first failed
     * moveToNext, and use closes the cursor.
     */
    private fun contactIds(): List<Long> =
        context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts._ID), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }

    /** What the contact history in Room holds: id to is_selected. */
    private fun roomRows(): Map<Long, Boolean> =
        SQLiteDatabase.openDatabase(context.getDatabasePath("card_contact_deletion_db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT id, is_selected FROM card_contact_deletion_db", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getLong(0) to (c.getInt(1) == 1) else null }.toMap()
            }
        }

    /**
     * The last child of the navigation host's fragment manager is the fragment currently shown.
     */
    private fun fragment(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /**
     * Runs the main-looper work queued within the next 500 ms of its clock, such as navigation
     * after a click.
     */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
