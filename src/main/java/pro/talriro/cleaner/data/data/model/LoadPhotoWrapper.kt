/*
 * Pairs a photo id with its loaded Bitmap, which may be null.
 */
package pro.talriro.cleaner.data.data.model

import android.graphics.Bitmap

data class LoadPhotoWrapper(val id: Long, val bitmap: Bitmap?)
