/*
 * Single entry point for starting analytics; exec takes no input and returns nothing.
 */
package pro.talriro.cleaner.analytics.domain.interactor.analytics

interface InitializeAnalytics {
    fun exec()
}
