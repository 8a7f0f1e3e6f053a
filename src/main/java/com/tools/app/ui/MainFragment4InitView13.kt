/*
 * Permission callback that launches the fragment's picture launcher with true only for the
 * "PICTURE" string; any other value does nothing.
 */
package com.tools.app.ui

class MainFragment4InitView13(
    private val fragment: MainFragment4,
) : (String) -> Unit {
    override fun invoke(permission: String) {
        if (permission == "PICTURE") {
            MainFragment4.accessPictureLauncher(fragment).launch(true)
        }
    }
}
