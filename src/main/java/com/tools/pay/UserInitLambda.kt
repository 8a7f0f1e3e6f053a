/*
 * Initializes the user: on a first launch it runs Request.needsLogout on the IO dispatcher, then
 * fetches user info and passes it with the login state to the listener on the main thread.
 */
package com.tools.pay

import com.tools.pay.net.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payconfig.InitListener
import logging.AppLogger

class UserInitLambda(private val callback: InitListener?) {
    suspend fun execute() {
        if (PaySettings.isFirstOpen) {
            AppLogger.log("is first open, ensure logout")
            withContext(Dispatchers.IO) {
                Request.needsLogout()
            }
            PaySettings.isFirstOpen = false
        }
        AppLogger.log("init user")
        val userInfo = PayRepository.fetchUserInfo()
        withContext(Dispatchers.Main) {
            callback?.onInit(PaySettings.loggedIn, userInfo)
        }
    }
}
