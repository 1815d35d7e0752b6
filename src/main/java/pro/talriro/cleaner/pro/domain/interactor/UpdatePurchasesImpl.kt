/*
 * Use case that asks the injected billing provider to refresh purchases, adding no logic of its
 * own.
 */
package pro.talriro.cleaner.pro.domain.interactor

import pro.talriro.cleaner.pro.domain.provider.GpBillingProvider

class UpdatePurchasesImpl(
    private val gpBillingProvider: GpBillingProvider
) : UpdatePurchases {
    override suspend fun exec() {
        gpBillingProvider.updatePurchases()
    }
}
