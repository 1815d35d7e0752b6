/*
 * Decodes a Bitmap for a content Uri, choosing a sized thumbnail on Android 10 and later and the
 * full-size image on older versions. Any failure is logged through Timber and reported to
 * Analytics, and the method then returns null instead of throwing.
 */
package pro.talriro.cleaner.data.domain.interactor

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import pro.talriro.cleaner.analytics.domain.Analytics
import timber.log.Timber

class LoadImageImpl(
    private val contentResolver: ContentResolver,
) : LoadImage {

    override fun exec(uri: Uri, width: Int, height: Int): Bitmap? {
        // ContentResolver.loadThumbnail exists only from API 29 (Q). Older devices take the else
        // branch, where width and height are ignored.
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                contentResolver.loadThumbnail(uri, Size(width, height), null)
            } catch (ex: Throwable) {
                // Catching Throwable also traps errors such as OutOfMemoryError while decoding, so
                // callers only ever see null.
                val message = "Load image: thumbnail loading error - ${ex.message}"
                Timber.e(message)
                Analytics.log(message)
                null
            }
        } else {
            try {
                // Decodes the whole image without scaling, so memory use depends on the source
                // image's size, not on the requested size.
                MediaStore.Images.Media.getBitmap(contentResolver, uri)
            } catch (ex: Throwable) {
                val message = "Load image: bitmap loading error - ${ex.message}"
                Timber.e(message)
                Analytics.log(message)
                null
            }
        }

        return bitmap
    }
}
