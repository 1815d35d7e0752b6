/*
 * Contract for loading a Bitmap for a Uri at a requested size. It returns null when loading fails.
 */
package pro.talriro.cleaner.data.domain.interactor

import android.graphics.Bitmap
import android.net.Uri

interface LoadImage {

    fun exec(uri: Uri, width: Int, height: Int): Bitmap?
}
