/*
 * Declares a lookup of the user's current subscription, which gives null when there is none.
 */
package pro.talriro.cleaner.pro.domain.interactor

import kotlinx.coroutines.CoroutineScope
import pro.talriro.cleaner.pro.data.model.SubscriptionType

interface GetCurrentSubscriptionType {
    suspend fun exec(coroutineScope: CoroutineScope): SubscriptionType?
}
