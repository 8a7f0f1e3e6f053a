package com.tools.app.common

import android.graphics.Bitmap

/**
 * Scales a picture up so that its shorter side reaches MIN_SIZE, the smallest the picture
 * translation accepts; larger pictures are returned as they are.
 */
class BlurUtils {
    fun ensureMinSize(bitmap: Bitmap): Bitmap {
        val shorter = minOf(bitmap.width, bitmap.height)
        if (shorter >= MIN_SIZE || shorter <= 0) return bitmap
        val scale = MIN_SIZE.toFloat() / shorter
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    companion object {
        const val MIN_SIZE = 100
    }
}
