/*
 * Pairs a temperature reading with the source string it came from.
 */
package pro.talriro.cleaner.hardware.data.model

data class CpuTemperatureResult(val source: String, val temperature: Float)
