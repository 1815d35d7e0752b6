/*
 * Restores purchases by running UpdatePurchases and adds no steps of its own.
 */
package pro.talriro.cleaner.pro.domain.interactor

class RestorePurchasesImpl(
    private val updatePurchases: UpdatePurchases
) : RestorePurchases {
    override suspend fun exec() {
        updatePurchases.exec()
    }
}
