/*
 * Reads hardware facts from Android system APIs every time a property is read, and caches nothing,
 * so each getter returns a fresh snapshot. techReport calls the other five section getters one
 * after another, so building one report costs a memory query, up to two StatFs reads and a
 * display-metrics lookup. cpuInfo is built from numberOfCores, and ramInfo and its memory classes
 * come from the injected ActivityManager.
 */
package pro.talriro.cleaner.hardware.data.repository

import android.app.ActivityManager
import android.content.res.Resources
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs

import java.util.Locale

import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.hardware.data.model.CpuInfo
import pro.talriro.cleaner.hardware.data.model.DeviceInfo
import pro.talriro.cleaner.hardware.data.model.DisplayInfo
import pro.talriro.cleaner.hardware.data.model.RamInfo
import pro.talriro.cleaner.hardware.data.model.StorageInfo
import pro.talriro.cleaner.hardware.data.model.TechReport

import timber.log.Timber

public class HardwareRepositoryImpl(
    private val activityManager: ActivityManager,
) : HardwareRepository {

    override val deviceInfo: DeviceInfo
        get() {
            // The build strings are lowercased with the device's default locale, so the casing
            // rules of that locale apply.
            return DeviceInfo(
                manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault()),
                model = Build.MODEL.lowercase(Locale.getDefault()),
                board = Build.BOARD.lowercase(Locale.getDefault()),
            )
        }

    /**
     * Falls back to DEFAULT_NUMBER_OF_CORES when availableProcessors reports zero or less. For
     * example, 8 passes through unchanged and 0 becomes 1.
     */
    override val numberOfCores: Int
        get() = Runtime.getRuntime().availableProcessors().takeIf { it > 0 }
            ?: DEFAULT_NUMBER_OF_CORES

    override val cpuInfo: CpuInfo
        get() {
            return CpuInfo(
                cores = numberOfCores,
            )
        }

    override val ramInfo: RamInfo
        get() {
            // getMemoryInfo fills the supplied object in place, so its fields are read only after
            // the call.
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            val total = memoryInfo.totalMem
            val avail = memoryInfo.availMem
            val runtime = Runtime.getRuntime()
            val maxMemory = runtime.maxMemory()
            val totalMemory = runtime.totalMemory()
            val freeMemory = runtime.freeMemory()

            // The arguments are positional. System total and available RAM are each passed twice.
            // Then come the Java heap limit, allocated heap, free heap, native heap size and free
            // native heap, then the headroom and both memory classes. Headroom is maxMemory minus
            // the used heap. For example, 256 MB max with 64 MB allocated and 16 MB free gives 256
            // − 48 = 208 MB.
            return RamInfo(
                total,
                avail,
                total,
                avail,
                maxMemory,
                totalMemory,
                freeMemory,
                Debug.getNativeHeapSize(),
                Debug.getNativeHeapFreeSize(),
                maxMemory - (totalMemory - freeMemory),
                activityManager.getMemoryClass(),
                activityManager.getLargeMemoryClass()
            )
        }

    override val storageInfo: StorageInfo
        get() {
            // Internal totals come from the data partition, and StatFs reports them in bytes.
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.absolutePath)
            val total = stat.totalBytes
            val avail = stat.availableBytes

            // If external storage cannot be queried, the exception is logged and the result
            // becomes null instead of failing the whole property. Both removable figures then fall
            // back to 0L below.
            val removableStat: StatFs? = try {
                val removablePath = Environment.getExternalStorageDirectory()
                StatFs(removablePath.absolutePath)
            } catch (e: Exception) {
                Timber.d(e, "probably, removable external storage")
                Analytics.log("Probably, removable external storage - ${e.message}")
                null
            }
            val removableTotal: Long? = removableStat?.totalBytes
            val removableAvail: Long? = removableStat?.availableBytes

            return StorageInfo(
                total,
                avail,
                removableTotal ?: 0L,
                removableAvail ?: 0L
            )
        }

    override val displayInfo: DisplayInfo
        get() {
            val metrics = Resources.getSystem().displayMetrics
            return DisplayInfo(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi)
        }

    /**
     * Every read rebuilds all sections, so two reads in a row can differ.
     */
    override val techReport: TechReport
        get() {
            return TechReport(
                deviceInfo = deviceInfo,
                cpuInfo = cpuInfo,
                ramInfo = ramInfo,
                storageInfo = storageInfo,
                displayInfo = displayInfo,
            )
        }

    private companion object {
        const val DEFAULT_NUMBER_OF_CORES = 1
    }
}
