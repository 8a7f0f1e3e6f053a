package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper
import okhttp3.Interceptor
import okhttp3.Response

/** Sends who is logging in (PhoneLoginHelper's LoginConfig and the device) with every login request. */
class RequestHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val params = PhoneLoginHelper.params
        return chain.proceed(
            chain.request().newBuilder()
                .header("package", params.firstParam())
                .header("appType", params.secondParam())
                .header("version", params.thirdParam())
                .header("channel", params.fourthParam())
                .header("language", params.language())
                .header("tk", params.key())
                .build()
        )
    }
}

/** Login answers are never served from a cache. */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Cache-Control", "no-cache").build())
}

/** Runs [next] and logs each login request with its answer's status. */
class ResponseInterceptor(private val next: Interceptor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = next.intercept(chain)
        PhoneLoginLogger.logDebug(PhoneLoginHelper.TAG, "${chain.request().url} -> ${response.code}")
        return response
    }
}
