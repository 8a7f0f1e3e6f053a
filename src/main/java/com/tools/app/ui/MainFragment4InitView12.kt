/*
 * Callback that ignores its Boolean argument and hands the stored path, possibly null, to the
 * fragment's path handler.
 */
package com.tools.app.ui

class MainFragment4InitView12(
    private val fragment: MainFragment4,
    private val path: String?,
) : (Boolean) -> Unit {
    override fun invoke(save: Boolean) {
        MainFragment4.accessHandlePath(fragment, path)
    }
}
