/*
 * Holds a call's optional name and its call type as an integer.
 */
package pro.talriro.cleaner.data.data.model

data class CallModel(
    val name: String?,
    val callType: Int
)
