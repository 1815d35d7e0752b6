/*
 * Provides contact-icon helpers: a fixed array of twelve background drawables and a Bitmap
 * extension that returns a copy with rounded corners. The rounding draws a white rounded rectangle
 * as a mask on a transparent canvas. It then draws the source through that mask with SRC_IN, so
 * only pixels inside the mask remain.
 */
package domain.interactor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import pro.talriro.cleaner.contacts.R

class Utils {

    companion object {
        /**
         * This corner radius applies on both axes and is clamped to half the width or height, so
         * any square bitmap up to 600 by 600 becomes a circle.
         */
        private const val ROUNDING_IN_PIXELS = 300f

        val iconBackgrounds: Array<Int> = arrayOf(
            R.drawable.ic_contact_background_1,
            R.drawable.ic_contact_background_2,
            R.drawable.ic_contact_background_3,
            R.drawable.ic_contact_background_4,
            R.drawable.ic_contact_background_5,
            R.drawable.ic_contact_background_6,
            R.drawable.ic_contact_background_7,
            R.drawable.ic_contact_background_8,
            R.drawable.ic_contact_background_9,
            R.drawable.ic_contact_background_10,
            R.drawable.ic_contact_background_11,
            R.drawable.ic_contact_background_12,
        )

        fun Bitmap.roundBitmapCorners(): Bitmap {
            // The result is always ARGB_8888, whatever the source config, so the area outside the
            // corners can be transparent.
            val result = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // The mask only needs full alpha, because SRC_IN keeps the source colours and the
            // white never shows.
            val color = Color.parseColor("#FFFFFF")
            val paint = Paint()
            val rect = Rect(0, 0, this.width, this.height)
            val rectF = RectF(rect)

            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = color
            canvas.drawRoundRect(rectF, ROUNDING_IN_PIXELS, ROUNDING_IN_PIXELS, paint)

            // Keep only the source pixels that fall inside the rounded mask
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // The same rect serves as source and destination, so the bitmap is copied at its own
            // size with no scaling.
            canvas.drawBitmap(this, rect, rect, paint)

            return result
        }
    }

}
