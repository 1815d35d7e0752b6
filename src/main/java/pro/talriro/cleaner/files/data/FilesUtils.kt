/*
 * Converts byte, kilobyte and megabyte values between units using a divisor of 1024, rounding each
 * result to two decimal places. getHumanReadableSize uses the byte converters to pick the largest
 * unit whose rounded value passes 900, then puts that value into a string resource. A FileInfo
 * extension checks the file system for directories.
 */
package pro.talriro.cleaner.files.data

import android.content.res.Resources
import java.io.File
import pro.talriro.cleaner.files.R
import pro.talriro.cleaner.files.data.model.FileInfo
import kotlin.math.roundToLong

private const val DEFAULT_DIV = 1024.0

/**
 * Units are tested from largest to smallest on rounded values. For example, 2,000,000 bytes is
 * 1.91 in MB (below 900) but 1953.13 in KB, so the MB label shows 1.91. Likewise, 950 bytes shows
 * as 0.93 KB. Negative or NaN sizes match no branch and give an empty string.
 */
fun Resources.getHumanReadableSize(size: Double): String {
    return when {
        formatByToMb(size) in 900.0..Double.MAX_VALUE ->
            String.format(
                this.getString(R.string.file_size_in_gb),
                formatByToGb(size).toString()
            )
        formatByToKb(size) > 900.0 ->
            String.format(
                this.getString(R.string.file_size_in_mb),
                formatByToMb(size).toString()
            )
        size > 900.0 ->
            String.format(
                this.getString(R.string.file_size_in_kb),
                formatByToKb(size).toString()
            )
        size in 0.0..900.0 ->
            String.format(
                this.getString(R.string.file_size_in_b),
                size.toString()
            )
        else -> ""
    }
}

/**
 * Multiplying by 100, rounding to a long and dividing by 100 keeps two decimals, so 1536 KB gives
 * 1.5.
 */
fun formatKbToMb(value: Double): Double =
    ((value / DEFAULT_DIV).times(100.0)).roundToLong().div(100.0)

@Suppress("MagicNumber")
fun formatKbToBy(value: Double): Double =
    ((value * DEFAULT_DIV * 100.0)).roundToLong().div(100.0)

@Suppress("MagicNumber")
fun formatKbToGb(value: Double): Double =
    ((value / DEFAULT_DIV / DEFAULT_DIV * 100.0)).roundToLong().div(100.0)

@Suppress("MagicNumber")
fun formatMbToKb(value: Double): Double =
    ((value * DEFAULT_DIV * 100.0)).roundToLong().div(100.0)

@Suppress("MagicNumber")
fun formatMbToGb(value: Double): Double =
    ((value / DEFAULT_DIV * 100.0)).roundToLong().div(100.0)

@Suppress("MagicNumber")
fun formatMbToBy(value: Double): Double =
    ((value * DEFAULT_DIV * DEFAULT_DIV * 100.0)).roundToLong().div(100.0)

@Suppress("MagicNumber")
fun formatByToKb(value: Double): Double =
    ((value / DEFAULT_DIV * 100.0)).roundToLong().div(100.0)

@Suppress("MagicNumber")
fun formatByToGb(value: Double): Double =
    ((value / DEFAULT_DIV / DEFAULT_DIV / DEFAULT_DIV * 100.0)).roundToLong().div(100.0)

@Suppress("MagicNumber")
fun formatByToMb(value: Double): Double =
    ((value / DEFAULT_DIV / DEFAULT_DIV * 100.0)).roundToLong().div(100.0)

/**
 * Asks the file system at call time, so it can disagree with the type field, and it is false for a
 * path that no longer exists.
 */
fun FileInfo.isDirectory(): Boolean {
    return File(path).isDirectory
}
