/*
 * Carries an optional Activity and an untyped payload into PayChannel.login.
 */
package com.tools.pay.platform

import android.app.Activity

data class LoginRequest(val activity: Activity? = null, val data: Any? = null)
