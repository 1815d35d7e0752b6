/*
 * Groups the manufacturer, model and board strings that describe the device.
 */
package pro.talriro.cleaner.hardware.data.model

data class DeviceInfo(val manufacturer: String, val model: String, val board: String)
