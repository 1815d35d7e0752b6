/*
 * Returns a fixed version string built into the code; nothing is read at runtime.
 */
package pro.talriro.cleaner.domain.interactor

class GetAppVersionNameImpl : GetAppVersionName {

    override suspend fun exec(): String {
        return "1.0.5-22-01-18-2134"
    }
}
