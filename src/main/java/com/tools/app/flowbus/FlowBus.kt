package com.tools.app.flowbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * App-wide event bus. An event has a key (a String, or any other object named by its class) and a
 * value (the key itself when none is given). Observers get values on the main thread while their
 * owner lives; a sticky observer also gets the last value posted before it started observing.
 */
object FlowBus {
    private val events = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val stickyEvents = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    private fun keyOf(key: Any) = key as? String ?: key.javaClass.simpleName

    private fun flow(key: Any, sticky: Boolean) = (if (sticky) stickyEvents else events).getOrPut(keyOf(key)) {
        MutableSharedFlow(if (sticky) 1 else 0, 64, BufferOverflow.DROP_OLDEST)
    }

    fun post(key: Any, value: Any = key) {
        flow(key, false).tryEmit(value)
        flow(key, true).tryEmit(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> observe(owner: LifecycleOwner, key: Any, sticky: Boolean = false, block: (T) -> Unit): Job {
        val flow = flow(key, sticky)
        return owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            flow.collect { block(it as T) }
        }
    }
}

fun post(key: Any, value: Any = key) = FlowBus.post(key, value)

fun postEvent(key: Any, value: Any = key) = FlowBus.post(key, value)

fun <T> LifecycleOwner.observe(key: Any, isSticky: Boolean = false, block: (T) -> Unit) =
    FlowBus.observe(this, key, isSticky, block)

fun <T> LifecycleOwner.observeEvent(key: Any, isSticky: Boolean = false, block: (T) -> Unit) =
    FlowBus.observe(this, key, isSticky, block)

fun <T> LifecycleOwner.bus(key: Any, isSticky: Boolean = false, onEvent: (T) -> Unit) =
    FlowBus.observe(this, key, isSticky, onEvent)
