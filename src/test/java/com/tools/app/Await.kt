package com.tools.app

import android.app.Activity
import android.view.View
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs the main looper until [condition] holds, for work that other threads hand back to it; fails after [timeoutMillis]. */
fun await(timeoutMillis: Long = 10_000, message: () -> Any = { "timed out" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end, message)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }
}

/** Lays the screen out at a phone's size, as the user sees it: nothing draws under Robolectric, and a Group shows or hides its views as it lays out. */
fun Activity.layOutScreen() {
    val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
    window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
}
