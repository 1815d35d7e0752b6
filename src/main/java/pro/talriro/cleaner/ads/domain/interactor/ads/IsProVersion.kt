/*
 * Reports whether the user has pro access; AppodealProviderImpl skips ads when it does.
 */
package pro.talriro.cleaner.ads.domain.interactor.ads

interface IsProVersion {
    fun exec(): Boolean
}
