/*
 * Receives the result of the environment check made at start-up: a failure is only logged, and a
 * success is parsed and, for one result code, starts accelerate() in the background.
 */
package phonelogin.ui

import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import phone.login.accelerate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 初始化时检查环境的回调
 */
class PhoneTokenListener : TokenResultListener {


    override fun onTokenFailed(s: String) {
        PhoneLoginLogger.logError("PhoneLoginHelper", "初始化时检查环境失败 checkEnvAvailable false：$s")
    }

    override fun onTokenSuccess(s: String) {
        try {
            PhoneLoginLogger.logInfo("初始化时检查环境成功 checkEnvAvailable true：$s")
            val tokenRet = TokenRet.fromJson(s)
            // Success results with any other code are logged and then ignored.
            when (tokenRet.code) {
                "600024" -> {
                    // 在 MainScope 中启动协程执行后续任务
                    MainScope().launch(Dispatchers.IO) { accelerate() }
                }
            }
        } catch (e: Exception) {
            // A string that TokenRet cannot parse ends here and is printed, not passed back to the
            // SDK caller.
            e.printStackTrace()
        }
    }
}
