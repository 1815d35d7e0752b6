/*
 * Launches the app first with onboarding open and then with it closed. Each test checks which
 * navigation destination appears and prints the screen's visible texts through printScreen.
 */
package pro.talriro.cleaner

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.currentDestination
import pro.talriro.cleaner.AppTestSupport.launch

/**
 * The README's start command: the app as the launcher starts it, printing what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun firstLaunchShowsOnboardingWelcome() {
        // Onboarding is not closed here, so the launch lands on the start fragment.
        val activity = launch().get()
        // App.onCreate ran before the test: its log lines are kept by Robolectric.
        val startLog = ShadowLog.getLogs()
            .filter { log -> listOf("Tech report:", "RAM info:", "Temperature:").any { log.msg.startsWith(it) } }
        startLog.forEach { println("${it.tag}: ${it.msg}") }
        // Counts distinct messages among the lines with the three prefixes, so a line logged twice
        // does not raise the count.
        assertEquals(3, startLog.distinctBy { it.msg }.size)
        // The first matching line must carry the JVM's processor count right before a closing
        // parenthesis.
        assertTrue(startLog[0].msg.contains("cores=${Runtime.getRuntime().availableProcessors()})"))
        assertEquals(R.id.startFragment, currentDestination(activity))
        printScreen("first launch", activity.window.decorView)
    }

    @Test
    fun closedOnboardingShowsDashboard() {
        closeOnboarding()
        val activity = launch().get()
        assertEquals(R.id.mainFragment, currentDestination(activity))
        printScreen("onboarding closed", activity.window.decorView)
    }

    /**
     * Walks the view tree depth first and skips any view that is not VISIBLE, along with its
     * children, so only text on screen is printed.
     */
    private fun printScreen(title: String, root: View) {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        println("== Screen ($title) ==")
        texts.forEach { println("  $it") }
    }
}
