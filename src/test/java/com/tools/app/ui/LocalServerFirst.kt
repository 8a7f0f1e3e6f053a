package com.tools.app.ui

import localserver.LocalServer
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Points the app at the local server (the setting `app.server`) before Robolectric creates the app for any
 * test: the app reads the setting once, when its classes load, and test classes share those classes.
 */
class LocalServerFirst : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        LocalServer.forApp()
    }
}
