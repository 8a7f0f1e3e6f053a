/*
 * Acts as the single entry point for payments, login and account queries, backed by PayRepository,
 * Request and PlatformRegistry. init must run first: it sets context and payConfig, which nearly
 * every other method reads, and registers PayChannel singletons named in manifest meta-data. When
 * the device is online, init then refreshes user state and SKU config in the background. pay looks
 * up the Sku's channel in the registry, shows a loading dialog, and turns the channel's result
 * into the success callback or a failure message. The network helpers wrap OkHttp enqueue in
 * suspendCancellableCoroutine, and a callback class resumes the coroutine.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.tools.pay.entity.ClickParam
import com.tools.pay.net.Request
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayChannel
import com.tools.pay.platform.PayRequest
import com.tools.pay.ui.SubInfoActivity

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

import androidx.appcompat.app.AlertDialog
import core.Analytics
import auth.AuthListener
import core.ConnectivityUtil
import payconfig.InitListener
import core.NoopCallback
import core.PackageUtils
import payconfig.PayConfig
import core.PayLoadingDialog
import core.PlatformRegistry
import core.RequestBodies
import core.TouchAliasListener

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import payment.PayStatus
import payment.Sku
import payment.SkuConfig
import payment.SubscriptionRecord
import payment.UserInfo

import api.ApiResult
import result.ResultData

import logging.AppLogger
import tracker.AnalyticsTracker
import device.DeviceInfo

@SuppressLint("StaticFieldLeak")
object PaySdk {
    /**
     * Built from the first non-null activity passed to showDialog and reused until dismissDialog
     * clears it, so it stays tied to that activity in between.
     */
    private var loadingDialog: PayLoadingDialog? = null
    /**
     * The same flow object as PayRepository.userState, so writes here, such as the optimistic
     * update in pay, are seen there too.
     */
    private val userInfoFlow = PayRepository.userState

    /**
     * Sends an empty-map POST and suspends until CancelCallback resumes. Returns true only when
     * data.isStopped is true; a null result or null data gives false.
     */
    suspend fun checkSubscribed(): Boolean {
        val url = Request.baseUrl + "/api/v1/vip/stop/time"
        val result: ApiResult<ResultData>? = suspendCancellableCoroutine { cont ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(RequestBodies.fromMap(emptyMap<String, Any>()))
                .build()
            Request.client.newCall(request)
                .enqueue(CancelCallback(cont))
        }
        return result?.data?.isStopped == true
    }

    /**
     * The token of the in-memory user comes first; PaySettings.token is used when the flow holds
     * no user or that user has no token.
     */
    val token: String?
        get() = userInfoFlow.value?.token ?: PaySettings.token

    /**
     * Reading this before init throws UninitializedPropertyAccessException; login, pay,
     * isAppInstalled and getChannelLabel all read it.
     */
    lateinit var context: Context

    lateinit var payConfig: PayConfig

    fun init(context: Context, payConfig: PayConfig, initListener: InitListener?) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // an Activity.
        this.context = context.applicationContext
        AppLogger.enabled = payConfig.isDebug
        this.payConfig = payConfig
        // Platforms are declared in the manifest meta-data as "<class name>" = "PAY_PLATFORM"
        try {
            val applicationInfo: ApplicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val metaData: Bundle? = applicationInfo.metaData
            if (metaData != null) {
                for (key in metaData.keySet()) {
                    // Only entries whose value equals "PAY_PLATFORM" count, and their key is taken
                    // as a class name.
                    if ("PAY_PLATFORM" == metaData.get(key)) {
                        // Each key gets its own runCatching, so one missing or broken class is
                        // logged and the remaining keys are still tried.
                        runCatching {
                            // Reads the static INSTANCE field that a Kotlin object exposes;
                            // anything that is not a PayChannel becomes null and is skipped.
                            val platform = Class.forName(key).getField("INSTANCE").get(null) as? PayChannel
                            if (platform != null) {
                                // Keyed by channelType, so a later platform with the same type
                                // replaces the earlier one.
                                PlatformRegistry.platforms.put(platform.channelType, platform)
                            }
                        }.exceptionOrNull()?.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppLogger.log("register platforms ${PlatformRegistry.platforms}")
        // When offline, nothing is fetched, initListener is never called and statistics are not
        // started.
        if (ConnectivityUtil.isConnected(context)) {
            PayRepository.scope.launch {
                delay(1000)
                PayRepository.updateOaid()
                val userInfo = PayRepository.fetchUserInfo()
                fetchSkuConfig()
                // isLoggedIn is read after fetchUserInfo, so it reflects the fresh user state when
                // that call filled the flow.
                initListener?.onInit(isLoggedIn, userInfo)
            }
            if (payConfig.isStatisticsEnabled) {
                AnalyticsTracker.get().start(
                    context,
                    DeviceInfo.getDeviceId(context),
                    channelName
                )
            }
        }
        payConfig.appName
    }

    suspend fun fetchUserInfo(): UserInfo? {
        return PayRepository.fetchUserInfo()
    }

    /**
     * True only when the status is exactly 1; a null PayStatus gives false.
     */
    suspend fun checkChannelReady(): Boolean {
        val payStatus = queryChannelState()
        if (payStatus?.status == 1) {
            return true
        }
        return false
    }

    suspend fun isVipActive(): Boolean {
        return PayRepository.isVipActive()
    }

    suspend fun checkSignStatus(): Boolean {
        return PayRepository.refreshPurchaseState()
    }

    val isLoggedIn: Boolean
        get() {
            // With no user in memory, the persisted flag decides; otherwise a non-blank userId
            // means logged in.
            val userInfo = userInfoFlow.value ?: return PaySettings.loggedIn
            return !userInfo.userId.isNullOrBlank()
        }

    fun login(request: LoginRequest, payChannel: Int, listener: AuthListener?) {
        val platform = PlatformRegistry.platforms[payChannel]
        // An unregistered channel fails at once with code -99 and an empty second argument, and
        // the platform is not called.
        if (platform == null) {
            AppLogger.log("not support login, payChannel=$payChannel")
            listener?.onFail(-99, "", context.getString(R.string.pay_sdk_not_support_login))
            return
        }
        platform.login(request, listener)
    }

    fun pay(
        activity: Activity?,
        sku: Sku,
        customData: Map<String, Any>? = null,
        paySuccess: ((Sku) -> Unit)? = null,
        payFail: ((sku: Sku, code: Int, message: String?) -> Unit)? = null
    ) {
        AppLogger.log("pay $sku")
        val payChannel = sku.payChannel
        val platform = PlatformRegistry.platforms[payChannel]
        // An unregistered channel fails with code -1 before any dialog is shown.
        if (platform == null) {
            AppLogger.log("not support pay channel ${sku.payChannel}")
            notifyPayFailed(activity, sku, -1, context.getString(R.string.pay_sdk_not_support), payFail)
            return
        }
        // Both callback paths close this dialog again: onSuccess directly, onFail through
        // notifyPayFailed.
        showDialog(activity)
        platform.pay(PayRequest(activity, sku, customData), object : PayCallback {
            override fun onSuccess() {
                Analytics.onEvent("pay_suc")
                // Updates a copy of the current user; if the flow holds null, it stays null.
                userInfoFlow.value = userInfoFlow.value?.copy(isStopCommission = 1)
                dismissDialog(activity)
                // Each success starts a new MainScope that fetches user info again after one
                // second.
                MainScope().launch {
                    delay(1000)
                    fetchUserInfo()
                }
                paySuccess?.invoke(sku)
            }

            override fun onFail(code: Int, message: String?) {
                // A message from the platform wins. Only a null message is mapped from the code,
                // for example onFail(-2, null) gives the user-cancel string and -10 gives the
                // not-installed string with the channel label.
                val msg = message ?: if (code == -10) {
                    context.getString(
                        R.string.pay_sdk_failed_not_install,
                        getChannelLabel(sku.payChannel)
                    )
                } else when (code) {
                    -4 -> {
                        context.getString(R.string.pay_sdk_failed_to_sign)
                    }

                    -3 -> {
                        context.getString(R.string.pay_sdk_failed_to_pay_no_order)
                    }

                    -2 -> {
                        context.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                    }

                    else -> {
                        context.getString(R.string.pay_sdk_failed_to_pay)
                    }
                }
                notifyPayFailed(activity, sku, code, msg, payFail)
            }
        })
    }

    fun isAppInstalled(payChannel: Int): Boolean {
        // Only channels 5, 7, 0 and 1 map to a package; any other id returns false without asking
        // the package manager.
        val packageName = when (payChannel) {
            5 -> "com.huawei.hwid"
            7 -> "com.hihonor.id"
            0 -> "com.tencent.mm"
            1 -> "com.eg.android.AlipayGphone"
            else -> ""
        }
        if (packageName.isEmpty()) {
            return false
        }
        return PackageUtils.isInstalled(context, packageName)
    }

    fun getChannelLabel(payChannel: Int): String {
        // Covers the same four channels as isAppInstalled; any other id gives an empty label,
        // which then appears as-is in the not-installed message.
        return when (payChannel) {
            0 -> context.getString(R.string.pay_sdk_wx_app)
            5 -> context.getString(R.string.pay_sdk_huawei_pay)
            7 -> context.getString(R.string.pay_sdk_honor_pay)
            1 -> context.getString(R.string.pay_sdk_alipay_app)
            else -> ""
        }
    }


    /**
     * 获取订阅记录
     * GET /api/v1/user/subscribe/record
     */
    suspend fun getSubscribeRecords(): List<SubscriptionRecord> {
        val url = Request.baseUrl + "/api/v1/user/subscribe/record"
        // Suspends until SubscribeRecordCallback resumes with the parsed list or an error.
        return suspendCancellableCoroutine { cont ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .get()
                .build()
            Request.client.newCall(request)
                .enqueue(SubscribeRecordCallback(cont))
        }
    }

    fun openAlipay() {
        // runCatching swallows the failure when no app handles the scheme; NEW_TASK is needed
        // because context is the application context.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000024"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Generic in the sku type, so it serves any caller's item type. It always dismisses the
     * loading dialog first. A payFail callback takes priority, an AlertDialog is shown only when
     * there is no callback and an activity exists, and otherwise the failure is only logged.
     */
    fun <T> notifyPayFailed(
        activity: Activity?,
        sku: T,
        code: Int,
        msg: String,
        payFail: ((sku: T, code: Int, message: String?) -> Unit)?
    ) {
        AppLogger.log("pay onPayFailed $code $msg")
        dismissDialog(activity)
        if (payFail != null) {
            payFail.invoke(sku, code, msg)
        } else if (activity != null) {
            AlertDialog.Builder(activity).setMessage(msg)
                .setPositiveButton(activity.getString(R.string.ok), null)
                .show()
        }
    }

    suspend fun refund(payOrderId: String, channel: Int): ApiResult<String> {
        val url = Request.baseUrl + "/api/v1/refund/refundAndFeedback"
        // Apart from payOrderId and channel, every field is fixed, including unsign = true and
        // refundOptions = 3.
        val params = mapOf(
            "payOrderId" to payOrderId,
            "channel" to channel,
            "reason" to "用户主动退款",
            "refundOptions" to 3,
            "unsign" to true,
            "thirdAppId" to "",
            "complainEventId" to "",
            "feedbackCode" to "",
            "feedbackContent" to "",
            "source" to "",
        )
        return suspendCancellableCoroutine { cont ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(RequestBodies.fromMap(params))
                .build()
            Request.client.newCall(request)
                .enqueue(CancelCallback(cont))
        }
    }

    /**
     * Read from PayRepository.getToken() and passed as the channel argument to
     * AnalyticsTracker.start in init.
     */
    val channelName: String
        get() = PayRepository.getToken()

    fun showDialog(activity: Activity?) {
        if (activity == null) {
            return
        }
        // A showLoading hook in dialogConfig replaces the built-in dialog completely.
        if (payConfig.dialogConfig?.showLoading != null) {
            payConfig.dialogConfig?.showLoading?.invoke(activity)
            return
        }
        if (loadingDialog == null) {
            loadingDialog = PayLoadingDialog(activity)
        }
        // Repeated calls while the dialog is visible do not show it a second time.
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    fun dismissDialog(activity: Activity?) {
        if (activity == null) {
            return
        }
        // A dismissLoading hook takes over, and the built-in dialog is then left untouched.
        if (payConfig.dialogConfig?.dismissLoading != null) {
            payConfig.dialogConfig?.dismissLoading?.invoke(activity)
            return
        }
        loadingDialog?.dismiss()
        // Clearing the field makes the next showDialog build a dialog for the activity passed
        // then.
        loadingDialog = null
    }

    /**
     * init calls this and ignores the result; the value only matters to direct callers.
     */
    suspend fun fetchSkuConfig(): SkuConfig {
        val url = Request.baseUrl + "/api/v1/sku/config"
        return suspendCancellableCoroutine { cont ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .get()
                .build()
            Request.client.newCall(request)
                .enqueue(SkuConfigCallback(cont))
        }
    }

    suspend fun querySkuList(page: String? = null, autoQueryThirdSku: Boolean = false): List<Sku>? {
        return PayRepository.fetchSkuList(page, autoQueryThirdSku)
    }

    suspend fun queryChannelState(payChannel: Int? = null): PayStatus? {
        return Request.queryPayStatus(payChannel)
    }

    /**
     * Returns the mutable flow itself, so callers can both observe and overwrite the shared user
     * state.
     */
    fun getUserInfoFlow(): MutableStateFlow<UserInfo?> = userInfoFlow

    suspend fun unsubscribe(payChannel: Int): ApiResult<Boolean> {
        // The channel travels in the query string, and the body is an empty map.
        val url = Request.baseUrl + "/api/v1/sku/payment/unsubscribe?payChannel=$payChannel"
        return suspendCancellableCoroutine { cont ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(RequestBodies.fromMap(emptyMap<String, Any>()))
                .build()
            Request.client.newCall(request)
                .enqueue(CancelCallback(cont))
        }
    }

    fun clearPrefs() {
        // commit writes synchronously and removes every key in PaySettings' preferences.
        PaySettings.prefs().edit().clear().commit()
    }

    fun openSubInfo(context: Context, payChannels: IntArray) {
        val intent = Intent(context, SubInfoActivity::class.java)
        intent.putExtra("channels", payChannels)
        // A non-Activity context needs NEW_TASK to start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun reportEvent(clickParam: ClickParam) {
        val url = com.tools.app.common.appServer("https://events.example/api/v1/event")
        // Fire-and-forget: the click parameters are sent as a Gson JSON body, and NoopCallback
        // ignores both the response and any failure.
        Request.client.newCall(
            okhttp3.Request.Builder()
                .url(url)
                .post(GsonHolder.get().toJson(clickParam).toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
        ).enqueue(NoopCallback())
    }

    fun bindTouchAlias(view: View, alias: String? = null) {
        // Replaces any touch listener already set on the view; a null alias becomes "pay".
        view.setOnTouchListener(TouchAliasListener(alias ?: "pay"))
    }
}
