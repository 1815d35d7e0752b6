/*
 * Pairs a display name with an integer icon value, compared by value.
 */
package pro.talriro.cleaner.process_manager.data.model

data class ClearFeature(val name: String, val icon: Int)
