/*
 * Runs the photo card sort end to end under Robolectric. It seeds three PNG photos into storage
 * and the MediaStore, then opens the feature from its dashboard tile and passes the warning sheet.
 * It marks, keeps and rewinds cards on the deck, then checks the review grid, the confirm screen
 * and what is left on disk and in the MediaStore. `roomRows` reads the Room history straight from
 * its SQLite file. `top` reads the wrapper tagged on the top card, `drag` feeds synthetic touches
 * to the deck, and `settle` advances the main looper so card animations finish between steps.
 */
package pro.talriro.cleaner.card_photo_deletion

import android.content.ContentUris
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.currentDestination
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.AppTestSupport.tapText
import pro.talriro.cleaner.AppTestSupport.waitUntil
import pro.talriro.cleaner.R
import pro.talriro.cleaner.addImage
import pro.talriro.cleaner.data.data.entity.CardPhotoDeletionWrapper
import pro.talriro.cleaner.files.FilesTestSupport
import pro.talriro.cleaner.presentation.main.MainActivity

/** The photo card sort from its dashboard tile: swipe, rewind, review, confirm, delete. */
@RunWith(RobolectricTestRunner::class)
class CardPhotoSortTest {

    private val context get() = AppTestSupport.context

    @Test
    fun swipedPhotosAreReviewedAndDeleted() {
        // Storage setup and onboarding are closed before `launch`, so the activity starts with
        // both in place.
        FilesTestSupport.setUpStorage()
        closeOnboarding()
        val activity = launch().get()
        // The photos go into the MediaStore stand-in that the start put in place.
        val files = listOf("a", "b", "c").associate { addPhoto(it) }

        tapText(activity, context.getString(R.string.feature_sort_photos))
        // The tile first leads to a warning screen; its continue button moves on to the sort
        // screen.
        waitUntil(what = "warning sheet") { currentDestination(activity) == R.id.cardSortPhotosWarningFragment }
        fragment(activity).requireView().requireViewById<View>(R.id.continueBtn).performClick()
        settle()
        // The sort fragment is taken only after `settle`, because `fragment` returns whichever
        // child of the nav host is last at that moment.
        val sort = fragment(activity)
        val csv = sort.requireView().requireViewById<CardStackView>(R.id.cardSortCsv)
        // Three items means one card per seeded photo; a non-null `top` means the top card view is
        // laid out and tagged.
        waitUntil(what = "deck") { csv.adapter?.itemCount == 3 && top(csv) != null }

        // A long drag left marks the card.
        val first = top(csv)!!
        // The overlay of the first card is captured before the drag, while that card is still the
        // one at position 0.
        val overlay = csv.layoutManager!!.findViewByPosition(0)!!.requireViewById<View>(R.id.testOverlayFl)
        // A negative distance drags left. With a width of 400 it is -240, sent as five moves of
        // -48 each, and the overlay check runs after the last move and before the finger lifts.
        drag(csv, -0.6f * csv.width) { assertTrue(overlay.alpha > 0f) }
        val second = top(csv)!!
        // The skip button keeps the card; Room later stores it with `is_selected` false.
        sort.requireView().requireViewById<View>(R.id.skipPhotoIv).performClick()
        settle()
        // Rewind brings the kept card back and Room forgets it.
        sort.requireView().requireViewById<View>(R.id.backPhotoIv).performClick()
        settle()
        // After rewind, the kept card is on top again rather than the third one.
        assertEquals(second.id, top(csv)!!.id)
        // Only the marked first card is left in Room, so the rewind removed the kept card's row.
        waitUntil(what = "rewound card forgotten") { roomRows() == mapOf(first.id to true) }
        sort.requireView().requireViewById<View>(R.id.skipPhotoIv).performClick()
        settle()
        val third = top(csv)!!
        // The delete button marks the third and last card, the same as the left drag did for the
        // first.
        sort.requireView().requireViewById<View>(R.id.deletePhotoIv).performClick()
        settle()

        // The last card opens the review with both marked photos checked.
        waitUntil(what = "review") { currentDestination(activity) == R.id.cardPhotoDeleteFragment }
        val review = fragment(activity).requireView()
        val grid = review.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photosRv)
        waitUntil(what = "marked photos") { grid.adapter?.itemCount == 2 && grid.childCount == 2 }
        // Each grid row carries its `CardPhotoDeletionWrapper` as its tag. The wait above for two
        // children makes `getChildAt` safe for both indices.
        val shown = (0 until 2).map { grid.getChildAt(it).tag as CardPhotoDeletionWrapper }
        assertEquals(setOf(first.id, third.id), shown.map { it.id }.toSet())
        assertTrue(shown.all { it.isSelected })
        // Room now holds every swiped card: marked ones map to true and the kept one to false.
        waitUntil(what = "Room history") { roomRows() == mapOf(first.id to true, second.id to false, third.id to true) }
        // The full-size preview opens on a tap and closes on the next.
        grid.getChildAt(0).requireViewById<View>(R.id.photoIv).performClick()
        val fullscreen = review.requireViewById<View>(R.id.fullscreenIv)
        assertEquals(View.VISIBLE, fullscreen.visibility)
        fullscreen.performClick()
        assertEquals(View.GONE, fullscreen.visibility)

