package com.tools.app

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * The running count-down job of each owner, and the listeners that circleCountDownJob ticks.
 */
object CountDownManager {
    val jobs = mutableMapOf<LifecycleOwner, Job?>()
    val listeners = mutableListOf<TickListener>()

    fun interface TickListener {
        fun onTick(millis: Long)
    }
}
