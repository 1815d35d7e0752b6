/*
 * Lowercase country code string constants, RU and UNKNOWN.
 */
package pro.talriro.cleaner.data.data

const val RU = "ru"
const val UNKNOWN = "unknown"
