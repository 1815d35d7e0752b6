/*
 * Contract for obtaining the app's version name as a string.
 */
package pro.talriro.cleaner.domain.interactor

interface GetAppVersionName {

    suspend fun exec(): String
}
