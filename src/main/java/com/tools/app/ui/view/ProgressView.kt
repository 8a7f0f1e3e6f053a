/*
 * Draws a filled rounded rectangle the size of the view and clips it to the progress fraction of
 * the width, so only the left part shows. The color, progress and corner radius can be changed at
 * runtime, and each setter redraws the view.
 */
package com.tools.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tools.app.common.dpToPx

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()

    /**
     * Fraction of the width, 0 to 1. For example, with a width of 400 px, 0.25 clips at 100 px,
     * leaving a straight right edge until progress reaches 1.
     */
    private var progress: Float = 0f

    private var radius: Float = 0f

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        radius = dpToPx(12f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 根据进度绘制进度条
        canvas.clipRect(0f, 0f, progress * width, height.toFloat())
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            radius,
            radius,
            paint
        )
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }
}
