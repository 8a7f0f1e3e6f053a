/*
 * Wraps the pay backend's HTTP endpoints as suspend functions. Each one bridges an enqueued OkHttp
 * call to a coroutine by handing the continuation to a callback object and suspending until that
 * callback resumes it. Results flow into shared state: userState holds the latest user info for
 * observers, and PaySettings caches the user name, VIP flag, phone presence, subscription flag and
 * token. Token and version lookups fall back from a configured value to a cached value to a
 * platform lookup. refreshPurchaseState runs the purchase check on the IO dispatcher and, when it
 * reports VIP, triggers a second user-info refresh through PaySdk.
 */
package com.tools.pay

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.net.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.HttpUrl.Companion.toHttpUrl
import payment.Sku
import payment.UserInfo
import api.ApiResult
import auth.TokenProvider
import device.DeviceInfo
import core.PackageUtils
import core.PlatformRegistry

/**
 * 支付仓库
 *
 */
internal object PayRepository {

    // 全局作用域
    val scope = MainScope()

    /**
     * lifecycleScope
     */
    fun getLifecycleScope(context: Activity?): CoroutineScope {
        // A ComponentActivity gets its lifecycleScope, which is cancelled with the activity; a
        // null or any other context gets a new MainScope that lives until the caller cancels it.
        return if (null != context && context is ComponentActivity) {
            context.lifecycleScope
        } else {
            MainScope()
        }
    }

    /**
     * 用户状态
     */
    val userState = MutableStateFlow<UserInfo?>(null)

    /**
     * 获取商品列表
     */
    suspend fun fetchSkuList(configJson: String?, mustThird: Boolean): List<Sku>? {
        // 链接
        var url = "${Request.baseUrl}/api/v1/sku/skuAll"
        if (null != configJson) {
            // configJson is sent as the page query parameter; toHttpUrl and addQueryParameter
            // percent-encode it, so a JSON value with braces or spaces stays one valid parameter.
            url = url.toHttpUrl().newBuilder().addQueryParameter("page", configJson).build().toString()
        }

        // 执行请求
        val skuList: List<Sku>? = suspendCancellableCoroutine { continuation ->
            // 请求
            val request = okhttp3.Request.Builder()
                .url(url)
                .get()
                .build()
            // The coroutine stays suspended here until the callback resumes the continuation with
            // the result.
            Request.client.newCall(request).enqueue(SkuListCallback(continuation))
        }
        // Third-party platforms are queried only when the backend returned at least one SKU; every
        // non-null registered platform receives the same list and the mustThird flag.
        if (!skuList.isNullOrEmpty()) {
            // 获取三方商品列表
            PlatformRegistry.platforms.values.filterNotNull().forEach { thirdWrapper ->
                thirdWrapper.queryThirdSkus(mustThird, skuList)
            }
        }

        return skuList
    }

    /**
     * 获取版本号
     */
    fun getAppVersion(): String {
        // 是否配置了版本号
        val bts = PaySdk.payConfig.versionName
        // A non-blank configured version name wins; null or blank falls through to the package
        // manager.
        if (!bts.isNullOrBlank()) {
            return bts
        }

        // 获取
        val context = PaySdk.context
        // The looked-up name is cached in PackageUtils, so the package manager is asked again only
        // while the cached value is null; a failed lookup stores an empty string so it is not
        // retried.
        if (PackageUtils.versionName == null && null != context) {
            try {
                PackageUtils.versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Throwable) {
                e.printStackTrace()
                PackageUtils.versionName = ""
            }
        }

        return PackageUtils.versionName ?: ""
    }

