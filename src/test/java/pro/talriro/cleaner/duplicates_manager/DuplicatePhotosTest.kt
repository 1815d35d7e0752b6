/*
 * Tests the duplicate photos tab under Robolectric. All-files access is driven through the AppOps
 * shadow, and three 96×96 grayscale PNGs go into the MediaStore. Two of the photos share a pattern
 * and differ only by small seeded noise, so hashing groups them and the third stays apart. The
 * test checks which copy starts checked and the header and photo toggles, then deletes and checks
 * the MediaStore and disk. `tapText` at the end clicks a label by walking up to its clickable
 * parent and is shared with the other tests in this package.
 */
package pro.talriro.cleaner.duplicates_manager

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentUris
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.math.cos
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.currentDestination
import pro.talriro.cleaner.AppTestSupport.idle
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.AppTestSupport.waitUntil
import pro.talriro.cleaner.R
import pro.talriro.cleaner.addImage
import pro.talriro.cleaner.duplicates_manager.presentation.photos.adapter.DuplicateImagesListAdapter
import pro.talriro.cleaner.presentation.main.MainActivity

/**
 * Duplicate photos from the dashboard tile: storage gate, hashing of the MediaStore images, the
 * group with the oldest photo kept and the copy checked, check/uncheck, delete, success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowImageDecoderFd::class])
class DuplicatePhotosTest {

    private val context get() = AppTestSupport.context

    @Test
    fun nearIdenticalPhotosAreGroupedAndTheCopyDeleted() {
        // The volume the platform's all-files access check reads.
        ShadowEnvironment.addExternalDir("storage")
        // Registers the app's package for its own uid, the same uid-and-package pair the app-op
        // mode below is set for.
        shadowOf(context.packageManager).setPackagesForUid(context.applicationInfo.uid, context.packageName)
        // Access starts denied, so opening the tile leads to the storage gate.
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        closeOnboarding()
        val activity = launch().get()
        // The photos go into the MediaStore stand-in that the start put in place.
        val noise = java.util.Random(3)
        // Each pixel follows 128 + 100·sin(x/9)·cos(y/6). At x = 0 the sine is 0, so that column
        // is flat 128. This photo is the oldest, with `dateAdded` 1_000.
        val (original, _) = addPhoto("original", 1_000) { x, y -> 128 + 100 * sin(x / 9.0) * cos(y / 6.0) }
        // The same pattern is shifted per pixel by `nextInt(7) - 3`, from -3 to 3. Seed 3 keeps
        // the noise the same on every run, and `dateAdded` 2_000 makes this the newer copy.
        val (copy, copyFile) = addPhoto("copy", 2_000) { x, y -> 128 + 100 * sin(x / 9.0) * cos(y / 6.0) + noise.nextInt(7) - 3 }
        // This pattern differs from the other two, so this photo lands in no group.
        val (other, _) = addPhoto("other", 1_500) { x, y -> 128 + 110 * cos(x / 4.0 + y / 13.0) }

        tapText(activity.window.decorView, context.getString(R.string.feature_clear_duplicates))
        // The main host reaches the duplicates screen at once; its inner tab host reaches the gate
        // afterwards.
        assertEquals(R.id.duplicatesFragment, currentDestination(activity))
        waitUntil(what = "storage gate") { tabDestination(activity) == R.id.filesAccessFragment }

        // Access granted in the system settings page, then back to the app.
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // The allow button starts a settings activity for a result. The mode is already set to
        // allowed, so the faked RESULT_OK return leads to the photos screen.
        tabView(activity).findViewById<View>(R.id.allowAccessTv)!!.performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        waitUntil(what = "photos screen") { tabDestination(activity) == R.id.duplicateImagesFragment }

        val list = tabView(activity).findViewById<RecyclerView>(R.id.imagesRv)!!
        val adapter = list.adapter as DuplicateImagesListAdapter
        // The first argument gives hashing the images more time to finish before the check fails.
        waitUntil(20_000, "duplicate groups") { adapter.itemCount > 0 }
        settle()
        // One group is found, with the older original first and the copy after it; the third photo
        // is absent.
        assertEquals(listOf(listOf(original, copy)), adapter.images.map { group -> group.list.map { it.image.id } })
        // Only the copy starts checked, so the top label counts 1.
        assertEquals(listOf(copy), adapter.totalDuplicates.map { it.image.id })
        val top = tabView(activity).findViewById<TextView>(R.id.deleteDuplicatesTopTv)!!
        assertEquals(context.getString(R.string.delete_duplicates_top, 1), top.text.toString())

        // The group header unchecks and checks all; a photo toggles itself.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // A first header click unchecks everything (count 0), and a second checks all again.
        // Afterwards only the copy is in the checked set, because the kept original is not
        // counted.
        row.findViewById<View>(R.id.photosContainerLl)!!.performClick()
        assertEquals(context.getString(R.string.delete_duplicates_top, 0), top.text.toString())
        row.findViewById<View>(R.id.photosContainerLl)!!.performClick()
        assertEquals(listOf(copy), adapter.totalDuplicates.map { it.image.id })
        val photos = row.findViewById<RecyclerView>(R.id.rvDuplicateImages)!!
        settle()
        // Position 1 is the copy. Unchecking it empties the set and the header offers to check
        // all; checking it again restores "all checked" and a count of 1.
        photos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(adapter.totalDuplicates.isEmpty())
        assertEquals(context.getString(R.string.check_all_photos), row.findViewById<TextView>(R.id.allCheckedTv)!!.text.toString())
        photos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(context.getString(R.string.all_photos_checked), row.findViewById<TextView>(R.id.allCheckedTv)!!.text.toString())
        assertEquals(context.getString(R.string.delete_duplicates_top, 1), top.text.toString())

        tabView(activity).findViewById<View>(R.id.deleteDuplicatesBtn)!!.performClick()
        waitUntil(what = "success screen") { currentDestination(activity) == R.id.successOperationFragment }
        // The ids come back sorted by `_ID`, so the original and the third photo remain in
        // insertion order.
        assertEquals(listOf(original, other), imageIds())
        assertFalse(copyFile.exists())
    }

    /**
     * Sets the all-files app-op mode for this app's uid and package, which is what the gate reads.
     */
    private fun allFilesAccess(mode: Int) = shadowOf(context.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.applicationInfo.uid, context.packageName, mode)

    /** Lets the frames run that lay out the lists. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun addPhoto(name: String, dateAdded: Long, gray: (Int, Int) -> Double): Pair<Long, File> {
        val file = File(Environment.getExternalStorageDirectory(), "DCIM/$name.png")
        file.parentFile!!.mkdirs()
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 96) for (y in 0 until 96) {
            // The value is clamped to 0–255 and written into red, green and blue alike, so 200
            // becomes 0xC8C8C8, a gray pixel.
            val v = gray(x, y).toInt().coerceIn(0, 255)
            image.setRGB(x, y, (v shl 16) or (v shl 8) or v)
        }
        ImageIO.write(image, "png", file)
        // The MediaStore row gets the given `dateAdded` and 96×96 size. The parsed id is returned
        // with the file.
        return ContentUris.parseId(addImage(context.contentResolver, file, dateAdded, 96, 96)) to file
    }

    /**
     * Sorting by `_ID` gives a stable order for the final list check.
     */
    private fun imageIds(): List<Long> =
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), null, null, MediaStore.Images.Media._ID)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }

    /**
     * Walks from the main nav host to the duplicates screen and from there to its nested tab host.
     */
    private fun tabs(activity: MainActivity): NavHostFragment {
        val duplicates = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        return duplicates.childFragmentManager.findFragmentById(R.id.nav_host_duplicate_fragment) as NavHostFragment
    }

    private fun tabDestination(activity: MainActivity) = tabs(activity).navController.currentDestination?.id

    private fun tabView(activity: MainActivity): View = tabs(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
}

/** Clicks the clickable view holding [text], as a tap on it does. */
internal fun tapText(root: View, text: String) {
    // Depth-first search in child order: the first `TextView` whose text matches exactly wins.
    fun find(view: View): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var target = find(root) ?: throw AssertionError("No view shows \"$text\"")
    // The label itself may have no click listener, so the search climbs parents until it finds the
    // one that does.
    while (!target.hasOnClickListeners()) target = target.parent as View
    target.performClick()
    // Runs the work the click posted before the caller goes on.
    idle()
}
