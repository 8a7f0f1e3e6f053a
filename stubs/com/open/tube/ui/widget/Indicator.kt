package com.open.tube.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for the page indicator of com.open.tube (not served): a row of dots, one per page
 * (total), the current one filled blue and the others grey.
 */
class Indicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var total = 0
        set(value) {
            field = value
            invalidate()
        }

    var current = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 4f
        val step = radius * 4
        val start = (width - step * (total - 1)) / 2
        for (i in 0 until total) {
            paint.color = if (i == current) Color.parseColor("#2F6BFF") else Color.LTGRAY
            canvas.drawCircle(start + i * step, height / 2f, radius, paint)
        }
    }
}
