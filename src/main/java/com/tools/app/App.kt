/*
 * Sets up the application in each process: MMKV storage, a separate WebView data directory for
 * non-main processes, and activity lifecycle logging. The heavier startup runs only when
 * ProcessUtils.isCurrentProcess returns true and the privacy terms have been accepted. startup
 * sets up the reporting SDK and log file first, then installs a crash handler that uses both, then
 * starts TalkingData, the pay SDK and analytics. When the reporting SDK reports it is ready, it
 * runs the TalkingData and analytics setup again and posts SdkEvents on FlowBus. Both TalkingData
 * and analytics start only when isPaidUser is true.
 */
package com.tools.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import android.widget.ImageView
import androidx.multidex.MultiDexApplication
import app.report.ad.AdConfig
import app.report.ad.AdInfoProvider
import app.report.ad.ConfigListener
import app.report.ad.SdkSettings
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TalkingDataSDK
import com.tools.app.common.ActivityTracker
import com.tools.app.common.AppSettings
import com.tools.app.common.Data
import com.tools.app.common.FileTypes
import com.tools.app.common.UIHelper
import com.tools.app.common.executor
import com.tools.app.common.init
import com.tools.app.common.isPaidUser
import com.tools.app.common.loadCircleImage
import com.tools.app.common.showPrivacyPolicy
import com.tools.app.common.showTerms
import com.tools.app.flowbus.FlowBus
import com.tools.app.utils.LogUtils
import com.tools.app.utils.ProcessUtils
import com.tools.pay.PaySdk
import kotlin.properties.Delegates
import payconfig.InitListener
import payconfig.PayConfig
import payconfig.PayDialogConfig
import payconfig.PayEnv
import org.json.JSONObject
import payment.SubscriptionRecord
import payment.UserInfo
import analytics.AnalyticsTracker
import auth.TokenProvider
import device.DeviceInfo

