/*
 * Declares the suspending use case, with no result, that RestorePurchasesImpl runs to restore
 * purchases.
 */
package pro.talriro.cleaner.pro.domain.interactor

interface UpdatePurchases {
    suspend fun exec()
}
