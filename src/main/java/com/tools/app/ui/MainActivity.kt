/*
 * Hosts the app's main screen: it picks a main fragment by skin style, then runs a startup
 * sequence that checks entitlement, may show a purchase screen, and requests permissions before
 * opening any document URI in the intent. onCreate sets the fragment first, so the fragment
 * reference is ready for back-press handling before initData starts. On Honor builds, the
 * entitlement check waits for the Honor pay SDK init callback. Payment state is refreshed through
 * PaySdk while the activity is resumed and after returning from a pending channel purchase. The
 * VIP branch defers the permission step until the activity resumes after a pause.
 */
package com.tools.app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import channel.ChannelChecker
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.PermissionTool
import com.tools.app.audio.TtsHelper
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.AppSettings
import com.tools.app.common.Data
import com.tools.app.common.modelV2
import com.tools.app.common.modelV3
import com.tools.app.common.modelV4
import com.tools.app.common.modelV5
import com.tools.app.common.modelV6
import com.tools.app.common.modelV7
import com.tools.app.common.skinStyle
import com.tools.app.common.isPaidUser
import app.binding.ActivityMainBinding
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.vip.VipActivity
import com.tools.app.v7ui.activity.MainFragment7
import com.tools.app.v7ui.activity.PurchaseActivity
import com.tools.pay.PaySdk
import com.tools.pay.platform.Honor
import com.tools.pay.platform.Huawei
import com.tools.pay.platform.initHonorSdk
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.tools.app.common.showToastById

class MainActivity : BaseActivity() {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Set only by setupMainFragment and read by onBackPressed to let the fragment swallow back
     * presses.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Time of the last back press that showed the exit toast; zero means none yet.
     */
    private var lastBackPressTime: Long = 0

