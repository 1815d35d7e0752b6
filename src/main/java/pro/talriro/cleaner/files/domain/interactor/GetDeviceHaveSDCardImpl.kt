/*
 * Answers true only when GetExternalStoragePaths returns more than one path. For example, two
 * paths give true, while one path or none gives false.
 */
package pro.talriro.cleaner.files.domain.interactor

class GetDeviceHaveSDCardImpl(
    private val getExternalStoragePaths: GetExternalStoragePaths
): GetDeviceHaveSDCard {
    override fun exec(): Boolean {
        return getExternalStoragePaths.exec().size > 1
    }
}
