/*
 * Declares the suspending use case that restores earlier purchases.
 */
package pro.talriro.cleaner.pro.domain.interactor

interface RestorePurchases {
    suspend fun exec()
}
