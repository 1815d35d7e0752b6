/*
 * Contract for battery and CPU temperature readings. The nullable returns allow a reading to be
 * absent.
 */
package pro.talriro.cleaner.hardware.data.repository

import pro.talriro.cleaner.hardware.data.model.CpuTemperatureResult

public interface TemperatureRepository {
    val batteryTemperature: Float?

    val cpuTemperature: List<CpuTemperatureResult>

    fun getCpuTemperatureFromSource(source: String): Float?
}
