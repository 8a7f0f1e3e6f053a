/*
 * Keeps a list of the live activities. onActivityCreated appends each activity and
 * onActivityDestroyed drops it, so the last entry is the newest one still alive. The callbacks and
 * the public methods all share this one plain list.
 */
package com.tools.app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app's live activities in creation order; App registers it.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    /**
     * Null when no activity is alive.
     */
    fun current(): Activity? = activities.lastOrNull()

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every live activity, newest first. */
    fun finishAll() {
        // reversed() returns a copy, so removals during the loop can't disturb it. The list is
        // then emptied at once rather than waiting for each onActivityDestroyed.
        activities.reversed().forEach { it.finish() }
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        remove(activity)
    }
}
