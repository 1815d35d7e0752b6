/*
 * Checks the junk-cleanup screen reached from the dashboard's junk tile. Each test builds files
 * under the test storage, opens the screen through openJunkCleanup, waits for the scan with
 * waitForScan, then reads the shown texts and the files left on disk. Deleting leads to the
 * success screen or, in onboarding mode, back to the caller with the freed amount in its saved
 * state. A scan that finds nothing goes straight to the success screen with its all-clear text.
 */
package pro.talriro.cleaner.files

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.core.os.bundleOf
import pro.talriro.cleaner.AppTestSupport.navController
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
import pro.talriro.cleaner.presentation.main.MainActivity

/** Junk cleanup from the dashboard's junk tile: the scan into its groups, delete, the end screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FilesCleanupTest {

    @Before
    fun setUp() {
        setUpStorage()
        closeOnboarding()
    }

    /**
     * Launches the app and taps the junk tile's list item (the label's ancestor directly under the
     * RecyclerView), failing at once if the tap opens some other screen.
     */
    private fun openJunkCleanup(): MainActivity {
        val activity = launch().get()
        viewWithText(activity.window.decorView, activity.getString(R.string.feature_clear_trash))
            .let { var v: View = it; while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View; v }
            .performClick()
        idle()
        assertEquals(R.id.filesCleanupFragment, currentDestination(activity))
        return activity
    }

    /**
     * The delete button is enabled only once the scan is done; 40 s allows for a slow scan.
     */
    private fun waitForScan(activity: MainActivity) =
        waitUntil(40_000, "the junk scan") { activity.findViewById<View>(R.id.filesDeleteFilesBtn)?.isEnabled == true }

    @Test
    fun junkTileScansEachGroupAndDeletesOnlyJunk() {
        // Each junk file takes the default 1024 bytes, so every group's total reads 1.0 KB.
        val junk = listOf(
            file("Android/data/com.example/cache/blob.bin"),
            file("DCIM/thumbs.db"),
            file("Download/app.apk"),
            file("Download/x.tmp"),
            file("logs/a.log"),
            file("Telegram/Telegram Audio/v.ogg"),
        )
        // These must survive the delete; the empty log shows that a log of zero bytes is not
        // offered.
        val kept = listOf(
            file("Documents/notes.txt"), file("DCIM/photo.jpg"), file("Download/README"),
            file("logs/empty.log", 0),
        )
        val activity = openJunkCleanup()
        waitForScan(activity)

        val screen = texts(activity.window.decorView)
        // Six groups, each holding its one 1 KB junk file (the cache folder and the app data cache
        // folder count as one entry each).
        listOf(
            R.string.task_cache_files, R.string.task_useless_files, R.string.task_apk_files,
            R.string.task_temp_files, R.string.task_log_files, R.string.task_data_cache_files
        ).forEach { assertTrue(activity.getString(it), activity.getString(it) in screen) }
        // Six rows of 1.0 KB make the button's 6.0 KB total: 6 × 1024 bytes.
        assertEquals(6, screen.count { it == "1.0 KB" })
        assertTrue(screen.toString(), "Clear 6.0 KB" in screen)

        activity.requireViewById<View>(R.id.filesDeleteFilesBtn).performClick()
        waitUntil(20_000, "the success screen") { currentDestination(activity) == R.id.successOperationFragment }

        junk.forEach { assertFalse(it.path, it.exists()) }
        kept.forEach { assertTrue(it.path, it.exists()) }
        assertTrue(activity.getString(R.string.files_scan_total_free_space, "6.0 KB") in texts(activity.window.decorView))
    }

    @Test
    fun unselectedGroupIsKeptAndCleanStorageShowsAlreadyClean() {
        val log = file("logs/a.log")
        // 940,000 bytes is 917.97 KB (940000 / 1024 = 917.96875), which is the button's total once
        // the 1 KB log is unchecked.
        val apk = file("Download/app.apk", 940_000)
        val activity = openJunkCleanup()
        waitForScan(activity)

        // Unchecking the log group leaves its file on disk.
        val logRow = viewWithText(activity.window.decorView, activity.getString(R.string.task_log_files)).parent as View
        logRow.requireViewById<View>(R.id.imageDoneFl).performClick()
        idle()
        // The test polls for the new total rather than reading it right after idle.
        waitUntil(5_000, "the new total") { "Clear 917.97 KB" in texts(activity.window.decorView) }
        activity.requireViewById<View>(R.id.filesDeleteFilesBtn).performClick()
        waitUntil(20_000, "the success screen") { currentDestination(activity) == R.id.successOperationFragment }
        assertTrue(log.exists())
        assertFalse(apk.exists())

        // Nothing left but the kept log: without it the storage is clean.
        log.delete()
        val again = openJunkCleanup()
        waitUntil(20_000, "the already-clean screen") { currentDestination(again) == R.id.successOperationFragment }
        assertTrue(again.getString(R.string.files_scan_all_clear) in texts(again.window.decorView))
    }

    @Test
    fun junkUnderOneKilobyteIsCountedInBytes() {
        file("logs/a.log", 950)
        val activity = openJunkCleanup()
        waitForScan(activity)
        // Below 1024 bytes the total is shown in bytes, while freeSpace holds only the number,
        // without a unit.
        assertTrue("Clear 950.0 B" in texts(activity.window.decorView))
        assertEquals("950.0", activity.requireViewById<TextView>(R.id.freeSpace).text.toString())
    }

    @Test
    fun onboardingLaunchCleansAndReturnsTheFreedAmountToItsCaller() {
        // 512 × 1024 bytes is half a megabyte, which is what the caller gets back as 0.5.
        val log = file("logs/a.log", 512 * 1024)
        val activity = launch().get()
        val nav = navController(activity)
        // Onboarding step 1 opens the screen in its onboarding mode; here the dashboard stands in
        // as the caller the screen returns to.
        nav.navigate(R.id.action_mainFragment_to_filesCleanupFragment, bundleOf("isOnboardingLaunch" to true))
        idle()
        waitForScan(activity)
        activity.requireViewById<View>(R.id.filesDeleteFilesBtn).performClick()
        waitUntil(20_000, "the return to the caller") { currentDestination(activity) == R.id.mainFragment }

        assertFalse(log.exists())
        // The freed amount, in megabytes as a Double, is left in the caller's saved state under
        // CALLBACK_CHOICE_KEY; the zero delta demands an exact match.
        assertEquals(0.5, nav.currentBackStackEntry!!.savedStateHandle.get<Double>("CALLBACK_CHOICE_KEY")!!, 0.0)
    }
}
