/*
 * Outcome of a purchase: success, or failure with optional exception and message.
 */
package pro.talriro.cleaner.pro.data.model

sealed class PurchaseState {
    class IsPurchased : PurchaseState()
    class Error(val e: Exception?, val msg: String = "") : PurchaseState()
}
