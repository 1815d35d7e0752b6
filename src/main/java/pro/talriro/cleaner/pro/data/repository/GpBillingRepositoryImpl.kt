/*
 * Collects a user's current purchases, purchase history and product details from the Play billing
 * client by running an in-app query and a subscription query side by side, each reporting through
 * a callback. Each callback appends its list to a shared result list and sets its own done flag.
 * The calling suspend function then polls those flags through loadingTimer, sleeping for longer
 * each time, and returns whatever has arrived when both flags are set or the timer gives up.
 * Product details are finally mapped onto the three BillingPurchaseType cases by product id.
 */
package pro.talriro.cleaner.pro.data.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import pro.talriro.cleaner.pro.data.model.BillingPurchaseType
import timber.log.Timber

class GpBillingRepositoryImpl : GpBillingRepository {

    /**
     * Both queries are started before any waiting, so they run at the same time; the returned list
     * holds in-app purchases and subscriptions in whatever order their callbacks arrived.
     */
    override suspend fun getAllPurchases(billingClient: BillingClient): List<Purchase> {
        val resultList = mutableListOf<Purchase>()

        var isQueryInAppPurchasesDone = false
        var isQuerySubsPurchasesDone = false

        // A failed query logs an error and never calls this lambda, so its flag stays false and
        // the loop below only ends when loadingTimer returns null.
        queryInAppPurchases(billingClient) {
            resultList.addAll(it)
            isQueryInAppPurchasesDone = true
        }

        querySubsPurchases(billingClient) {
            resultList.addAll(it)
            isQuerySubsPurchasesDone = true
        }

        var delay = START_TIMER_DELAY

        // Each pass sleeps for the current delay and then grows it; the elvis break leaves the
        // loop once the delay has passed TIMER_LIMIT, even if a query is still outstanding.
        while (!isQuerySubsPurchasesDone || !isQueryInAppPurchasesDone) {
            delay = loadingTimer(
                isQueryInAppPurchasesDone,
                isQuerySubsPurchasesDone,
                delay
            ) ?: break
        }

        // After a timeout this can be partial or empty, and callers cannot tell that apart from a
        // user with no purchases.
        return resultList
    }

    /**
     * Works like getAllPurchases, but over purchase history records, with the same polling loop
     * and the same timeout.
     */
    override suspend fun getAllPurchasesHistory(
        billingClient: BillingClient
    ): List<PurchaseHistoryRecord> {
        val resultList = mutableListOf<PurchaseHistoryRecord>()

        var isQueryInAppPurchaseHistoryDone = false
        var isQuerySubPurchaseHistoryDone = false

        queryPurchasesInAppHistory(billingClient) {
            resultList.addAll(it)
            isQueryInAppPurchaseHistoryDone = true
        }

        queryPurchasesSubHistory(billingClient) {
            resultList.addAll(it)
            isQuerySubPurchaseHistoryDone = true
        }

        var delay = START_TIMER_DELAY

        while (!isQuerySubPurchaseHistoryDone || !isQueryInAppPurchaseHistoryDone) {
            delay = loadingTimer(
                isQueryInAppPurchaseHistoryDone,
                isQuerySubPurchaseHistoryDone,
                delay
            ) ?: break
        }

        return resultList
    }

    /**
     * Product details whose id matches none of the three known ids are dropped by mapNotNull, so
     * an unknown product never reaches callers.
     */
    override suspend fun getSubscriptionTypes(
        billingClient: BillingClient
    ): List<BillingPurchaseType> = getAllSku(billingClient).mapNotNull { toSubscriptionPurchaseType(it) }

    /**
     * Asks for details of the one in-app product and the two subscription products; if one query
     * fails or times out, only the other's details come back.
     */
    private suspend fun getAllSku(billingClient: BillingClient): List<SkuDetails> {
        val resultList = mutableListOf<SkuDetails>()

        var isQueryInAppSkuDone = false
        var isQuerySubSkuDone = false

        queryInAppSku(billingClient) {
            resultList.addAll(it)
            isQueryInAppSkuDone = true
        }

        querySubSku(billingClient) {
            resultList.addAll(it)
            isQuerySubSkuDone = true
        }

        var delay = START_TIMER_DELAY

        while (!isQuerySubSkuDone || !isQueryInAppSkuDone) {
            delay = loadingTimer(
                isQueryInAppSkuDone,
                isQuerySubSkuDone,
                delay
            ) ?: break
        }

        return resultList
    }

    private fun queryInAppSku(
        billingClient: BillingClient,
        onSku: (List<SkuDetails>) -> Unit
    ) {
        val skuList = ArrayList<String>()
        // The lifetime product is a one-time in-app item, so it is requested with type INAPP,
        // apart from the subscriptions.
        skuList.add(SUBSCRIPTION_FOREVER_BUY_INAPP)

        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        }.build()

