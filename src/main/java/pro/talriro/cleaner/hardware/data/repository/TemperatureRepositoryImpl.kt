/*
 * Supplies battery and CPU temperatures in degrees Celsius, or nothing when no usable value can be
 * read. cpuTemperature runs getCpuTemperatureFromSource over a fixed list of kernel file paths and
 * keeps one result for each path that yields a value in range. Nothing is cached: each property
 * read queries the system or rereads the files.
 */
package pro.talriro.cleaner.hardware.data.repository

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import java.io.File

import pro.talriro.cleaner.hardware.data.model.CpuTemperatureResult

import timber.log.Timber

/**
 * Reads the battery temperature from the sticky battery broadcast and CPU temperatures from the
 * kernel's thermal files. All values are in degrees Celsius.
 */
public class TemperatureRepositoryImpl(
    private val context: Context,
) : TemperatureRepository {

    override val batteryTemperature: Float?
        get() {
            // Sticky broadcast: registering without a receiver returns the last battery intent.
            val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            // A missing extra falls back to Int.MIN_VALUE, which is turned into null. A null
            // intent also gives null.
            val tenths = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Int.MIN_VALUE)
                ?.takeIf { it != Int.MIN_VALUE }
                ?: return null
            // The extra is in tenths of a degree, so 356 gives 35.6.
            return tenths / 10f
        }

    /**
     * Results keep the order of CPU_TEMPERATURE_SOURCES. The list is empty when no path yields a
     * value.
     */
    override val cpuTemperature: List<CpuTemperatureResult>
        get() = CPU_TEMPERATURE_SOURCES.mapNotNull { source ->
            getCpuTemperatureFromSource(source)?.let { CpuTemperatureResult(source, it) }
        }

    override fun getCpuTemperatureFromSource(source: String): Float? {
        // An unreadable file, a thrown exception or text that is not a number all end in null.
        // Only the exception case is logged.
        val raw = try {
            File(source).takeIf { it.canRead() }?.readText()?.trim()?.toFloatOrNull()
        } catch (e: Exception) {
            Timber.d(e, "Can't read temperature from $source")
            null
        } ?: return null
        // Most files give millidegrees, some tenths or whole degrees.
        val temperature = when {
            // For example, 45000 gives 45.0, 450 gives 45.0 and 45 stays 45.
            raw >= 1000f -> raw / 1000f
            raw >= 200f -> raw / 10f
            else -> raw
        }
        // Both bounds are exclusive, so exactly 0 or 150 is rejected, as is a raw 199, which is
        // kept as whole degrees.
        return temperature.takeIf { it > MIN_VALID_TEMPERATURE && it < MAX_VALID_TEMPERATURE }
    }

    private companion object {
        const val MIN_VALID_TEMPERATURE = 0f
        const val MAX_VALID_TEMPERATURE = 150f

        val CPU_TEMPERATURE_SOURCES = listOf(
            "/sys/class/thermal/thermal_zone0/temp",
            "/sys/class/thermal/thermal_zone1/temp",
            "/sys/devices/virtual/thermal/thermal_zone0/temp",
            "/sys/devices/virtual/thermal/thermal_zone1/temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/FakeShmoo_cpu_temp",
            "/sys/class/i2c-adapter/i2c-4/4-004c/temperature",
            "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/temperature",
            "/sys/devices/platform/omap/omap_temp_sensor.0/temperature",
            "/sys/devices/platform/tegra_tmon/temp1_input",
            "/sys/kernel/debug/tegra_thermal/temp_tj",
            "/sys/devices/platform/s5p-tmu/temperature",
            "/sys/class/hwmon/hwmon0/device/temp1_input",
            "/sys/devices/platform/s5p-tmu/curr_temp",
        )
    }
}
