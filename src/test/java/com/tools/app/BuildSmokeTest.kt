/*
 * Checks under Robolectric that ProcessUtils.isCurrentProcess accepts the main process when given
 * null and rejects the name push.
 */
package com.tools.app

import org.robolectric.RuntimeEnvironment
import com.tools.app.utils.ProcessUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {

    @Test
    fun mainProcessIsRecognised() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(ProcessUtils.isCurrentProcess(app, null))
        assertFalse(ProcessUtils.isCurrentProcess(app, "push"))
    }
}
