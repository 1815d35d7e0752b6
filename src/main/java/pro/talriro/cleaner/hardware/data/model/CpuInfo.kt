/*
 * Holds the CPU core count as a single value.
 */
package pro.talriro.cleaner.hardware.data.model

data class CpuInfo(val cores: Int)
