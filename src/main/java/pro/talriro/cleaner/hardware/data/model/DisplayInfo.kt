/*
 * Holds screen width and height in pixels and an integer density.
 */
package pro.talriro.cleaner.hardware.data.model

data class DisplayInfo(val widthPixels: Int, val heightPixels: Int, val density: Int)
