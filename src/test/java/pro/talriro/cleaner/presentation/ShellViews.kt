package pro.talriro.cleaner.presentation

import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.my.tracker.MyTracker
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import pro.talriro.cleaner.AppTestSupport

/** What the shell's tests look at on screen, and the device states they set. */
object ShellViews {

    /** The visible TextView showing [text] under [root], or null. */
    fun findText(root: View, text: String): TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            findText(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    /** Every visible text under [root], in layout order. */
    fun texts(root: View): List<String> {
        if (root.visibility != View.VISIBLE) return emptyList()
        val own = if (root is TextView && root.text.isNotBlank()) listOf(root.text.toString()) else emptyList()
        return own + if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()
    }

    /** Taps a list row by its label: the click listener sits on the row, the label's parent. */
    fun tapRow(root: View, label: String) {
        val text = findText(root, label) ?: throw AssertionError("No row \"$label\" in ${texts(root)}")
        (text.parent as View).performClick()
        AppTestSupport.idle()
    }

    /** Names of the analytics events reported so far (the analytics stand-in keeps them). */
    fun events(): List<String> = MyTracker.trackedEvents.map { it.first }

    /** Lets the main looper's clock run on by [millis], running what falls due. */
    fun advance(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Grants or refuses the all-files and usage access app-ops, as the Settings screens do. */
    fun setAccess(context: Context, files: Boolean, usage: Boolean) {
        val appOps = shadowOf(context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        val mode = { granted: Boolean -> if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED }
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName, mode(files))
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, mode(usage))
    }
}