        // Start leads to a confirm screen, and its yes button runs the deletion and returns to the
        // sort destination.
        review.requireViewById<View>(R.id.startDeleteBtn).performClick()
        settle()
        assertEquals(R.id.cardSortDeleteAllPhotosFragment, currentDestination(activity))
        fragment(activity).requireView().requireViewById<View>(R.id.yesBtn).performClick()
        waitUntil(what = "deletion") { currentDestination(activity) == R.id.cardSortPhotosSortFragment }

        // Only the kept photo is left in the MediaStore, and only the two marked files are gone
        // from disk.
        assertEquals(listOf(second.id), imageIds())
        assertFalse(files.getValue(first.id).exists())
        assertFalse(files.getValue(third.id).exists())
        assertTrue(files.getValue(second.id).exists())
    }

    /**
     * Writes a 40×60 solid red PNG under DCIM in the test storage and registers it with
     * `dateAdded` 1_000. It returns the MediaStore id with the file, which `associate` turns into
     * an id-to-file map.
     */
    private fun addPhoto(name: String): Pair<Long, File> {
        val file = File(FilesTestSupport.ext, "DCIM/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // `parseId` takes the numeric id from the end of the content URI that `addImage` returns.
        val uri = addImage(context.contentResolver, file, 1_000, width = 40, height = 60)
        return ContentUris.parseId(uri) to file
    }

    /**
     * Reads every image id with no sort order, which is enough for the final check because only
     * one row is left.
     */
    private fun imageIds(): List<Long> =
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }

    /** What the photo history in Room holds: id to is_selected. */
    private fun roomRows(): Map<Long, Boolean> {
        val path = context.getDatabasePath("card_photo_deletion_db")
        // Before Room first writes, the database file does not exist. Returning an empty map lets
        // `waitUntil` keep polling instead of failing.
        if (!path.exists()) return emptyMap()
        return SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT id, is_selected FROM card_photo_deletion_db", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getLong(0) to (c.getInt(1) == 1) else null }.toMap()
            }
        }
    }

    /**
     * Takes the last child fragment of the main nav host, treated here as the screen currently
     * shown.
     */
    private fun fragment(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()

    private fun top(csv: CardStackView): CardPhotoDeletionWrapper? {
        val manager = csv.layoutManager as CardStackLayoutManager
        // Null while the view at the layout manager's top position is not laid out yet.
        return manager.findViewByPosition(manager.topPosition)?.tag as CardPhotoDeletionWrapper?
    }

    /** Lets the card animations run their course. */
    private fun settle() {
        // Moves the paused main looper's clock on by 500 ms, running every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Presses at the view's centre, moves horizontally in five even steps 10 ms apart up to `dx`,
     * and runs `whileDragged` before lifting at `x + dx` 60 ms after the press.
     */
    private fun drag(view: View, dx: Float, whileDragged: () -> Unit) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        fun send(action: Int, at: Float, dt: Long) {
            // All events share the press time `t` as their down time, and meta state 0 means no
            // modifier keys.
            val event = MotionEvent.obtain(t, t + dt, action, at, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, x, 0)
        for (i in 1..5) send(MotionEvent.ACTION_MOVE, x + dx * i / 5, i * 10L)
        whileDragged()
        send(MotionEvent.ACTION_UP, x + dx, 60)
        // Lets the swipe or snap-back animation complete before the caller reads the deck.
        settle()
    }
}
