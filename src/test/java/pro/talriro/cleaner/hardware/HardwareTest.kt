/*
 * Checks how the temperature repository turns raw readings into degrees. The battery value comes
 * from the sticky battery broadcast, and CPU values are read from files the test writes into a
 * temporary folder.
 */
package pro.talriro.cleaner.hardware

import android.content.Intent
import android.os.BatteryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.talriro.cleaner.AppTestSupport.context
import pro.talriro.cleaner.hardware.data.repository.TemperatureRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class HardwareTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun batteryTemperatureComesFromTheBatteryBroadcastInDegrees() {
        val repository = TemperatureRepositoryImpl(context)
        // Before any battery broadcast there is no reading; the extra 315 then reads as 31.5,
        // tenths of a degree.
        assertNull(repository.batteryTemperature)
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
        )
        assertEquals(31.5f, repository.batteryTemperature!!, 0.001f)
    }

    @Test
    fun cpuTemperatureFilesAreReadInDegreesAndImplausibleValuesDropped() {
        val repository = TemperatureRepositoryImpl(context)
        fun source(text: String) = folder.newFile().apply { writeText(text) }.path
        // The same reader accepts three scales: 47500 becomes 47.5, 410 becomes 41.0 and 38 stays
        // 38.0. A negative value, text that is not a number and a missing file all give null.
        assertEquals(47.5f, repository.getCpuTemperatureFromSource(source("47500\n"))!!, 0.001f)
        assertEquals(41.0f, repository.getCpuTemperatureFromSource(source("410"))!!, 0.001f)
        assertEquals(38.0f, repository.getCpuTemperatureFromSource(source("38"))!!, 0.001f)
        assertNull(repository.getCpuTemperatureFromSource(source("-5")))
        assertNull(repository.getCpuTemperatureFromSource(source("n/a")))
        assertNull(repository.getCpuTemperatureFromSource(folder.root.path + "/missing"))
    }
}
