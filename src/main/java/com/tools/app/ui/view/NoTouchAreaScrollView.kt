/*
 * Ignores touches that land within a set height from the view's top, so that strip neither scrolls
 * nor claims the gesture. Below it, the ScrollView handles touches as usual.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class NoTouchAreaScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ScrollView(context, attrs) {
    /**
     * In pixels, like MotionEvent y. At 0 the whole view is touchable.
     */
    private var noTouchAreaHeight: Float = 0f

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 获取触摸的y坐标
        val y = event!!.y
        // 如果触摸点在隔离区域内，不处理事件，否则调用父类方法处理事件
        return if (y < noTouchAreaHeight) {
            false
        } else super.onTouchEvent(event)
    }

    fun setNoTouchAreaHeight(height: Float) {
        noTouchAreaHeight = height
    }
}