        // Success needs both an OK response code and a non-null list; an empty list still counts
        // as success and is passed on after a debug log.
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (
                billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                skuDetailsList != null
            ) {
                Timber.d("Gp Billing: success sku response")

                if (skuDetailsList.isEmpty()) {
                    Timber.d("Gp Billing: skus are empty")
                }

                onSku.invoke(skuDetailsList)
            } else {
                Timber.e("Gp Billing: error occurred, code - ${billingResult.responseCode}")
            }
        }
    }

    private fun querySubSku(
        billingClient: BillingClient,
        onSku: (List<SkuDetails>) -> Unit
    ) {
        val skuList = ArrayList<String>()
        // Monthly and annual are asked for together in one SUBS request, so a single callback sets
        // the subscription flag for both.
        skuList.add(SUBSCRIPTION_MONTH_BUY_SUB)
        skuList.add(SUBSCRIPTION_YEAR_BUY_SUB)

        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        }.build()

        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (
                billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                skuDetailsList != null
            ) {
                Timber.d("Gp Billing: success sku response")

                if (skuDetailsList.isEmpty()) {
                    Timber.d("Gp Billing: skus are empty")
                }

                onSku.invoke(skuDetailsList)
            } else {
                Timber.e("Gp Billing: error occurred, code - ${billingResult.responseCode}")
            }
        }
    }

    private fun queryPurchasesSubHistory(
        billingClient: BillingClient,
        onHistory: (List<PurchaseHistoryRecord>) -> Unit
    ) {
        // Same success rule as the details queries: OK code plus a non-null list, with empty lists
        // passed through.
        billingClient.queryPurchaseHistoryAsync(
            BillingClient.SkuType.SUBS
        ) { billingResult, purchasesHistoryList ->
            if (
                billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchasesHistoryList != null
            ) {
                Timber.d("Gp Billing: success subs purchases history response")

                if (purchasesHistoryList.isEmpty()) {
                    Timber.d("Gp Billing: subs purchases history is empty")
                }

                onHistory.invoke(purchasesHistoryList)
            } else {
                Timber.e("Gp Billing: error occurred, code - ${billingResult.responseCode}")
            }
        }
    }

    private fun queryPurchasesInAppHistory(
        billingClient: BillingClient,
        onHistory: (List<PurchaseHistoryRecord>) -> Unit
    ) {
        billingClient.queryPurchaseHistoryAsync(
            BillingClient.SkuType.INAPP
        ) { billingResult, purchasesHistoryList ->
            if (
                billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchasesHistoryList != null
            ) {
                Timber.d("Gp Billing: success inapp purchases history response")

                if (purchasesHistoryList.isEmpty()) {
                    Timber.d("Gp Billing: inapp purchases history is empty")
                }

                onHistory.invoke(purchasesHistoryList)
            } else {
                Timber.e("Gp Billing: error occurred, code - ${billingResult.responseCode}")
            }
        }
    }

    private fun querySubsPurchases(
        billingClient: BillingClient,
        onPurchases: (List<Purchase>) -> Unit
    ) {
        // Only the response code is checked here, because this callback's list parameter is used
        // without a null check.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, mutableList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Timber.d("Gp Billing: success subs purchases response")

                if (mutableList.isEmpty()) {
                    Timber.d("Gp Billing: subs purchases are empty")
                }

                onPurchases.invoke(mutableList)
            } else {
                Timber.e("Gp Billing: error occurred, code - ${billingResult.responseCode}")
            }
        }
    }

    private fun queryInAppPurchases(
        billingClient: BillingClient,
        onPurchases: (List<Purchase>) -> Unit
    ) {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, mutableList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Timber.d("Gp Billing: success inapp purchases response")

                if (mutableList.isEmpty()) {
                    Timber.d("Gp Billing: inapp purchases are empty")
                }

                onPurchases.invoke(mutableList)
            } else {
                Timber.e("Gp Billing: error occurred, code - ${billingResult.responseCode}")
            }
        }
    }

    /**
     * Sleeps for delay and returns delay plus INCREASED_TIMER_DELAY, or returns null without
     * sleeping once delay exceeds TIMER_LIMIT. Starting at 10 ms the sleeps are 10, 80, 150 and so
     * on up to 3440 ms; the next value, 3510, is over 3500 and ends the wait, so the longest wait
     * is 50 sleeps totalling about 86 seconds.
     */
    private suspend fun loadingTimer(
        isFirstQueryDone: Boolean,
        isSecondQueryDone: Boolean,
        delay: Long
    ): Long? {
        Timber.d("Billing timer: delay - $delay , isFirstQueryDone - $isFirstQueryDone , isSecondQueryDone - $isSecondQueryDone")

        if (delay > TIMER_LIMIT) {
            return null
        }
        kotlinx.coroutines.delay(delay)
        return (delay + INCREASED_TIMER_DELAY)
    }

    /**
     * A null SkuDetails gives a null sku, which falls through to null.
     */
    private fun toSubscriptionPurchaseType(skuDetails: SkuDetails?): BillingPurchaseType? {
        return when (skuDetails?.sku) {
            SUBSCRIPTION_MONTH_BUY_SUB -> BillingPurchaseType.Month(skuDetails)
            SUBSCRIPTION_YEAR_BUY_SUB -> BillingPurchaseType.Year(skuDetails)
            SUBSCRIPTION_FOREVER_BUY_INAPP -> BillingPurchaseType.Forever(skuDetails)
            else -> null
        }
    }

    private companion object {

        /**
         * Together with the two delays below, this sets the polling schedule; changing any of them
         * changes how long callers can be blocked.
         */
        @Deprecated("specify api better")
        const val TIMER_LIMIT = 3500L

        @Deprecated("specify api better")
        const val INCREASED_TIMER_DELAY = 70L

        @Deprecated("specify api better")
        const val START_TIMER_DELAY = 10L

        /**
         * These ids are used both to build the detail queries and to map results in
         * toSubscriptionPurchaseType, so each must match its product id exactly in both places.
         */
        @Deprecated("specify api better")
        const val SUBSCRIPTION_MONTH_BUY_SUB = "monthly_1"

        @Deprecated("specify api better")
        const val SUBSCRIPTION_YEAR_BUY_SUB = "annual_1"

        @Deprecated("specify api better")
        const val SUBSCRIPTION_FOREVER_BUY_INAPP = "lifetime_1"
    }
}
