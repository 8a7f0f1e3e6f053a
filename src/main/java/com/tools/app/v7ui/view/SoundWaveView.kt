/*
 * Draws a row of rounded vertical bars centred in the view, redrawn by a main-thread coroutine
 * that calls invalidate on a fixed delay. setPeak picks the mode: a level below 10 gives random
 * bar heights each frame, otherwise three triangular peaks. setStyle sets stroke width, gap and
 * the row width that the gradients span, so applyShader should follow setStyle. stop, or detaching
 * from the window, ends the loop.
 */
package com.tools.app.v7ui.view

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

class SoundWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Any other style value is treated like STYLE_LINE.
     */
    companion object {
        const val STYLE_LINE: Int=0
        const val STYLE_VOICE_ISLAND: Int=1
        const val STYLE_FLASHLIGHT: Int=2
        const val STYLE_HELIX: Int=3
    }
    private val paint: Paint = Paint()

    private var barCount = 33
    private var strokeGap = dpToPx(5f)
    private var running = false
    /**
     * Peak heights in pixels; all zero until the first level of 10 or more, so bars then sit at
     * stroke width.
     */
    private var peaks = FloatArray(3)
    private var totalWidth=0f
    private var job: Job? = null
    private val scope = MainScope()
    init {
        paint.isAntiAlias=true
        paint.strokeWidth = dpToPx(5f)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // With 5dp strokes and gaps: (5 + 5) * 33 - 5 = 325dp.
        totalWidth = (paint.strokeWidth + strokeGap) * barCount - strokeGap
    }
    fun applyShader(style:Int)
    {
        when(style)
        {
            STYLE_FLASHLIGHT-> {
                paint.shader = LinearGradient(
                    0f, 0f, totalWidth, 0f,
                    Color.RED, Color.RED,
                    Shader.TileMode.CLAMP
                )
            }
            STYLE_HELIX-> {
                paint.shader = LinearGradient(
                    0f, 0f, totalWidth, 0f,
                    intArrayOf(
                        Color.parseColor("#D61AF5"),
                        Color.parseColor("#E5CBFF"),
                        Color.parseColor("#D61AF5")
                    ),
                    floatArrayOf(0f, 0.5f, 0.75f),
                    Shader.TileMode.CLAMP
                )
            }
            else->{
                paint.shader = LinearGradient(
                    0f, 0f, totalWidth, 0f,
                    intArrayOf(
                        Color.parseColor("#4687f7"),
                        Color.parseColor("#67abf8"),
                        Color.parseColor("#91d5fb"),
                        Color.parseColor("#4c8ef7")
                    ),
                    floatArrayOf(0f, 0.25f, 0.5f, 0.75f),
                    Shader.TileMode.CLAMP
                )
            }
        }
    }

    fun start(){
        running=true
        // Cancelling first keeps repeated calls from leaving two loops running.
        job?.cancel()
        job=null
        job =scope.launch {
            while (isActive)
            {
                invalidate()
                // 300ms between frames in random mode, 100ms in peak mode; setPeak alone changes
                // running afterwards.
                delay(if (running) 300 else 100)
            }
        }

    }
    fun stop(){
        job?.cancel()
        job=null
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Built only when no shader exists, so one applied earlier is kept.
        if (style== STYLE_LINE && paint.shader==null)
        {
            paint.shader = LinearGradient(
                0f, 0f, totalWidth, 0f,
                intArrayOf(
                    Color.parseColor("#4687f7"),
                    Color.parseColor("#67abf8"),
                    Color.parseColor("#91d5fb"),
                    Color.parseColor("#4c8ef7")
                ),
                floatArrayOf(0f, 0.25f, 0.5f, 0.75f),
                Shader.TileMode.CLAMP
            )
        }
        // 中心对称绘制
        val centerX = width / 2f
        val centerY = height / 2f

        // After this, y = 0 is the vertical centre, so each bar runs from -barHeight/2 to
        // +barHeight/2.
        val startX = centerX - totalWidth / 2f
        canvas.translate(startX, centerY)
        var startX2=paint.strokeWidth

        if (running) {
            // Each bar gets a random height below min(height / 3, 40) pixels, with height / 3 in
            // integer division.
            repeat(barCount) { i ->
                val barHeight = (height/3).coerceAtMost(40)*Random.nextFloat()

                canvas.drawLine(startX2, -barHeight / 2, startX2, barHeight / 2, paint)
                startX2 += paint.strokeWidth + strokeGap
            }
        }else{
            // Three groups of 11 bars, one per peak. Bar i gets peak / 5 times
            // 0,1,2,3,4,5,4,3,2,1,0; with a 50px peak bar 6 is 40px, and zero bars rise to the
            // stroke width.
            repeat(3) {j->
                val h=peaks[j]
                repeat(barCount/3) { i ->
                    val barHeight = (h / (barCount/6) * (if (i<=barCount/6) i else (barCount/3-i-1))).coerceAtLeast(paint.strokeWidth)
                    canvas.drawLine(startX2, -barHeight / 2, startX2, barHeight / 2, paint)
                    startX2 += paint.strokeWidth + strokeGap
                }
            }
        }

    }

    /**
     * Example: level 80 in a 100px view caps the middle peak at 75px and gives side peaks of 30 to
     * 52.5px; lower levels leave peaks unchanged.
     */
    fun setPeak(peak: Float) {
        running=peak<10
        if (!running) {
            val h = peak.coerceAtMost(height*3f/4)
            peaks[1] =h
            peaks[0] = (4..7).random()*h/10f
            peaks[2] = (4..7).random()*h/10f
        }
    }
    private var style:Int=0
    /**
     * All styles keep 33 bars; voice island uses white 1.5dp strokes with 2dp gaps, (1.5 + 2) * 33
     * - 2 = 113.5dp. An existing shader keeps its old width.
     */
    fun setStyle(style: Int) {
        this.style=style
        when(style)
        {
            STYLE_VOICE_ISLAND->{
                barCount = 33
                strokeGap = dpToPx(2f)
                paint.color = Color.WHITE
                paint.strokeWidth = dpToPx(1.5f)
                totalWidth = (paint.strokeWidth + strokeGap) * barCount - strokeGap
            }
            STYLE_FLASHLIGHT->{
                barCount = 33
                strokeGap = dpToPx(5f)
                paint.strokeWidth = dpToPx(5f)
                totalWidth = (paint.strokeWidth + strokeGap) * barCount - strokeGap
            }
            STYLE_HELIX->{
                barCount = 33
                strokeGap = dpToPx(5f)
                paint.strokeWidth = dpToPx(5f)
                totalWidth = (paint.strokeWidth + strokeGap) * barCount - strokeGap
            }
            else->{
                barCount = 33
                strokeGap = dpToPx(5f)
                paint.strokeWidth = dpToPx(5f)
                totalWidth = (paint.strokeWidth + strokeGap) * barCount - strokeGap
            }
        }
        invalidate()
    }
}
