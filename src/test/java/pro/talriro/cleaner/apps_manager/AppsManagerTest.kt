/*
 * Drives the apps manager screen with three installed apps. Their usage and storage figures, and
 * the usage-access op, are set through the shadows of UsageStatsManager, StorageStatsManager and
 * AppOpsManager before launch. The first test passes the usage-access gate, then checks the size
 * order, name and last-use orders, search by name and by package, and the App-info intent a tap
 * starts. The second checks that an app without storage stats does not stop the sizes from
 * showing. rows reads the list as shown, and checks poll it through waitFor because sizes and
 * reordering arrive asynchronously.
 */
package pro.talriro.cleaner.apps_manager

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.context
import pro.talriro.cleaner.R
import pro.talriro.cleaner.process_manager.installApp
import pro.talriro.cleaner.process_manager.tapFeature
import pro.talriro.cleaner.process_manager.waitFor

@RunWith(RobolectricTestRunner::class)
class AppsManagerTest {

    /**
     * Taken once per test instance, so every usage time set here is relative to the same moment.
     */
    private val now = System.currentTimeMillis()
    private val hour = 3_600_000L

    private fun usedAt(packageName: String, lastUse: Long) {
        val usage = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // One usage record per app, spanning from 72 hours ago to 1 hour ago, with lastUse as its
        // last use.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStats().apply {
            mPackageName = packageName
            mBeginTimeStamp = now - 72 * hour
            mEndTimeStamp = now - hour
            mLastTimeUsed = lastUse
        })
    }

    /** Sizes for every installed app; those not named take no space. */
    private fun sizes(vararg bytes: Pair<String, Triple<Long, Long, Long>>) {
        val storage = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        val byPackage = bytes.toMap()
        // Every installed app gets stats, all zeros for apps not named, so only an app installed
        // after this call has none.
        for (app in context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            val (code, data, cache) = byPackage[app.packageName] ?: Triple(0L, 0L, 0L)
            val stats = StorageStats().apply { codeBytes = code; dataBytes = data; cacheBytes = cache }
            shadowOf(storage).addStorageStats(app.storageUuid, app.packageName, Process.myUserHandle(), stats)
        }
    }

    private fun usageAccess(mode: Int) {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Sets the usage-stats op for this app's own uid and package: MODE_IGNORED shows the gate,
        // and MODE_ALLOWED lets the list through.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, mode)
    }

    /** The rows of the three apps set up here, as name and size, in the order shown. */
    private fun rows(rv: RecyclerView): List<String> {
        val shown = mutableListOf<String>()
        // Scrolls to each position in turn because the list recycles rows, and only a laid-out row
        // has a view holder.
        for (position in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(position)
            AppTestSupport.idle()
            // Lays the list out now rather than on the next frame, which the paused clock may not reach.
            rv.measure(
                View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY)
            )
            rv.layout(rv.left, rv.top, rv.right, rv.bottom)
            // Not laid out yet after a data change: report so, and the caller's wait tries again.
            val item = rv.findViewHolderForAdapterPosition(position)?.itemView ?: return listOf("not laid out")
            val name = item.requireViewById<TextView>(R.id.appNameTv).text.toString()
            val size = item.requireViewById<TextView>(R.id.appSizeTv)
            // Other installed apps are skipped, so the result depends only on the three apps set
            // up here.
            if (name in setOf("Atlas", "Clock", "Notes")) {
                // A hidden size view is shown as an ellipsis, so a row still waiting for its size
                // never matches a size string.
                shown += if (size.visibility == View.VISIBLE) "$name ${size.text}" else "$name …"
            }
        }
        return shown
    }

    @Test
    fun usageGateThenAppsWithSizesSortedSearchedAndOpenedInAppInfo() {
        installApp("com.example.notes", "Notes")
        installApp("org.example.atlas", "Atlas")
        installApp("net.example.clock", "Clock")
        usedAt("com.example.notes", now - hour)
        usedAt("org.example.atlas", now - 48 * hour)
        // Sizes are code + data; data already holds the cache.
        sizes(
            "com.example.notes" to Triple(30_000_000L, 20_000_000L, 5_000_000L),
            "org.example.atlas" to Triple(1_500_000_000L, 500_000_000L, 0L),
            "net.example.clock" to Triple(400_000L, 0L, 0L),
        )
        usageAccess(AppOpsManager.MODE_IGNORED)
        AppTestSupport.closeOnboarding()
        val activity = AppTestSupport.launch().get()
        tapFeature(activity, context.getString(R.string.feature_apps_manager))
        assertEquals(R.id.appsManagerFragment, AppTestSupport.currentDestination(activity))

        // Gate: the overlay asks for usage access and opens its settings page.
        val gate = activity.requireViewById<View>(R.id.permissionUsageStatsContainerFl)
        assertEquals(View.VISIBLE, gate.visibility)
        activity.requireViewById<View>(R.id.allowAccessTv).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, request.intent.action)
        // Access is granted before the result is delivered, so the screen finds it allowed when it
        // handles the result and hides the gate.
        usageAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        AppTestSupport.idle()
        assertEquals(View.GONE, gate.visibility)

        // The list, sizes filled in, largest first.
        val rv = activity.requireViewById<RecyclerView>(R.id.appsRv)
        // Largest first: Atlas 2,000,000,000, Notes 50,000,000 and Clock 400,000 bytes.
        waitFor("sizes") { rows(rv) == listOf("Atlas 1.95 GB", "Notes 50 MB", "Clock <1 MB") }

        val spinner = activity.requireViewById<Spinner>(R.id.appsSearchModeSpinner)
        // Spinner position 1 sorts by name: Atlas, Clock, Notes.
        spinner.setSelection(1)
        waitFor("by name") { rows(rv) == listOf("Atlas 1.95 GB", "Clock <1 MB", "Notes 50 MB") }
        // Position 2 sorts by last use: Notes at 1 hour ago, Atlas at 48 hours ago, and Clock,
        // which has no usage record, last.
        spinner.setSelection(2)
        waitFor("by last use") { rows(rv) == listOf("Notes 50 MB", "Atlas 1.95 GB", "Clock <1 MB") }

        // Search by name, then by package.
        val search = activity.requireViewById<EditText>(R.id.appsSearchEt)
        // "NOT" still matches Notes, so the name search ignores case.
        search.setText("NOT")
        waitFor("search by name") { rows(rv) == listOf("Notes 50 MB") }
        assertEquals(String.format(context.getString(R.string.apps_count), 1), search.hint.toString())
        search.setText("org.example")
        // Only Atlas's package contains org.example, so this match is on the package, not the
        // name.
        waitFor("search by package") { rows(rv) == listOf("Atlas 1.95 GB") }

        // A tap opens the system App-info page of that app.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val appInfo = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appInfo.action)
        assertEquals(Uri.parse("package:org.example.atlas"), appInfo.data)
    }

    @Test
    fun anAppWhoseSizeCannotBeReadStillLetsTheSizesShow() {
        installApp("com.example.notes", "Notes")
        sizes("com.example.notes" to Triple(30_000_000L, 20_000_000L, 0L))
        // Installed after the sizes were set, so reading its size throws, as for an app removed mid-scan.
        installApp("net.example.clock", "Clock")
        usageAccess(AppOpsManager.MODE_ALLOWED)
        AppTestSupport.closeOnboarding()
        val activity = AppTestSupport.launch().get()
        tapFeature(activity, context.getString(R.string.feature_apps_manager))

        val rv = activity.requireViewById<RecyclerView>(R.id.appsRv)
        // Clock, whose storage stats are missing, still appears after Notes with the
        // under-a-megabyte label, and Notes' size still shows.
        waitFor("sizes") { rows(rv) == listOf("Notes 50 MB", "Clock <1 MB") }
    }
}
