/*
 * Declares a query that returns every offered plan as a SubscriptionType value.
 */
package pro.talriro.cleaner.pro.domain.interactor

import kotlinx.coroutines.CoroutineScope
import pro.talriro.cleaner.pro.data.model.SubscriptionType

interface GetSubscriptionTypes {
    suspend fun exec(coroutineScope: CoroutineScope): List<SubscriptionType>
}
