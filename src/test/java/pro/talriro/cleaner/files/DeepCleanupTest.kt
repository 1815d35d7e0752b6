/*
 * Drives the large-files flow end to end on a tall screen. Files of set sizes are made under the
 * test storage, the dashboard tile opens the deep-cleanup screen, and the test waits for the scan
 * before reading the rows. It then checks which range heading each file sits under, that a tap on
 * a row starts a view intent, and that deleting with one row unchecked removes only the checked
 * files and reports their total.
 */
package pro.talriro.cleaner.files

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.currentDestination
import pro.talriro.cleaner.AppTestSupport.idle
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.AppTestSupport.waitUntil
import pro.talriro.cleaner.R
import pro.talriro.cleaner.files.FilesTestSupport.file
import pro.talriro.cleaner.files.FilesTestSupport.setUpStorage
import pro.talriro.cleaner.files.FilesTestSupport.texts
import pro.talriro.cleaner.files.FilesTestSupport.viewWithText

/** Deep cleanup from the dashboard's large-files tile: size ranges, check, open, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DeepCleanupTest {

    @Before
    fun setUp() {
        // Storage is emptied and registered before each launch, so files from an earlier test
        // never reach the scan.
        setUpStorage()
        closeOnboarding()
    }

    @Test
    fun largeFilesTileSortsRangesOpensAFileAndDeletesTheCheckedOnes() {
        // Sizes are in binary megabytes. The four large files add up to 930 MB, of which a, c and
        // d (860 MB) are deleted later. The files are sparse, so 600 MB costs no disk.
        val mb = 1024L * 1024
        val a = file("Movies/a.mkv", 60 * mb)
        val b = file("Download/b.zip", 70 * mb)
        val c = file("Movies/c.mp4", 200 * mb)
        val d = file("Backups/d.bin", 600 * mb)
        val small = file("Download/small.pdf", 10 * mb)

        val activity = launch().get()
        val root = activity.window.decorView
        // The click goes to the ancestor whose parent is the RecyclerView, the list item itself,
        // since the tile's label is not the view that takes the tap.
        viewWithText(root, activity.getString(R.string.feature_clear_large_files))
            .let { var v: View = it; while (v.parent !is RecyclerView) v = v.parent as View; v }
            .performClick()
        idle()
        assertEquals(R.id.deepCleanupFragment, currentDestination(activity))
        // The delete button is enabled only once the scan has finished, so it serves as the
        // end-of-scan signal.
        waitUntil(40_000, "the large-file scan") { activity.findViewById<View>(R.id.deleteFilesBtn)?.isEnabled == true }

        val screen = texts(root)
        listOf(
            R.string.files_deep_cleanup_from_50_to_100, R.string.files_deep_cleanup_from_100_to_500,
            R.string.files_deep_cleanup_more_than_500
        ).forEach { assertTrue(activity.getString(it) in screen) }
        // Each file sits under its range, in the range's own list; the small one is not offered.
        fun rangeOf(name: String) = (viewWithText(root, name).parent.parent.parent as View)
            .requireViewById<android.widget.TextView>(R.id.titleTv).text.toString()
        // rangeOf climbs three parents from the name to the range's own block and reads its
        // titleTv. The 60 and 70 MB files are expected under the 50 to 100 heading, 200 MB under
        // 100 to 500, and 600 MB under the last one.
        assertEquals(activity.getString(R.string.files_deep_cleanup_from_50_to_100), rangeOf("a.mkv"))
        assertEquals(activity.getString(R.string.files_deep_cleanup_from_50_to_100), rangeOf("b.zip"))
        assertEquals(activity.getString(R.string.files_deep_cleanup_from_100_to_500), rangeOf("c.mp4"))
        assertEquals(activity.getString(R.string.files_deep_cleanup_more_than_500), rangeOf("d.bin"))
        // At 10 MB the PDF is under every range heading the test expects, and its name appears
        // nowhere among the shown texts.
        assertFalse("small.pdf" in screen)

        // A tap on a file opens it through the app's FileProvider.
        (viewWithText(root, "d.bin").parent as View).performClick()
        idle()
        // The file is started for a result, so the intent is read from the for-result queue.
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("pro.talriro.cleaner.provider", opened.data!!.authority)
        assertTrue(opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // Unchecking one file keeps it; the others go.
        (viewWithText(root, "b.zip").parent as View).requireViewById<View>(R.id.doneIv).performClick()
        idle()
        activity.requireViewById<View>(R.id.deleteFilesBtn).performClick()
        waitUntil(20_000, "the success screen") { currentDestination(activity) == R.id.successOperationFragment }

        listOf(a, c, d).forEach { assertFalse(it.path, it.exists()) }
        listOf(b, small).forEach { assertTrue(it.path, it.exists()) }
        // The total counts only the checked files: 60 + 200 + 600 = 860 MB, shown with one
        // decimal.
        assertTrue(activity.getString(R.string.files_deep_cleanup_files_are_deleted, "860.0 MB") in texts(root))
    }
}
