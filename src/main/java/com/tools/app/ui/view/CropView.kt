/*
 * A View drawn over a page picture that shows a four-corner crop frame. The points are kept in
 * bitmap coordinates. They are mapped to the view through bitmapMatrix for drawing and hit tests,
 * and touches come back through its inverse. The host sets the bitmap size before calling
 * setCropPoints(null), because the full frame is built from that size, and sets the matrix before
 * the frame is drawn. While cropping is off, nothing is drawn over the picture and touches pass
 * through.
 */
package com.tools.app.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.tools.app.common.dpToPx

/**
 * Crop frame drawn over the picture of one page: four corner points in bitmap coordinates, shown
 * through the ImageView's matrix. While cropping is on, each corner can be dragged; every move
 * reports the new points and their bounding rectangle.
 */
class CropView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * rect is the bounding box of the points, in bitmap coordinates, and points holds copies of
     * the four corners.
     */
    interface CropCallback {
        fun onCropChanged(rect: Rect, points: Array<Point>)
    }

    /**
     * When false, onDraw adds nothing and onTouchEvent returns false, so touches reach the views
     * underneath.
     */
    private var cropping = false
    private var bitmap: Bitmap? = null
    /**
     * The bitmap size bounds the dragged corners and sets the full frame.
     */
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    /**
     * When both are positive, they become the view's measured size.
     */
    private var canvasWidth = 0
    private var canvasHeight = 0
    /**
     * Corner order as fullFrame builds them: top-left, top-right, bottom-right, bottom-left; the
     * frame joins them in this order.
     */
    private var points: Array<Point>? = null
    private val bitmapMatrix = Matrix()
    /**
     * Recomputed with every setBitmapMatrix, so touch positions map back to bitmap coordinates.
     */
    private val inverse = Matrix()
    private var callback: CropCallback? = null
    /**
     * Index 0 to 3 of the corner being dragged, or -1 when there is none.
     */
    private var dragging = -1

    /**
     * Each handle is drawn at this radius, and a touch within three times it can grab a corner.
     */
    private val handleRadius = dpToPx(10f)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF2F6BFF")
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(2f)
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val maskPaint = Paint().apply { color = Color.parseColor("#66000000") }

    fun setCropState(crop: Boolean) {
        cropping = crop
        invalidate()
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        invalidate()
    }

    /**
     * This does not redraw; it must run before setCropPoints(null) for the full frame to get the
     * right size.
     */
    fun setBitmapSize(width: Int, height: Int) {
        bitmapWidth = width
        bitmapHeight = height
    }

    fun setCanvasSize(width: Int, height: Int) {
        canvasWidth = width
        canvasHeight = height
        // requestLayout makes onMeasure take up the new size.
        requestLayout()
    }

    /** Null points frame the whole bitmap. */
    fun setCropPoints(points: Array<Point>?) {
        // Each Point is copied, so dragging does not change the caller's array.
        this.points = points?.map { Point(it) }?.toTypedArray() ?: fullFrame()
        invalidate()
    }

    fun setBitmapMatrix(matrix: Matrix) {
        bitmapMatrix.set(matrix)
        bitmapMatrix.invert(inverse)
        invalidate()
    }

    fun setCropCallback(callback: CropCallback?) {
        this.callback = callback
    }

    private fun fullFrame(): Array<Point> = arrayOf(
        Point(0, 0), Point(bitmapWidth, 0), Point(bitmapWidth, bitmapHeight), Point(0, bitmapHeight)
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (canvasWidth > 0 && canvasHeight > 0) {
            setMeasuredDimension(canvasWidth, canvasHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /** The corners in view coordinates. */
    private fun viewPoints(): FloatArray? {
        val p = points ?: return null
        // Eight floats hold x then y for each of the four corners.
        val xy = FloatArray(8)
        p.forEachIndexed { i, point ->
            xy[i * 2] = point.x.toFloat()
            xy[i * 2 + 1] = point.y.toFloat()
        }
        // mapPoints rewrites the array in place into view coordinates.
        bitmapMatrix.mapPoints(xy)
        return xy
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!cropping) return
        val xy = viewPoints() ?: return
        val frame = Path().apply {
            moveTo(xy[0], xy[1])
            for (i in 1 until 4) lineTo(xy[i * 2], xy[i * 2 + 1])
            close()
        }
        // With EVEN_ODD, the frame's inside is covered by both shapes and stays unfilled, so only
        // the area outside the frame is dimmed.
        val mask = Path().apply {
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            fillType = Path.FillType.EVEN_ODD
            addPath(frame)
        }
        canvas.drawPath(mask, maskPaint)
        canvas.drawPath(frame, linePaint)
        // Each handle is a white disc with a frame-coloured outline.
        for (i in 0 until 4) {
            canvas.drawCircle(xy[i * 2], xy[i * 2 + 1], handleRadius, handlePaint)
            canvas.drawCircle(xy[i * 2], xy[i * 2 + 1], handleRadius, linePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!cropping) return false
        val p = points ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val xy = viewPoints() ?: return false
                // Picks the nearest corner, but only within three handle radii. With a radius of
                // 30px, a touch 60px from a corner grabs it, while one 100px away gives -1. The
                // view then returns false and gets no further events for that gesture.
                dragging = (0 until 4).minByOrNull {
                    Math.hypot((xy[it * 2] - event.x).toDouble(), (xy[it * 2 + 1] - event.y).toDouble())
                }?.takeIf {
                    Math.hypot((xy[it * 2] - event.x).toDouble(), (xy[it * 2 + 1] - event.y).toDouble()) <= handleRadius * 3
                } ?: -1
                return dragging >= 0
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging < 0) return false
                val pt = floatArrayOf(event.x, event.y)
                // The touch is mapped back from view to bitmap coordinates.
                inverse.mapPoints(pt)
                // A corner stays on the bitmap.
                p[dragging] = Point(pt[0].toInt().coerceIn(0, bitmapWidth), pt[1].toInt().coerceIn(0, bitmapHeight))
                invalidate()
                // For corners (10,20), (200,15), (210,300) and (5,290), the rect is
                // (5,15,210,300).
                val rect = Rect(p.minOf { it.x }, p.minOf { it.y }, p.maxOf { it.x }, p.maxOf { it.y })
                // The callback gets copies, so it cannot change the points held here.
                callback?.onCropChanged(rect, p.map { Point(it) }.toTypedArray())
                return true
            }
            // The drag ends when the finger lifts or the gesture is cancelled.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = -1
        }
        return true
    }
}
