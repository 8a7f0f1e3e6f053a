/*
 * Top-level Android view helpers for unit conversion, toasts, context unwrapping, inset lookup,
 * click throttling, Glide image loading, listener wiring, touch scaling, rounded clipping and
 * price formatting. Every toast goes through showToastAsync, then runOnMainThread, then the
 * private showToast. showToast keeps a single currentToast slot, so each new toast cancels the one
 * before it. Image loading and getActivityFromView both use findFragmentActivity to reach a
 * lifecycle owner from a view's context. The two click-throttle functions store the last click
 * time under the same view tag, so they share one timestamp per view.
 */
package com.tools.app.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Paint
import android.os.Looper
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.tools.app.appContext
import com.tools.app.base.R
import com.tools.app.mainHandler
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.absoluteValue

/**
 * Shared formatter for formatPrice. It shows at most two decimals and drops trailing zeros, and it
 * cuts extra digits toward zero instead of rounding them.
 */
private val decimalFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.DOWN
}

/**
 * Holds the last toast shown. Only showToast touches it, and showToast runs on the main thread
 * through runOnMainThread.
 */
private var currentToast: Toast? = null

fun TextView.setStrikeThrough(isStrikeThrough: Boolean) {
    // Sets or clears only the strike-through bit, so other paint flags such as underline stay as
    // they were.
    if (isStrikeThrough) {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * Converts with the system display metrics rather than any Context, so the result does not depend
 * on a Context's configuration.
 */
fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
    )
}

/**
 * The float result is cut off, not rounded: at density 2.625, 1 dp becomes 2.625 and returns 2.
 */
fun dpToPxInt(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
}

private fun showToast(
    msg: CharSequence,
    duration: Int,
    gravity: Int,
) {
    // Cancelling first means a quick series of toasts replaces one another instead of queuing.
    currentToast?.cancel()
    currentToast = Toast.makeText(
        appContext, msg, duration
    )
    val view = LayoutInflater.from(appContext).inflate(R.layout.view_toast, null)
    val contentView = view.findViewById<TextView>(R.id.toast_content)
    contentView.text = msg
    // This gravity only aligns the text inside the custom layout. The toast itself is always
    // centred on screen, as set below.
    contentView.gravity = gravity
    currentToast?.apply {
        this.view = view
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}

fun findFragmentActivity(context: Context?): FragmentActivity? {
    var currentContext = context
    // Walks down the wrapper chain until it finds an activity. A null input, or any context that
    // is neither theme wrapper type, ends the walk with null. Both wrapper classes are checked
    // because the AppCompat one does not extend the platform one.
    while (currentContext !is FragmentActivity) {
        when (currentContext) {
            is AppCompatContextThemeWrapper -> {
                currentContext = currentContext.baseContext
            }

            is ContextThemeWrapper -> {
                currentContext = currentContext.baseContext
            }

            else -> {
                return null
            }
        }
    }
    return currentContext
}

fun FragmentActivity.getSystemBarsHeight(): Int {
    // Returns only the bottom system-bar inset. It returns 0 when the content view has no root
    // insets yet, for example before the view is attached.
    val windowInsets = getWindowInsets() ?: return 0
    return windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
}

fun View.isFastClick(intervalMillis: Long): Boolean {
    val key = R.id.tag_last_click_time
    val lastClickTime = getTag(key)
    val currentTime = System.currentTimeMillis()
    // The timestamp is stored even on a fast click, so taps that keep coming faster than the
    // interval keep being rejected. With 500 ms, taps at 1000, 1300 and 1700 give false, true,
    // true. absoluteValue also treats a clock that moved backwards as a short gap.
    val isFast = lastClickTime is Long && (currentTime - lastClickTime).absoluteValue < intervalMillis
    setTag(key, currentTime)
    return isFast
}

/**
 * Same logic and same tag key as isFastClick, so using both on one view shares a single timestamp.
 */
fun View.isFastClickAgain(intervalMillis: Long): Boolean {
    val key = R.id.tag_last_click_time
    val lastClickTime = getTag(key)
    val currentTime = System.currentTimeMillis()
    val isFast = lastClickTime is Long && (currentTime - lastClickTime).absoluteValue < intervalMillis
    setTag(key, currentTime)
    return isFast
}

@SuppressLint("CheckResult")
fun ImageView.loadImage(
    url: String?,
    placeholderResId: Int = 0,
    lifecycleOwner: LifecycleOwner? = null
) {
    // The owner is taken from the explicit argument first, then the view tree owner, then the
    // hosting activity.
    val owner = lifecycleOwner ?: (findViewTreeLifecycleOwner() ?: (getActivityFromView() as? LifecycleOwner))
    //如果当前页面已经销毁，显示则使用ApplicationContext加载
    val canLoad = owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) ?: false
    // A missing owner, or a state below CREATED (DESTROYED or INITIALIZED), falls back to the
    // application context, so the request is not bound to that page's lifecycle.
    if (canLoad){
        Glide.with(this)
            .load(url)
            .placeholder(placeholderResId)
            .dontAnimate()
            .into(this)
    } else {
        Glide.with(appContext)
            .load(url)
            .placeholder(placeholderResId)
            .dontAnimate()
            .into(this)
    }
}

