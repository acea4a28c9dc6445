/*
 * Renders short texts into the service notification's small icon. All five properties are lateinit
 * and must be set before the first draw, with canvas drawing into bitmap. Every method reuses that
 * one bitmap, so a bitmap returned earlier changes on the next call. drawSpeed chooses the unit
 * and digits, then passes them to drawTwoLines.
 */
package painter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.util.Locale

/**
 * Draws the service notification's status-bar icon texts onto one shared 96×96 bitmap: a value
 * over a unit, or one large line. Each drawing erases the bitmap first and returns it.
 */
class IconPainter {
    lateinit var context: Context
    lateinit var largePaint: Paint
    lateinit var smallPaint: Paint
    lateinit var bitmap: Bitmap
    lateinit var canvas: Canvas

    fun drawTwoLines(value: String, unit: String): Bitmap {
        // The previous text would otherwise show through, because drawText only adds pixels.
        bitmap.eraseColor(Color.TRANSPARENT)
        // Both lines are centred at x = 48, the value on baseline 57 and the unit on baseline 95.
        canvas.drawText(value, 48f, 57f, largePaint)
        canvas.drawText(unit, 48f, 95f, smallPaint)
        return bitmap
    }

    fun drawSingleLine(text: String): Bitmap {
        bitmap.eraseColor(Color.TRANSPARENT)
        // The baseline that centres the text vertically.
        val baseline = 48f - (largePaint.descent() + largePaint.ascent()) / 2
        canvas.drawText(text, 48f, baseline, largePaint)
        return bitmap
    }

    fun drawSpeed(bytesPerSecond: Long): Bitmap {
        // Same thresholds as BatteryNotifier.formatSpeed: 750_000 draws "750" over "KB/s",
        // 3_400_000 "3.4" over "MB/s" and 12_000_000 "12" over "MB/s".
        return when {
            // Integer division drops the remainder, so 999_999 draws 999 KB/s. A negative value
            // also lands in this branch.
            bytesPerSecond < 1_000_000 -> drawTwoLines("${bytesPerSecond / 1_000}", "KB/s")
            // Only this range keeps one decimal, formatted with Locale.US so the separator is
            // always a dot.
            bytesPerSecond < 10_000_000 -> drawTwoLines("%.1f".format(Locale.US, bytesPerSecond / 1_000_000f), "MB/s")
            else -> drawTwoLines("${bytesPerSecond / 1_000_000}", "MB/s")
        }
    }
}
