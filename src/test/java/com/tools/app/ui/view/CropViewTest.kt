/*
 * Checks CropView's touch handling under Robolectric: the test sets a bitmap size and a screen
 * matrix, sends touches through one helper, and records what the crop callback reports.
 */
package com.tools.app.ui.view

import android.app.Application
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropViewTest {

    /**
     * Both times and the meta state are 0; the result of onTouchEvent is returned so a test can
     * assert whether a touch was taken.
     */
    private fun touch(view: CropView, action: Int, x: Float, y: Float) =
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun draggingACornerMovesItWithinTheBitmapAndReportsIt() {
        val view = CropView(RuntimeEnvironment.getApplication())
        var reported: Pair<Rect, List<Point>>? = null
        view.setCropCallback(object : CropView.CropCallback {
            override fun onCropChanged(rect: Rect, points: Array<Point>) {
                reported = rect to points.toList()
            }
        })
        view.setBitmapSize(100, 80)
        // Screen points are twice bitmap points, so each touch below halves to a bitmap position.
        view.setBitmapMatrix(Matrix().apply { setScale(2f, 2f) })

        // Cropping off: touches are not taken and nothing is reported.
        view.setCropState(false)
        view.setCropPoints(null)
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 0f, 0f))
        assertNull(reported)

        // No points frame the whole bitmap; the top-left corner is dragged past the left edge.
        view.setCropState(true)
        touch(view, MotionEvent.ACTION_DOWN, 2f, 2f)
        // (-40, 60) halves to (-20, 30); the expected corner (0, 30) keeps y and clamps x to the
        // left edge.
        touch(view, MotionEvent.ACTION_MOVE, -40f, 60f)
        touch(view, MotionEvent.ACTION_UP, -40f, 60f)
        assertEquals(listOf(Point(0, 30), Point(100, 0), Point(100, 80), Point(0, 80)), reported!!.second)
        // The expected rect equals the bounds of the four reported points.
        assertEquals(Rect(0, 0, 100, 80), reported!!.first)

        // A touch far from every corner drags nothing.
        reported = null
        // (100, 80) halves to (50, 40), the centre of the bitmap.
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 100f, 80f))
        touch(view, MotionEvent.ACTION_MOVE, 120f, 90f)
        assertNull(reported)
    }
}
