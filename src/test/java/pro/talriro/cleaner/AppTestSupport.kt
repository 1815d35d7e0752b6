package pro.talriro.cleaner

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration
import pro.talriro.cleaner.data.data.repository.AppPreferencesImpl
import pro.talriro.cleaner.presentation.main.MainActivity
import pro.talriro.cleaner.stubs.ContactsProvider
import pro.talriro.cleaner.stubs.MediaStoreProvider

/**
 * Starts the app as the launcher does and drives it: the shared set-up of the Robolectric tests.
 */
object AppTestSupport {

    const val TOTAL_RAM = 4L * 1024 * 1024 * 1024
    const val AVAILABLE_RAM = 1L * 1024 * 1024 * 1024

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** RAM and storage figures as a device reports them (Robolectric's defaults are zeros). */
    fun setDeviceFigures(totalRam: Long = TOTAL_RAM, availableRam: Long = AVAILABLE_RAM) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = totalRam
            availMem = availableRam
            threshold = availableRam / 4
        })
        // 64 GiB of 4 KiB blocks, a quarter of them free.
        val blocks = 16 * 1024 * 1024
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, blocks / 4, blocks / 4)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks / 4, blocks / 4)
    }

    /** Marks onboarding as closed through the app's own preferences, so the dashboard opens. */
    fun closeOnboarding() {
        AppPreferencesImpl(context).writeOnboarding(true)
    }

    /**
     * Registers the MediaStore stand-in in place of Robolectric's own fake media provider (which
     * refuses the file paths the photo jobs read), and the Contacts stand-in (Robolectric has none)
     * where a test has not registered one already.
     */
    fun registerDeviceProviders() {
        val resolver = context.contentResolver
        if (resolver.acquireContentProviderClient(MediaStore.AUTHORITY)?.also { it.close() }?.localContentProvider !is MediaStoreProvider) {
            Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        }
        if (resolver.acquireContentProviderClient(ContactsContract.AUTHORITY)?.also { it.close() } == null) {
            Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
        }
    }

    /** Launches MainActivity from the manifest's MAIN/LAUNCHER intent and lets it settle. */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        setDeviceFigures()
        registerDeviceProviders()
        val launchIntent = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, launchIntent).setup()
        idle()
        return controller
    }

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController

    fun currentDestination(activity: MainActivity): Int? = navController(activity).currentDestination?.id

    /**
     * Taps the first view showing [text], through its nearest clickable ancestor, as a user does,
     * then lets half a second of the screen's clock pass.
     */
    fun tapText(activity: MainActivity, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var target = find(activity.window.decorView)!!
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Runs what the main looper has queued, including posted and delayed work up to now. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lets background work (coroutines on the IO and default dispatchers) finish: idles the main
     * looper until [done] holds or the time runs out, then fails.
     */
    fun waitUntil(timeoutMs: Long = 10_000, what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        idle()
        if (!done()) throw AssertionError("Timed out waiting for $what")
    }
}
