/*
 * Declares a synchronous check of whether the user has pro status.
 */
package pro.talriro.cleaner.pro.domain.interactor

interface IsProSubscriber {
    fun exec(): Boolean
}
