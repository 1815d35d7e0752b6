/*
 * Drawing helpers: a fixed palette of twelve contact icon backgrounds and a Bitmap extension that
 * returns a new bitmap clipped to rounded corners, with the cut-off corners left transparent.
 */
package pro.talriro.cleaner.duplicates_manager.domain.interactor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import pro.talriro.cleaner.duplicates_manager.R

/**
 * Corner radius in pixels; radii larger than half a side are scaled down when drawn, so a square
 * bitmap up to 600 px wide comes out as a circle.
 */
private const val ROUNDING_IN_PIXELS = 300f

val iconBackgrounds = arrayOf(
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
    R.drawable.ic_contact_background_12
)

fun Bitmap.roundBitmapCorners(): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    val color = Color.parseColor("#FFFFFF")
    val paint = Paint()
    val rect = Rect(0, 0, width, height)
    val rectF = RectF(rect)

    paint.isAntiAlias = true
    canvas.drawARGB(0, 0, 0, 0)
    paint.color = color
    canvas.drawRoundRect(rectF, ROUNDING_IN_PIXELS, ROUNDING_IN_PIXELS, paint)

    // SRC_IN keeps the source only where the white rounded rectangle was drawn, so pixels outside
    // it stay transparent.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    canvas.drawBitmap(this, rect, rect, paint)

    return output
}
