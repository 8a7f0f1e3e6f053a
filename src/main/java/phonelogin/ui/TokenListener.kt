/*
 * Receives the one-key login SDK's token callbacks for an activity. On success it closes the
 * loading indicator, parses the result, reports that the auth page was shown, and posts the access
 * token to VerifyApi, handing the outcome to the success or failure handler. On failure it reports
 * through PhoneLoginHelper's callback according to whether the auth page was shown, falls back to
 * the note login screen for error codes, and tears down the auth page. Both paths share
 * AppContextHolder state: the loading dialog, the page-shown flag, the token and the auth helper.
 */
package phonelogin.ui

import android.app.Activity
import api.VerifyApi
import auth.AppContextHolder
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import phone.login.LoginTokenSuccessHandler
import phone.login.OneKeyLoginFailureHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal  class TokenListener(private val activity: Activity) : TokenResultListener {
    override fun onTokenSuccess(token: String) {
        // A registered load-dialog callback takes precedence; otherwise the shared dialog is
        // dismissed and cleared so that it is not dismissed twice.
        val loadDialogCallback = PhoneLoginHelper.mLoadDialogCallback
        if (loadDialogCallback != null) {
            loadDialogCallback.hideLoading()
        } else {
            if (AppContextHolder.loadingDialog != null) {
                AppContextHolder.loadingDialog!!.dismiss()
                AppContextHolder.loadingDialog = null
            }
        }
        try {
            val resultToken: TokenRet = TokenRet.fromJson(token)
            // Both blocks test the same code, so a matching result both marks the page as shown
            // and starts the login request.
            if ("" == resultToken.code) {
                PhoneLoginHelper.mPlCallback?.onLoginPageShown()
                PhoneLoginLogger.logInfo("唤起授权页成功：$token")
                AppContextHolder.oneKeyPageShown = true
            }
            if ("" == resultToken.code) {
                PhoneLoginLogger.logInfo("" + resultToken.code)
                AppContextHolder.token = resultToken.token
                val body: OneKeyLoginRequestBean = OneKeyLoginRequestBean()
                body.accessToken = AppContextHolder.token
                // Without a Retrofit instance no request is sent, but the log and the listener
                // removal below still run.
                val verifyApi: VerifyApi? = PhoneLoginHelper.mRetrofit?.create(VerifyApi::class.java)
                if (verifyApi != null) {
                    val scope = MainScope()
                    val mainDispatcher = Dispatchers.Main
                    val loginRequest = RequestDsl()
                    loginRequest.request = { verifyApi.oneKeyLogin(body) }
                    loginRequest.onSuccess = LoginTokenSuccessHandler(activity)
                    loginRequest.onFailure = OneKeyLoginFailureHandler(activity)
                    // Runs the request; the result is handed over on the main thread, errors go to onFailure.
                    scope.launch(CoroutineExceptionHandler { _, throwable -> loginRequest.onFailure?.invoke(throwable) }) {
                        // MainScope runs on the main dispatcher, so the request lambda starts
                        // there; if it throws, onSuccess is skipped and the exception reaches
                        // onFailure through the handler.
                        val result = loginRequest.request?.invoke()
                        withContext(mainDispatcher) {
                            loginRequest.onSuccess?.invoke(result)
                        }
                    }
                }
                PhoneLoginLogger.logDebug(
                    "PhoneLoginHelper",
                    "token = " + if (AppContextHolder.token.isNullOrEmpty()) "<empty>" else "<hidden>"
                )
                // Detaches this listener from the auth helper once the token has been handled.
                AppContextHolder.authHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            PhoneLoginLogger.logError("PhoneLoginHelper", "onTokenSuccess catch Exception" + e.message)
            e.printStackTrace()
            // Any parsing or setup exception sends the user to the note login screen instead.
            NoteLoginLauncher.launchNoteLogin(activity)
        }
    }

    override fun onTokenFailed(token: String) {
        PhoneLoginLogger.logError("PhoneLoginHelper", "onTokenFailed：$token")
        val loadDialogCallback = PhoneLoginHelper.mLoadDialogCallback
        if (loadDialogCallback != null) {
            loadDialogCallback.hideLoading()
        } else {
            if (AppContextHolder.loadingDialog != null) {
                AppContextHolder.loadingDialog!!.dismiss()
                AppContextHolder.loadingDialog = null
            }
        }
        AppContextHolder.authHelper?.hideLoginLoading()
        try {
            val tokenRet: TokenRet? = TokenRet.fromJson(token)
            // A null parse result also takes this branch and is reported with code -2 and an empty
            // message.
            if ("" != tokenRet?.code) {
                if (AppContextHolder.oneKeyPageShown) {
                    PhoneLoginHelper.mPlCallback
                        ?.onLoginFail(
                            "one_key_login", tokenRet?.code ?: "-2",
                            tokenRet?.code ?: "-2", tokenRet?.msg ?: ""
                        )
                } else {
                    PhoneLoginHelper.mPlCallback?.onOneKeyLoginPageFail(tokenRet?.code ?: "-2", tokenRet?.msg ?: "")
                }
                NoteLoginLauncher.launchNoteLogin(activity)
            } else {
                // A matching code is reported as the user closing the one-key page, and no
                // fallback screen is opened.
                PhoneLoginHelper.mPlCallback?.onUserClose("one_key_login")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            PhoneLoginLogger.logError("PhoneLoginHelper", "onTokenFailed catch Exception：" + e.message)
            NoteLoginLauncher.launchNoteLogin(activity)
        }
        // This teardown runs on every path because the catch does not rethrow, so the next attempt
        // starts with the page-shown flag cleared.
        AppContextHolder.oneKeyPageShown = false
        AppContextHolder.authHelper?.quitLoginPage()
        AppContextHolder.authHelper?.setAuthListener(null)
    }
}