class App : MultiDexApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // App2.setup runs here on the base context and again in onCreate, after instance has been
        // assigned.
        App2.setup(this)
    }

    override fun onLowMemory() {
        LogUtils.logInfo("Application onLowMemory")
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        LogUtils.logInfo("Application onTrimMemory level=$level")
        super.onTrimMemory(level)
    }

    /**
     * The reporting SDK and log file are set up before CrashHandler is installed, because the
     * handler writes to the log file and reports through FunReportSdk.
     */
    fun startup() {
        initFunReport()
        LogUtils.initLogFile(this)
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The old default handler is kept and called after logging, so the existing crash
        // behaviour still runs.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(defaultUncaughtExceptionHandler))
        initTalkingData()
        initPaySdk()
        FileTypes.init()
        reportFontScale()
        val app = this
        // Analytics starts on the shared executor, off the calling thread. onReady in
        // initFunReport can call initAnalytics again, so with isPaidUser true it may run twice.
        executor.execute { app.initAnalytics() }
        initialized = true
    }

    override fun onCreate() {
        super.onCreate()
        // instance is a Delegates.notNull property, so reading App.instance before this line
        // throws.
        instance = this
        App2.setup(this)
        // Each non-main process needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName needs API 28, which is why this is guarded by the P
            // check. Only processes whose name differs from the package name get a suffix.
            val processName = Application.getProcessName()
            if (!TextUtils.equals(this.packageName, processName)) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Records the time this process was created.
        FileTypes.lastSyncTime = System.currentTimeMillis()
        // MMKV is set up in every process, before lifecycle callbacks are registered and before
        // the privacy check decides whether startup runs.
        MMKV.initialize(this)
        registerLifecycleCallbacks()

        val currentProcess = ProcessUtils.isCurrentProcess(this, null)
        if (currentProcess && AppSettings.isPrivacyAccepted) {
            startup()
        }
    }

    private fun initAnalytics() {
        // For users who are not paid, no analytics tracker is created.
        if (isPaidUser) {
            AnalyticsTracker.getInstance().init(this, DeviceInfo.getDeviceId(this), TokenProvider.getToken(this))
        }
    }

    private fun initPaySdk() {
        // The dialog config supplies three things: an avatar loader, handlers for link clicks, and
        // a trailing lambda that opens the contact dialog with the subscription record's pay
        // channel.
        val config = PayConfig(
            false,
            null,
            false,
            PayDialogConfig(
                avatarLoader = { imageView: ImageView ->
                    val avatarUrl = Data.settingsState.value.avatar ?: ""
                    if (avatarUrl.isNotEmpty()) {
                        // The default avatar resource also serves as the placeholder. It is used
                        // directly when the stored avatar is null or empty.
                        imageView.loadCircleImage(avatarUrl, R.drawable.avatar)
                    } else {
                        imageView.setImageResource(R.drawable.avatar)
                    }
                },
                onLinkClick = { clazz: String ->
                    if (clazz == "user_agreement") {
                        showTerms(this)
                    } else if (clazz == "privacy") {
                        showPrivacyPolicy(this)
                    }
                }
            ) { activity: Activity, record: SubscriptionRecord ->
                UIHelper.showContactDialog(activity, record.payChannel)
            }
        )
        // DataRefreshListener calls Data.prepare each time the pay SDK reports init, whatever the
        // login state.
        PaySdk.init(this, config, DataRefreshListener())
        UIHelper.initOneKeyLogin(this, null == PayEnv.PROD)
    }

    private fun initTalkingData() {
        if (isPaidUser) {
            // Sets up TalkingData with the app id taken from string resources, and turns on its
            // uncaught-exception reporting alongside CrashHandler.
            TalkingDataSDK.init(this, this.getString(R.string.talking_data_id), "baidu", "")
            TalkingDataSDK.setReportUncaughtExceptions(true)
        }
    }

    private class DataRefreshListener : InitListener {
        /**
         * Both logged and infoOrNull are ignored.
         */
        override fun onInit(logged: Boolean, infoOrNull: UserInfo?) {
            Data.prepare()
        }
    }

    /**
     * Logs every activity lifecycle callback except onActivitySaveInstanceState.
     */
    private class ActivityLogger : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LogUtils.logValues("***### onActivityCreated", activity)
        }

        override fun onActivityStarted(activity: Activity) {
            LogUtils.logValues("***### onActivityStarted", activity)
        }

        override fun onActivityResumed(activity: Activity) {
            LogUtils.logValues("***### onActivityResumed", activity)
        }

        override fun onActivityPaused(activity: Activity) {
            LogUtils.logValues("***### onActivityPaused", activity)
        }

        override fun onActivityStopped(activity: Activity) {
            LogUtils.logValues("***### onActivityStopped", activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            LogUtils.logValues("***### onActivityDestroyed", activity)
        }
    }

    /**
     * If previous is null, the crash is logged and reported and nothing else is called.
     */
    private class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            val stackTrace = e.stackTraceToString()
            LogUtils.writeToLogFile(stackTrace)
            val reportSdk = FunReportSdk.getInstance()
            // The full stack trace is sent as the "detail" value of a "crash" event.
            val params = mapOf<String, String>("detail" to stackTrace)
            reportSdk.reportEventWithParams("crash", params)
            previous?.uncaughtException(t, e)
        }
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(ActivityTracker)
        registerActivityLifecycleCallbacks(ActivityLogger())
    }

    private fun reportFontScale() {
        val config = resources.configuration
        // The event name includes the scale as a float string. A scale of 1.0 gives
        // "font_scale_1.0", and 1.15 gives "font_scale_1.15".
        FunReportSdk.getInstance().reportEvent("font_scale_" + config.fontScale)
    }

    private fun initFunReport() {
        // The user counts as logged in when TokenProvider returns any login info.
        val isLoggedIn = TokenProvider.getLoginInfo(this) != null

        val tk = TokenProvider.getToken(this)
        // Only whether a token exists is logged, never the token itself.
        LogUtils.logDebug("tk present: ${!tk.isNullOrEmpty()}")

        val settings = SdkSettings.Builder()
            .token(tk)
            .debug(true)
            .loggedIn(isLoggedIn)
            .listener(object : ConfigListener {
                override fun onRawConfig(config: JSONObject): Boolean {
                    return false
                }

                override fun onAdConfig(config: AdConfig) {}

                // When the SDK is ready, the paid-user-gated setup runs again. Then SdkEvents is
                // posted so that FlowBus subscribers learn the SDK is ready.
                override fun onReady() {
                    initTalkingData()
                    initAnalytics()
                    FlowBus.post(SdkEvents)
                }

                override fun onFailure(msg: String?) {

                }

            })
            .adInfoProvider(object : AdInfoProvider {
                override fun getAdName(): String? {
                    // The device id is reported as the ad name.
                    return DeviceInfo.getDeviceId(this@App)
                }

                override fun getAdId(): String? {
                    return ""
                }

                override fun getCpName(): String? {
                    return ""
                }

                override fun getCampaignId(): String? {
                    // The channel is reported as the campaign id only for paid users. All other
                    // users send an empty string.
                    return if (isPaidUser) DeviceInfo.getChannel(this@App) else ""
                }
            })
            .enableCache(false)
            .build()
        FunReportSdk.getInstance().init(this, settings)
    }

    companion object {
        @get:JvmStatic
        var instance: App by Delegates.notNull()
    }

    /**
     * Set to true only as the last step of startup.
     */
    private var initialized = false
}
