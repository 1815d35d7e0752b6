/*
 * Contract for storing whether the user currently counts as a pro subscriber.
 */
package pro.talriro.cleaner.pro.domain.interactor

interface WriteIsProSubscriber {
    fun exec(isPro: Boolean)
}
