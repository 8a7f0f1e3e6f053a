/*
 * Counts down from total toward zero by interval, passing each remaining value to onTick before
 * waiting one interval.
 */
package com.tools.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

suspend fun CoroutineScope.commonCountDownJob(
    interval: Long,
    total: Long,
    onTick: (Long) -> Unit,
) {
    flow<Long> {
        // With total 250 and interval 100, this emits 250, 150 and 50.
        for (second in total downTo 0 step interval) {
            emit(second)
            delay(interval)
        }
    }.onEach { onTick(it) }.collect()
}
