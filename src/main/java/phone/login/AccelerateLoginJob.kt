/*
 * Scope extension that asks the global auth helper to pre-launch the login page; the !! throws if
 * authHelper is null.
 */
package phone.login

import auth.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import phonelogin.ui.PreLoginResultHandler

/**
 * 提前拉起号码认证页面
 */
fun CoroutineScope.accelerate() {
    AppContextHolder.authHelper!!.accelerateLoginPage(5000, PreLoginResultHandler())
}
