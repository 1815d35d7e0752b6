package pro.talriro.cleaner.hardware.data.model

/**
 * Tech report with hardware info.
 */
public data class TechReport(
    val deviceInfo: DeviceInfo,
    val cpuInfo: CpuInfo,
    val ramInfo: RamInfo,
    val storageInfo: StorageInfo,
    val displayInfo: DisplayInfo,
)
