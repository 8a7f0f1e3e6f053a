/*
 * Declares the login server's calls as Retrofit suspend functions: each posts a
 * OneKeyLoginRequestBean body and decodes the reply into a OneKeyLoginResultBean, suspending the
 * caller's coroutine until it arrives. The send, check and token calls carry the app's
 * credentials, os and login type as headers; oneKeyLogin declares none.
 */
package api

import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The login server (PhoneLoginHelper's Retrofit): SMS codes, their check, and the one-key token. */
interface VerifyApi {
    @POST("api/v1/login/sms/send")
    suspend fun sendVerifyCode(
        @Header("appKey") appKey: String,
        @Header("appSecret") appSecret: String,
        @Header("os") os: String,
        @Header("loginType") loginType: Int,
        @Body body: OneKeyLoginRequestBean,
    ): OneKeyLoginResultBean

    /**
     * Same path, headers and body as sendVerifyCode, so the server receives the same request from
     * either.
     */
    @POST("api/v1/login/sms/send")
    suspend fun requestVerifyCode(
        @Header("appKey") appKey: String,
        @Header("appSecret") appSecret: String,
        @Header("os") os: String,
        @Header("loginType") loginType: Int,
        @Body body: OneKeyLoginRequestBean,
    ): OneKeyLoginResultBean

    /**
     * Takes appId and appKey, not the appSecret that the other header calls send.
     */
    @POST("api/v1/login/sms/check")
    suspend fun checkVerifyCode(
        @Header("appId") appId: String,
        @Header("appKey") appKey: String,
        @Header("os") os: String,
        @Header("loginType") loginType: Int,
        @Body body: OneKeyLoginRequestBean,
    ): OneKeyLoginResultBean

    @POST("api/v1/login/token")
    suspend fun requestToken(
        @Header("appKey") appKey: String,
        @Header("appSecret") appSecret: String,
        @Header("os") os: String,
        @Header("loginType") loginType: Int,
        @Body body: OneKeyLoginRequestBean,
    ): OneKeyLoginResultBean

    @POST("api/v1/login/oneKey")
    suspend fun oneKeyLogin(@Body body: OneKeyLoginRequestBean): OneKeyLoginResultBean
}