@SuppressLint("CheckResult")
fun ImageView.loadCircleImage(
    url: String?,
    placeholderResId: Int = 0,
    lifecycleOwner: LifecycleOwner? = null
) {
    // Same owner lookup and fallback as loadImage, with a circular crop applied in both branches.
    val owner = lifecycleOwner ?: (findViewTreeLifecycleOwner() ?: (getActivityFromView() as? LifecycleOwner))
    //如果当前页面已经销毁，显示则使用ApplicationContext加载
    val canLoad = owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) ?: false
    if (canLoad){
        Glide.with(this)
            .load(url)
            .transform(CircleCrop())
            .placeholder(placeholderResId)
            .dontAnimate()
            .into(this)
    } else {
        Glide.with(appContext)
            .load(url)
            .transform(CircleCrop())
            .placeholder(placeholderResId)
            .dontAnimate()
            .into(this)
    }
}

private fun invokeClick(listener: (View) -> Unit, it: View) {
    listener.invoke(it)
}

/**
 * Null entries are skipped. Each non-null view gets its own listener, and all of them forward to
 * the same lambda.
 */
fun setClickListeners(views: Array<View?>, listener: (View) -> Unit) {
    views.forEach {
        it?.setOnClickListener { invokeClick(listener, it) }
    }
}

fun setLongClickListeners(views: Array<View?>, listener: View.OnLongClickListener) {
    views.forEach {
        it?.setOnLongClickListener(listener)
    }
}

fun runOnMainThread(runnable: Runnable) {
    // On the main thread the runnable runs synchronously before this function returns. From any
    // other thread it is only queued, so the caller carries on first.
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        runnable.run()
    } else {
        mainHandler.post(runnable)
    }
}

fun showToastById(
    stringResId: Int,
    gravity: Int = Gravity.LEFT,
) {
    // Resolves the text through the application context, then follows the same main-thread path as
    // showToastAsync.
    showToastAsync(appContext.getString(stringResId), gravity)
}

fun showToastAsync(
    content: CharSequence,
    gravity: Int = Gravity.LEFT,
    length: Int = Toast.LENGTH_LONG,
) {
    runOnMainThread {
        showToast(content, length, gravity)
    }
}

fun FragmentActivity.getWindowInsets(): WindowInsetsCompat? {
    return ViewCompat.getRootWindowInsets(findViewById<View>(android.R.id.content))
}

fun View.addClickScale(
    scaleFactor: Float = 0.9f,
    durationMillis: Long = 150L,
) {
    // Replaces any existing touch listener on the view. Returning onTouchEvent keeps the view's
    // normal press and click handling working while the scale animation runs.
    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                animate()
                    .scaleX(scaleFactor)
                    .scaleY(scaleFactor)
                    .setDuration(durationMillis)
                    .start()
            }

            // Cancel is handled too, so a gesture taken over by a parent still returns the view to
            // full size.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(durationMillis)
                    .start()
            }
        }
        onTouchEvent(event)
    }

}

fun View.setRoundCorners(cornerRadiusDp: Float) {
    this.clipToOutline = true
    this.outlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Width, height and radius are read each time the outline is requested, so the clip
            // follows later size changes once the outline is recomputed.
            outline?.setRoundRect(0, 0, this@setRoundCorners.width, this@setRoundCorners.height, dpToPx(cornerRadiusDp))
        }
    }
}

fun View.getActivityFromView(): FragmentActivity? {
    return findFragmentActivity(context)
}

fun formatPrice(value: Long): String {
    // The value is treated as hundredths: 12345 gives 123.45, 12340 gives 123.4 and 12300 gives
    // 123.
    return decimalFormat.format(value / 100.0)
}

