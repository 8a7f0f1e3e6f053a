package me.pqpo.smartcropperlib

import android.graphics.Bitmap
import android.graphics.Point

/**
 * Stand-in for SmartCropper, a native (OpenCV) document-edge detector: scan answers the four
 * corners of the whole image, and crop cuts the bitmap to the bounding box of the given points.
 */
object SmartCropper {
    @JvmStatic
    fun scan(bitmap: Bitmap): Array<Point> =
        arrayOf(Point(0, 0), Point(bitmap.width, 0), Point(bitmap.width, bitmap.height), Point(0, bitmap.height))

    @JvmStatic
    fun crop(bitmap: Bitmap, points: Array<Point>): Bitmap {
        val left = points.minOf { it.x }.coerceIn(0, bitmap.width - 1)
        val top = points.minOf { it.y }.coerceIn(0, bitmap.height - 1)
        val right = points.maxOf { it.x }.coerceIn(left + 1, bitmap.width)
        val bottom = points.maxOf { it.y }.coerceIn(top + 1, bitmap.height)
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }
}
