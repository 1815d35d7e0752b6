/*
 * Declares a synchronous use case that returns external storage paths as strings.
 */
package pro.talriro.cleaner.files.domain.interactor

interface GetExternalStoragePaths {
    fun exec(): List<String>
}
