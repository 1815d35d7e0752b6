/*
 * Contract for a parameterless check that returns one boolean flag.
 */
package pro.talriro.cleaner.analytics.domain.interactor.analytics

interface IsExperimentalOnboardingCleanupActive {
    fun exec(): Boolean
}
