/*
 * Contains RAM-cleanup tests and the internal helpers they share with this package: waitFor,
 * texts, installApp and tapFeature. Two packages are installed before each launch so the process
 * manager has apps to work on. The tests cover the dashboard RAM tile, the fast-cleanup button and
 * onboarding step two. AppTestSupport.setDeviceFigures raises the available RAM before Free is
 * tapped, so the difference becomes the freed amount. The visited helper records destinations to
 * check the exact path taken.
 */
package pro.talriro.cleaner.process_manager

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.my.tracker.MyTracker
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.context
import pro.talriro.cleaner.R
import pro.talriro.cleaner.presentation.main.MainActivity
import pro.talriro.cleaner.process_manager.presentation.ProcessManagerFragment

/** Moves the main looper's clock on until [done] holds, letting background coroutines run too. */
internal fun waitFor(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
    // The deadline uses the real clock, because idleFor only moves the looper's virtual clock.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
        // Advances the paused main looper by 50 ms of virtual time, running any tasks due. The
        // real sleep then gives worker threads time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/**
 * A view that is not VISIBLE contributes nothing, and neither do its children. For example, a GONE
 * row's label is never returned.
 */
internal fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Installs an app the way the package manager lists it: package name, label, storage volume. */
internal fun installApp(packageName: String, label: String) {
    shadowOf(context.packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
            // The app is placed on the default storage volume.
            storageUuid = StorageManager.UUID_DEFAULT
        }
    })
}

/** Taps the dashboard tile that shows [name]. */
internal fun tapFeature(activity: MainActivity, name: String) {
    val rv = activity.requireViewById<RecyclerView>(R.id.mainFeaturesRv)
    // Scrolls to each position in turn so its holder gets bound. findViewHolderForAdapterPosition
    // is null for an item that has not been laid out, and that item is skipped.
    for (position in 0 until rv.adapter!!.itemCount) {
        rv.scrollToPosition(position)
        AppTestSupport.idle()
        val item = rv.findViewHolderForAdapterPosition(position)?.itemView ?: continue
        if (name in texts(item)) {
            item.performClick()
            AppTestSupport.idle()
            return
        }
    }
    // Reached only when no bound tile shows the name.
    throw AssertionError("No tile $name")
}

@RunWith(RobolectricTestRunner::class)
class RamCleanupTest {

    /**
     * A getter, so the system service is looked up again on each access.
     */
    private val activityManager get() = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    private fun openDashboard(): MainActivity {
        installApp("com.example.notes", "Notes")
        installApp("org.example.atlas", "Atlas")
        AppTestSupport.closeOnboarding()
        return AppTestSupport.launch().get()
    }

    /**
     * Returns a list that records each destination id the NavController moves to after this call.
     */
    private fun visited(activity: MainActivity): MutableList<Int> = mutableListOf<Int>().also { list ->
        AppTestSupport.navController(activity).addOnDestinationChangedListener { _, d, _ -> list += d.id }
        list.clear() // the listener is first told the current destination
    }

