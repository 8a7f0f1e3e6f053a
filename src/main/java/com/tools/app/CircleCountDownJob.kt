package com.tools.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

// Ticks every 100 ms for up to ten days and notifies every registered listener on each tick.
suspend fun CoroutineScope.circleCountDownJob() {
    flow<Long> {
        for (second in 864000000L downTo 0 step 100L) {
            emit(second)
            delay(100L)
        }
    }.onEach {
        CountDownManager.listeners.forEach {
            // Every listener gets the fixed 100 ms step; the emitted remaining value is ignored.
            it.onTick(100L)
        }
    }.collect()
}
