/*
 * Draws a centred row of rounded vertical bars as a sound level meter. setPeak records each level,
 * and onDraw draws either random bars for quiet input or three rising and falling groups for loud
 * input. startAnimation's loop only calls invalidate, so stored levels appear on its next tick;
 * stopAnimation and detaching from the window cancel it. setStyle switches between thin white bars
 * and thicker gradient bars, and recomputes the width used for centring.
 */
package com.tools.app.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.random.Random
import com.tools.app.common.dpToPx

class SoundWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private var style: Int = 0

    /**
     * Style 1 uses thin white bars. Any other value uses thick bars whose gradient is built lazily
     * in onDraw, which is why the shader is cleared here.
     */
    fun setStyle(style: Int) {
        this.style = style
        paint.shader = null
        if (style == 1) {
            barCount = 33
            spacing = dpToPx(2f)
            paint.color = Color.WHITE
            paint.strokeWidth = dpToPx(1.5f)
            totalWidth = barCount * (paint.strokeWidth + spacing) - spacing
        } else {
            barCount = 33
            spacing = dpToPx(5f)
            paint.strokeWidth = dpToPx(5f)
            totalWidth = barCount * (paint.strokeWidth + spacing) - spacing
        }
        invalidate()
    }

    private var running = false
    private var job: Job? = null
    private var barCount: Int = 33
    private var spacing: Float = dpToPx(5f)
    private val peaks = FloatArray(3)
    private val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = dpToPx(5f)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val scope = MainScope()
    private var totalWidth = 0f

    init {
        totalWidth = barCount * (paint.strokeWidth + spacing) - spacing
    }

    fun startAnimation() {
        running = true
        job?.cancel()
        job = null
        job = scope.launch {
            while (isActive) {
                invalidate()
                // Quiet frames redraw every 300 ms and loud ones every 100 ms.
                delay(if (running) 300L else 100L)
            }
        }
    }

    fun stopAnimation() {
        job?.cancel()
        job = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (style == 0 && paint.shader == null) {
            val gradient = LinearGradient(
                0f, 0f, totalWidth, 0f,
                intArrayOf(Color.parseColor("#F45BE0"), Color.parseColor("#5641D2"), Color.parseColor("#75D2F8"), Color.parseColor("#62FBDB")),
                floatArrayOf(0f, 0.25f, 0.5f, 0.75f),
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
        }
        // Moves the origin so the row is centred horizontally and y 0 sits at mid-height, so every
        // line spans −h/2 to h/2.
        canvas.translate((width - totalWidth) / 2, height / 2f)
        var x = paint.strokeWidth
        // Quiet input draws random bars; otherwise three groups rise to their peak and fall again
        if (running) {
            for (i in 0 until barCount) {
                // Heights are random within a third of the view height, capped at 40 px; for
                // example, a height of 300 gives 0–40 px.
                val y = Random.nextFloat() * (height / 3).coerceAtMost(40)
                canvas.drawLine(x, -y / 2, x, y / 2, paint)
                x += paint.strokeWidth + spacing
            }
        } else {
            for (i in 0 until 3) {
                val top = peaks[i]
                for (j in 0 until barCount / 3) {
                    // Each group has 11 bars (33/3). j 0..5 gives factors 0..5 and j 6..10 gives
                    // 4..0, each multiplied by top/5. So top 100 gives 0, 20, …, 100, …, 20, 0,
                    // with small heights raised to the stroke width.
                    val h = (top / (barCount / 6) * if (j <= barCount / 6) j else barCount / 3 - j - 1).coerceAtLeast(paint.strokeWidth)
                    canvas.drawLine(x, -h / 2, x, h / 2, paint)
                    x += paint.strokeWidth + spacing
                }
            }
        }
    }

    fun setPeak(peak: Float) {
        running = peak < 10f
        if (!running) {
            // The middle group is capped at three quarters of the view height, and each side group
            // independently gets 40–70% of that value.
            val top = peak.coerceAtMost(3f * height / 4)
            peaks[1] = top
            peaks[0] = (4..7).random() * top / 10f
            peaks[2] = top * (4..7).random() / 10f
        }
    }

    companion object
}
