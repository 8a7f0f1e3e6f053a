/*
 * Holds login settings, style resources and callbacks, and runs a one-key phone login through the
 * gateway auth SDK. init must run first: it stores the application and parameters, builds an
 * OkHttp client with 30-second timeouts and two interceptors, creates the Retrofit instance once,
 * and sets up the PhoneNumberAuthHelper kept in AppContextHolder. The setters only store values in
 * this object's fields or in AppContextHolder. startOneKeyLogin builds an AuthConfig for the
 * activity, copies each button pair's first flag into it, requests a login token and shows a
 * loading dialog. closeLoginPage quits the auth page and notifies each registered PlPageListener.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import androidx.annotation.StyleRes
import com.google.gson.Gson
import com.callaren.phonelogin.data.Bean
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import loginsdk.AgreementUrls
import loginsdk.KeyParams
import loginsdk.LoadDialogCallback
import loginsdk.PhoneLoginListener as LoginCallback
import loginsdk.LoginConfig
import loginsdk.OneKeyUiLayout
import retrofit2.converter.gson.GsonConverterFactory
import com.tools.app.common.appServer
import com.callaren.phonelogin.data.PlPageListener
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import phonelogin.ui.AuthConfig
import phonelogin.ui.CacheInterceptor
import phonelogin.ui.ItemRegistry
import phonelogin.ui.LoadingDialog
import phonelogin.ui.PhoneLoginLogger
import phonelogin.ui.PhoneTokenListener
import phonelogin.ui.RequestHeaderInterceptor
import phonelogin.ui.ResponseInterceptor
import phonelogin.ui.TokenListener
import retrofit2.Retrofit
import auth.AppContextHolder

object PhoneLoginHelper: Bean {
    internal lateinit var application: Application
    internal var isLogPrint = false
    const val TAG = "PhoneLoginHelper"
    internal var mRetrofit: Retrofit? = null
    private lateinit var myOkhttpBuilder: OkHttpClient.Builder
    internal var mLoadDialogCallback: LoadDialogCallback? = null
    /**
     * Held weakly so a finished activity is not kept alive here; it only tells whether the cached
     * built-in dialog belongs to the activity of the current call.
     */
    private var loadingDialogActivity: WeakReference<Activity>? = null
    internal var mPlCallback: LoginCallback? = null
    val plCallback: LoginCallback?
        get() = mPlCallback
    var oneKeyPrivacyState: Boolean = false
    var smsPrivacyState: Boolean = false
        internal set
    /**
     * startOneKeyLogin reads only the first flag of each pair as the enabled state; the second
     * flag is not read in this object.
     */
    internal var mHuaweiBtnPair:  Pair<Boolean, Boolean> = Pair(false, false)
    internal var mAliBtnPair:  Pair<Boolean, Boolean> = Pair(false, false)
    internal var mWeiXinBtnPair:  Pair<Boolean, Boolean> = Pair(false, false)
    internal var mHonorBtnPair:  Pair<Boolean, Boolean> = Pair(false, false)
    internal var mPhoneStyleRes: Int = R.style.phonePageStyle
    internal var mConfirmDialogStyleRes: Int = R.style.PnDialogStyle
    internal var mVerifyStyleRes: Int = R.style.VerifyPageStyle
    internal var mLoginPageRes: Int = R.style.LoginPageStyle
    internal var mLoginWarnDialogRes: Int = R.style.LoginWarnDialogStyle
    /**
     * These three lateinit fields are set by init, so reading them before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mKeyParams: KeyParams
    internal lateinit var mProtocolParams: AgreementUrls
    internal lateinit var params: LoginConfig

    /**
     * If appContext or its helper is null, the page quit is skipped but listeners are still
     * notified; registry items that are not PlPageListener are ignored.
     */
    fun closeLoginPage() {
        AppContextHolder.appContext?.authHelper?.quitLoginPage()
        for (listener in ItemRegistry.items.filterIsInstance<PlPageListener>()) {
            listener.onListener()
        }
    }

    fun init(
        app: Application, params: LoginConfig, logPrint: Boolean,
        keyParams: KeyParams, protocolParams: AgreementUrls
    ) {
        this.application = app
        this@PhoneLoginHelper.params = params
        isLogPrint = logPrint
        mKeyParams = keyParams
        mProtocolParams = protocolParams
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.addInterceptor(RequestHeaderInterceptor())
        PhoneLoginLogger.logDebug(TAG, "addNetworkInterceptor")
        // OkHttp runs application interceptors in the order added, so the request header
        // interceptor comes before the response interceptor.
        builder.addInterceptor(ResponseInterceptor(CacheInterceptor()))
        myOkhttpBuilder = builder
        // Retrofit is built only on the first init; a later init rebuilds the OkHttp builder but
        // keeps the first client and base URL, so changing isDebug afterwards does not switch
        // hosts.
        if (mRetrofit == null) {
            val retrofit = Retrofit.Builder()
            retrofit.baseUrl(appServer(if (mKeyParams.isDebug) "https://sandbox.login.example/" else "https://api.login.example/"))
            retrofit.client(myOkhttpBuilder.build())
            retrofit.addConverterFactory(GsonConverterFactory.create(Gson().newBuilder().create()))
            mRetrofit = retrofit.build()
        }
        val secretKey = mKeyParams.secretKey
        // The token listener must exist first because getInstance takes it; the SDK info is then
        // set with the secret key before checkEnvAvailable runs.
        AppContextHolder.tokenListener = PhoneTokenListener()
        AppContextHolder.authHelper = PhoneNumberAuthHelper.getInstance(this.application, AppContextHolder.tokenListener)
        AppContextHolder.authHelper?.reporter?.setLoggerEnable(isLogPrint)
        AppContextHolder.authHelper?.setAuthSDKInfo(secretKey)
        AppContextHolder.authHelper?.checkEnvAvailable(2)
    }

    /**
     * Only the first argument is required; each omitted pair is reset to (false, false) on every
     * call, not kept from an earlier call.
     */
    fun setBottomBtnShow(huaweiBtnShowPair:  Pair<Boolean, Boolean>,
                         aliBtnShowPair:  Pair<Boolean, Boolean> = Pair(false, false),
                         weixinBtnShowPair:  Pair<Boolean, Boolean> = Pair(false, false),
                         honorBtnPair:  Pair<Boolean, Boolean> = Pair(false, false)) {
        mHuaweiBtnPair = huaweiBtnShowPair
        mAliBtnPair = aliBtnShowPair
        mWeiXinBtnPair = weixinBtnShowPair
        mHonorBtnPair = honorBtnPair
    }

    @JvmOverloads
    fun setLoginPageStyle( loginPageStyle: Int = R.style.LoginPageStyle,
                           loginWarnDialogStyle: Int = R.style.LoginWarnDialogStyle
    ) {
        mLoginPageRes = loginPageStyle
        mLoginWarnDialogRes = loginWarnDialogStyle
    }

    /**
     * Replaces any layout set before with a new OneKeyUiLayout.
     */
    fun setOneKeyUiLayout(@StyleRes styleRes: Int){
        AppContextHolder.oneKeyUiLayout = OneKeyUiLayout(styleRes)
    }

    @JvmOverloads
    fun setSmsUiStyle( phoneStyle: Int = R.style.phonePageStyle,
                       confirmDialogStyle: Int = R.style.PnDialogStyle,
                       verifyStyle: Int = R.style.VerifyPageStyle
    ) {
        mPhoneStyleRes = phoneStyle
        mConfirmDialogStyleRes = confirmDialogStyle
        mVerifyStyleRes = verifyStyle
    }

    /**
     * activity must be non-null: a null value is already stored in the new AuthConfig and then
     * throws at activity!! before any token request.
     */
    fun startOneKeyLogin(activity: Activity?) {
        AppContextHolder.appContext = AuthConfig(activity, AppContextHolder.authHelper)
        val huaweiEnabled = mHuaweiBtnPair.first
        val aliPayEnabled = mAliBtnPair.first
        val wechatEnabled = mWeiXinBtnPair.first
        val honorEnabled = mHonorBtnPair.first
        AppContextHolder.appContext?.huaweiEnabled = huaweiEnabled
        AppContextHolder.appContext?.aliPayEnabled = aliPayEnabled
        AppContextHolder.appContext?.wechatEnabled = wechatEnabled
        AppContextHolder.appContext?.honorEnabled = honorEnabled
        AppContextHolder.appContext!!.configure()
        val tokenListener = TokenListener(activity!!)
        AppContextHolder.authHelper?.setAuthListener(tokenListener)
        AppContextHolder.tokenPending = false
        PhoneLoginLogger.logDebug(TAG, "mPhoneNumberAuthHelper getLoginToken")
        // The token listener is attached and tokenPending cleared before this request starts.
        AppContextHolder.authHelper?.getLoginToken(activity, 5000)
        PhoneLoginLogger.logDebug(TAG, "showLoadingDialog")
        // A custom loading dialog replaces the built-in one when set
        if (mLoadDialogCallback != null){
            mLoadDialogCallback!!.showLoading(activity)
        } else {
            // The built-in dialog is created for the activity passed here and reused on later
            // calls only for the same activity.
            if (AppContextHolder.loadingDialog == null || loadingDialogActivity?.get() !== activity) {
                AppContextHolder.loadingDialog = LoadingDialog(activity)
                loadingDialogActivity = WeakReference(activity)
            }
            AppContextHolder.loadingDialog?.show()
        }
    }

    /**
     * Replaces any earlier callback; plCallback exposes it read-only.
     */
    fun setLoginCallBack(callback: LoginCallback) {
        mPlCallback = callback
    }

    fun setProtocolParams(protocolParams: AgreementUrls) {
        mProtocolParams = protocolParams
    }

    /**
     * Once set, startOneKeyLogin calls this callback instead of showing the built-in dialog.
     */
    fun setOwnLoadingDialog(callback: LoadDialogCallback) {
        mLoadDialogCallback = callback
    }
}
