/*
 * Callback taking an optional error that ignores it and drops the lifecycle owner's entry from the
 * job map.
 */
package com.tools.app

import androidx.lifecycle.LifecycleOwner

internal class CircleCountDownCleanup(
    private val lifecycleOwner: LifecycleOwner,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        CountDownManager.jobs[lifecycleOwner] = null
        CountDownManager.jobs.remove(lifecycleOwner)
    }

}