    @Test
    fun ramTileKillsBackgroundAppsAndFreeLeadsToSuccessWithFreedAmount() {
        val activity = openDashboard()
        tapFeature(activity, context.getString(R.string.feature_clear_ram))
        assertEquals(R.id.processManagerFragment, AppTestSupport.currentDestination(activity))

        // The screen kills the background processes of every installed app at once.
        val installed = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // The shadow keeps only the latest package passed to killBackgroundProcesses, so this
        // waits until the last listed app has been reached.
        waitFor("kills") { shadowOf(activityManager).backgroundPackage == installed.last().packageName }

        // Both rows tick to done, then Free unlocks; the free RAM (1 GiB) counts up in GB.
        val button = activity.requireViewById<TextView>(R.id.startScanB)
        waitFor("Free unlocked") { button.isEnabled }
        assertEquals(context.getString(R.string.scan_done_button), button.text.toString())
        val rows = activity.requireViewById<RecyclerView>(R.id.processesRv)
        // One row per installed app: Notes and Atlas.
        assertEquals(2, rows.childCount)
        for (i in 0 until rows.childCount) {
            assertEquals(View.VISIBLE, rows.getChildAt(i).requireViewById<View>(R.id.imageDoneFl).visibility)
        }
        assertEquals("1.0", activity.requireViewById<TextView>(R.id.freeRam).text.toString())
        assertEquals(context.getString(R.string.scan_ram_gb), activity.requireViewById<TextView>(R.id.ramIn).text.toString())

        // Free: 512 MB more is available afterwards, and the success screen says so.
        AppTestSupport.setDeviceFigures(availableRam = AppTestSupport.AVAILABLE_RAM + 512L * 1024 * 1024)
        button.performClick()
        // The click disables the button synchronously, before any background work finishes.
        assertFalse(button.isEnabled)
        waitFor("success screen") { AppTestSupport.currentDestination(activity) == R.id.successOperationFragment }
        val freed = String.format(context.getString(R.string.scan_total_free_space), 512L)
        // The success screen receives the formatted text as its mainTitle argument.
        assertEquals(freed, AppTestSupport.navController(activity).currentBackStackEntry!!.arguments!!.getString("mainTitle"))
        AppTestSupport.idle()
        assertTrue(freed in texts(activity.window.decorView))
    }

    @Test
    fun fastCleanupRunsWithoutATapToTheSuccessScreen() {
        val activity = openDashboard()
        // The listener is registered before the click, so the process manager is the first
        // destination recorded.
        val visited = visited(activity)
        activity.requireViewById<View>(R.id.mainFastCleanupBtn).performClick()
        waitFor("success screen") { AppTestSupport.currentDestination(activity) == R.id.successOperationFragment }
        // Exactly two entries: the fast path goes straight through the process manager to success,
        // with no other stops.
        assertEquals(listOf(R.id.processManagerFragment, R.id.successOperationFragment), visited)
    }

    @Test
    fun onboardingStepTwoCleansAndReturnsToStepTwoWithTheFreedAmount() {
        // Onboarding is not closed here, and the test navigates directly to step two.
        val activity = AppTestSupport.launch().get()
        val nav = AppTestSupport.navController(activity)
        nav.navigate(R.id.secondStepFragment)
        AppTestSupport.idle()
        // The entry is kept so that its saved state can still be read after the screen moves on.
        val stepTwo = nav.currentBackStackEntry!!
        val visited = visited(activity)
        activity.requireViewById<View>(R.id.startSecondStepBtn).performClick()
        AppTestSupport.idle()
        assertEquals(R.id.processManagerFragment, AppTestSupport.currentDestination(activity))

        val button = activity.requireViewById<View>(R.id.startScanB)
        waitFor("Free unlocked") { button.isEnabled }
        // 100 MiB more becomes "100.0" in the tracked cleaned_mb parameter.
        AppTestSupport.setDeviceFigures(availableRam = AppTestSupport.AVAILABLE_RAM + 100L * 1024 * 1024)
        button.performClick()
        // Waits on the visit record rather than the current destination, because step 2 moves on
        // by itself.
        waitFor("back on step 2") { R.id.secondStepFragment in visited }
        // Back on step 2 (which then moves on by itself), never on the success screen, with the
        // freed amount handed to it.
        assertEquals(listOf(R.id.processManagerFragment, R.id.secondStepFragment), visited.take(2))
        assertFalse(R.id.successOperationFragment in visited)
        // Step 2 reports the freed amount handed to it once, and then drops it.
        assertEquals(listOf(mapOf("cleaned_mb" to "100.0")),
            MyTracker.trackedEvents.filter { it.first == "onboarding_ram_cleanup_done" }.map { it.second })
        // Step 2 removes the handed-over value once it has reported it, so the saved state no
        // longer holds it.
        assertEquals(null, stepTwo.savedStateHandle.get<Long>(ProcessManagerFragment.CALLBACK_FREE_MEMORY))
    }
}