    companion object {
        /**
         * Both uri and type may be null, which sets no data on the intent.
         */
        fun start(
            context: Context,
            uri: Uri? = null,
            type: String? = null
        ) {
            val intent = Intent(context, MainActivity::class.java).apply {
                setDataAndType(uri, type)
                if (context !is Activity) {
                    // Starting an activity from a non-Activity context requires a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Translator and TTS are released before super.onDestroy.
        defaultTranslator.reset()
        TtsHelper.release()
        super.onDestroy()
    }

    override fun isTransparentStatusBar(): Boolean = true

    override fun isLightStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupMainFragment()
        initData()
    }

    override fun onBackPressed() {
        // Back is ignored entirely while the fragment reports it needs lazy loading.
        if (currentFragment?.needsLazyLoad() == true) return
        
        val currentTime = System.currentTimeMillis()
        // A second press within 2000 ms exits: a press at 10000 ms shows the toast, one at 11500
        // ms exits, but one at 12500 ms shows the toast again.
        if (currentTime - lastBackPressTime > 2000) {
            showToastById(R.string.click_again_to_exit)
            lastBackPressTime = currentTime
            return
        }
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes handleIntentData read the new intent's data, not the one that created
        // the activity.
        setIntent(intent)
        handleIntentData()
    }

    private fun handleIntentData() {
        val data = intent?.data
        if (data != null) {
            DocActivity.launch(this, data)
        }
    }

    private fun initData() {
        TtsHelper.initialize()

        lifecycleScope.launch {
            // fetchUserInfo runs again every time the activity reaches RESUMED, and the block is
            // cancelled when it drops below that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                PaySdk.fetchUserInfo()
            }
        }

        if (ChannelChecker.isHonor()) {
            // Both callback arguments are ignored, so startup continues however the Honor init
            // turns out.
            PaySdk.initHonorSdk(getString(R.string.honor_app_id), getString(R.string.honor_cp_id)) { _, _ ->
                checkVipAndProceed()
            }
        } else {
            checkVipAndProceed()
        }
    }

    private fun setupMainFragment() {
        val skin = skinStyle
        val newFragment = when (skin) {
            modelV2 -> MainFragment2()
            modelV3 -> MainFragment3()
            modelV4 -> MainFragment4()
            modelV5 -> MainFragment5()
            modelV6 -> MainFragment6()
            modelV7 -> MainFragment7()
            else -> MainFragment()
        }
        currentFragment = newFragment
        // Replaced under the tag "Main", so a recreated activity swaps in a fresh fragment rather
        // than stacking another one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, newFragment, "Main")
            .commit()
    }

    /**
     * The SDK is told permissions are settled only after any intent URI has been dispatched.
     */
    private fun startAfterPermission() {
        handleIntentData()
        FunReportSdk.getInstance().onPermissionsSettled()
    }

    private fun retryPermissionCheck() {
        // Only paid users are asked for permissions; others skip straight to startAfterPermission.
        if (isPaidUser) {
            requestPermissions {
                startAfterPermission()
            }
        } else {
            startAfterPermission()
        }
    }

    private fun requestPermissions(call: () -> Unit) {
        PermissionTool.request(
            this,
            arrayOf(
                Manifest.permission.READ_PHONE_STATE to getString(R.string.permission_apply_phone_state),
                Manifest.permission.WRITE_EXTERNAL_STORAGE to getString(R.string.permission_apply_external_storage),
            ),
            call
        )
    }

    private fun checkVipAndProceed() {
        if (!Data.isFeatureEnabled()) {
            // Continue startup once the activity is resumed again after having been paused.
            lifecycleScope.launch {
                // This launch does not block the code after it, so the purchase screen below opens
                // at once; its opening pauses this activity, and returning resumes it, which
                // triggers retryPermissionCheck.
                suspendCancellableCoroutine<Unit> { cont ->
                    val owner = this@MainActivity
                    // Ignores the ON_RESUME that may arrive before any pause, such as the catch-up
                    // events a new observer receives, so only a return from another screen
                    // continues startup.
                    var gone = false
                    val observer = object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            when (event) {
                                Lifecycle.Event.ON_PAUSE -> {
                                    gone = true
                                }
                                Lifecycle.Event.ON_RESUME -> {
                                    if (gone) {
                                        // The observer is removed before continuing, so later
                                        // resumes do not repeat the permission step.
                                        owner.lifecycle.removeObserver(this)
                                        runCatching {
                                            retryPermissionCheck()
                                        }.onSuccess {
                                            cont.resume(it)
                                        }.onFailure {
                                            cont.resumeWithException(it)
                                        }
                                    }
                                }
                                Lifecycle.Event.ON_DESTROY -> {
                                    owner.lifecycle.removeObserver(this)
                                    // Destruction fails the waiting coroutine instead of leaving
                                    // it suspended.
                                    cont.resumeWithException(LifecycleDestroyedException())
                                }
                                else -> {}
                            }
                        }
                    }

                    owner.lifecycle.addObserver(observer)
                    // Cancelling the coroutine, for example when lifecycleScope ends, also
                    // detaches the observer.
                    cont.invokeOnCancellation {
                        owner.lifecycle.removeObserver(observer)
                    }
                }
            }
            val skin = skinStyle
            // Skin modelV7 uses PurchaseActivity, and every other skin uses VipActivity.
            if (skin == modelV7) {
                PurchaseActivity.start(this, "start")
            } else {
                VipActivity.start(this, "start")
            }
        } else {
            lifecycleScope.launch {
                // SKU loading runs in the background while the permission step proceeds without
                // waiting.
                Data.loadSkus()
            }
            retryPermissionCheck()
        }
    }

    override fun onResume() {
        super.onResume()
        
        // Runs only while a positive skuTypeInPaying is recorded and the feature is still
        // disabled. The channel's subscription records for that type are queried, and user info is
        // refreshed only if any exist.
        if (AppSettings.skuTypeInPaying > 0 && !Data.isFeatureEnabled()) {
            if (ChannelChecker.isHuawei()) {
                lifecycleScope.launch {
                    val records = Huawei.getSubscribeRecords(AppSettings.skuTypeInPaying)
                    if (records.isNotEmpty()) {
                        PaySdk.fetchUserInfo()
                    }
                }
            } else if (ChannelChecker.isHonor()) {
                lifecycleScope.launch {
                    val records = Honor.getSubscribeRecords(AppSettings.skuTypeInPaying)
                    if (records.isNotEmpty()) {
                        PaySdk.fetchUserInfo()
                    }
                }
            }
        }
    }
}