    /**
     * 刷新用户状态
     */
    suspend fun fetchUserInfo(): UserInfo? {
        // 链接
        var url = "${Request.baseUrl}/api/v1/user/info"

        // 执行请求
        val userInfo: UserInfo? = suspendCancellableCoroutine { continuation ->
            // 请求
            val request = okhttp3.Request.Builder()
                .url(url)
                .get()
                .build()
            Request.client.newCall(request).enqueue(UserInfoCallback(continuation))
        }

        // 缓存数据
        if (userInfo != null) {
            // A successful fetch publishes the user to userState and mirrors the name, the VIP
            // flag and whether a non-blank phone exists into PaySettings.
            userState.value = userInfo
            PaySettings.userName = userInfo.userName
            PaySettings.isVip = userInfo.isVip
            PaySettings.hasPhone = !userInfo.phone.isNullOrBlank()
        } else {
            // A failed or empty fetch clears the observed user and the VIP flag but leaves the
            // cached name and phone flag as they were.
            userState.value = null
            PaySettings.isVip = false
        }

        return userInfo
    }

    /**
     * 获取token
     */
    fun getToken(): String {
        // 是否被缓存
        val tokenCache = PaySettings.token
        // Lookup order is the cached token, then the token passed in the config (cached on first
        // use), then TokenProvider.
        if (!tokenCache.isNullOrBlank()) {
            return tokenCache
        }

        // 是否被传递
        val token = PaySdk.payConfig.token
        if (!token.isNullOrBlank()) {
            // 缓存数据
            PaySettings.token = token
            return token
        }

        // 获取Token
        val tk = try {
            // 获取Token
            TokenProvider.getToken(PaySdk.context)
        } catch (e: Throwable) {
            // 打印错误信息
            Log.e("PaySdk", "baseLibrary getTK error $e")
            // 设备标识与包名
            val content = DeviceInfo.getDeviceId(PaySdk.context) + PaySdk.context.packageName
            // 生成备用token
            PackageUtils.hash(content)
        }
        // 缓存数据
        PaySettings.token = tk

        // If TokenProvider throws, a hash of the device id plus the package name is used instead.
        // The resulting value is cached either way, and a null becomes an empty string. Because
        // blank cached tokens are skipped above, the next call walks the chain again.
        return tk ?: ""
    }

    /**
     * 取消支付
     */
    suspend fun cancelSubscription(): Boolean {
        // 链接
        var url = "${Request.baseUrl}/api/v1/user/cancel"
        // 请求参数
        val params = emptyMap<String, String>()

        // 执行请求
        val response = suspendCancellableCoroutine<ApiResult<Any>?> { continuation ->
            // 请求
            val request = okhttp3.Request.Builder()
                .url(url)
                .get()
                .build()
            Request.client.newCall(request).enqueue(CancelCallback(continuation))
        }

        // Only ApiResult.isSuccess counts as a cancellation; then the local subscribed flag is
        // cleared. A network failure or unsuccessful result returns false and leaves settings
        // untouched.
        if (null != response && response.isSuccess()) {
            PaySettings.setSubscribed(false)
            return true
        }

        return false
    }

    /**
     * 刷新购买状态
     */
    suspend fun refreshPurchaseState(): Boolean {
        // 执行校验
        val isVip = withContext(Dispatchers.IO) {
            // The purchase check runs on the IO dispatcher instead of the caller's dispatcher, and
            // only a VIP result triggers a fresh user-info fetch.
            Request.checkPurchase()
        }
        // 二次更新用户信息
        if (isVip) {
            PaySdk.fetchUserInfo()
        }

        return isVip
    }

    /**
     * 上报设备标识
     */
    suspend fun updateOaid() {
        val params = mapOf("oaid" to DeviceInfo.getDeviceId(PaySdk.context))
        // The upload's result is awaited but discarded, so the caller only learns that the request
        // finished.
        suspendCancellableCoroutine<ApiResult<Any>?> { continuation ->
            val request = okhttp3.Request.Builder()
                .url("${Request.baseUrl}/api/v1/user/oaid")
                .post(core.RequestBodies.fromMap(params))
                .build()
            Request.client.newCall(request).enqueue(CancelCallback(continuation))
        }
    }

    /**
     * 会员是否有效
     */
    suspend fun isVipActive(): Boolean = fetchUserInfo()?.isVip == true
}
