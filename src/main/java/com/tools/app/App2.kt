package com.tools.app

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tools.app.common.ActivityTracker

/**
 * Holds the Application for code that has no Context at hand. App.attachBaseContext and
 * App.onCreate set it up.
 */
object App2 {
    lateinit var app: Application
        private set

    fun setup(app: Application) {
        this.app = app
    }

    /** The activity on top, or the Application when none is running. */
    fun current(): Context = ActivityTracker.current() ?: app
}

/** Reaches the Application from Java code. */
object AppContext {
    @JvmStatic
    fun get(): Context = App2.app
}

val appContext: Context get() = App2.app

val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
