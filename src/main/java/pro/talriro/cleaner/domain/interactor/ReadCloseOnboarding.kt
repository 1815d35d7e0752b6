/*
 * Contract for a use case that reads a Boolean onboarding flag.
 */
package pro.talriro.cleaner.domain.interactor

interface ReadCloseOnboarding {

    suspend fun exec(): Boolean
}
