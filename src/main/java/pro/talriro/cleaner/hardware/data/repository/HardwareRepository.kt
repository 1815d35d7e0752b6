/*
 * Declares hardware snapshots as read-only properties. techReport groups the device, CPU, RAM,
 * storage and display sections into one TechReport value.
 */
package pro.talriro.cleaner.hardware.data.repository

import pro.talriro.cleaner.hardware.data.model.CpuInfo
import pro.talriro.cleaner.hardware.data.model.DeviceInfo
import pro.talriro.cleaner.hardware.data.model.DisplayInfo
import pro.talriro.cleaner.hardware.data.model.RamInfo
import pro.talriro.cleaner.hardware.data.model.StorageInfo
import pro.talriro.cleaner.hardware.data.model.TechReport

/**
 * Repository for gathering information about hardware.
 */
public interface HardwareRepository {
    public val deviceInfo: DeviceInfo
    /**
     * The core count on its own, without building a full CpuInfo.
     */
    public val numberOfCores: Int
    public val cpuInfo: CpuInfo
    public val ramInfo: RamInfo
    public val storageInfo: StorageInfo
    public val displayInfo: DisplayInfo
    public val techReport: TechReport
}
