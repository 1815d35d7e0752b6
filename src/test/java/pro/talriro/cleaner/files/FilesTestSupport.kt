package pro.talriro.cleaner.files

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.io.RandomAccessFile
import java.nio.file.Files
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.StorageVolumeBuilder
import pro.talriro.cleaner.AppTestSupport.context

/** External storage the files tests create their files in, and the views they tap. */
object FilesTestSupport {

    /**
     * One path for every test of a JVM: the storage repository reads the external storage directory
     * once per sandbox. Each JVM has a folder of its own, as surefire runs two at once and set-up
     * empties it; it goes when the JVM ends. It sits two levels below that folder, so the temp
     * folder never becomes a scan root.
     */
    val ext = File(Files.createTempDirectory("cleaner-files-test").toFile().also { dir ->
        Runtime.getRuntime().addShutdownHook(Thread { dir.deleteRecursively() })
    }, "storage/0")

    /** Empties the external storage, points the platform at it and registers it as a volume. */
    fun setUpStorage(allFilesAccess: Boolean = true) {
        ext.deleteRecursively()
        ext.mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(ext.toPath())
        // The volume list the platform reads for all-files access (and the app for its roots).
        ShadowEnvironment.addExternalDir(ext.absolutePath)
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        shadowOf(storageManager).addStorageVolume(
            StorageVolumeBuilder("primary", ext, "Internal", Process.myUserHandle(), "mounted")
                .setIsPrimary(true).build()
        )
        setAllFilesAccess(allFilesAccess)
    }

    fun setAllFilesAccess(granted: Boolean) {
        val uid = context.applicationInfo.uid
        shadowOf(context.packageManager).setPackagesForUid(uid, context.packageName)
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    /** A file of the given size under the external storage (sparse, so large sizes cost no disk). */
    fun file(path: String, size: Long = 1024): File =
        File(ext, path).also { f ->
            f.parentFile!!.mkdirs()
            RandomAccessFile(f, "rw").use { it.setLength(size) }
        }

    fun views(root: View): List<View> {
        // Lays the screen out now rather than on the next frame, which the paused clock may not reach.
        if (root.parent !is View) {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY)
            )
            root.layout(root.left, root.top, root.right, root.bottom)
        }
        return collect(root)
    }

    private fun collect(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { collect(g.getChildAt(it)) } } ?: emptyList())

    fun texts(root: View): List<String> =
        views(root).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    fun viewWithText(root: View, text: String): View =
        views(root).first { it is TextView && it.text.toString() == text }
}
