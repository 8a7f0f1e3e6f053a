package com.tools.app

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
