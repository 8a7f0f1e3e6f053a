/*
 * Hosts the phone login navigation graph in a sheet-style activity: onCreate registers the
 * instance in ItemRegistry.items, sets the content and calls initPage, which reads the intent
 * extras, reports the open type to PhoneLoginHelper.mPlCallback, sets the backdrop colour and
 * passes the login flag to the graph as a default argument. The fragment container slides up when
 * shown. Every finish, including one triggered through onListener, first slides it back down and
 * only then really finishes. onDestroy undoes the registration.
 */
package com.callaren.phonelogin.page

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.PlPageListener
import phone.login.InflateNoteLoginLambda
import phonelogin.ui.AnimationEndListener
import ui.WindowHelper
import phonelogin.ui.ItemRegistry
import phonelogin.ui.PhoneLoginLogger
import support.clearKeyboardListener

class PlNoteLoginActivity : AppCompatActivity(), PlPageListener, Bean {

    companion object {
        const val STATE_EXTRA = "is_show_ali_login"
        const val STATE_EXTRA_OPEN_TYPE = "open_type"
        const val TYPE_EXTRA = "type_extra"

        /**
         * Slides the container from one container height below its place up to its resting
         * position over 200 ms; if the height is still 0 it does not visibly move.
         */
        fun showEnterAnimation(context: PlNoteLoginActivity) {
            context.apply {
                binding.fragmentContainer.translationY = binding.fragmentContainer.height.toFloat()
                binding.fragmentContainer.alpha = 1f
                binding.fragmentContainer.animate().translationY(0f).setDuration(200).start()
            }
        }
    }

    val binding by lazy(InflateNoteLoginLambda(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // 禁用默认转场动画
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        WindowHelper.initWindow(window)
        val list = ItemRegistry.items
        PhoneLoginLogger.logError("PhoneLoginHelper", "register:${list.contains(this)}")
        // The instance is registered at most once, and onDestroy removes the same instance.
        if (!list.contains(this)) {
            list.add(this)
        }

        setContentView(binding.rootView)
        initPage()

    }

    fun initPage() {
        val isShowAliLogin = intent.getBooleanExtra(STATE_EXTRA, false)
        // A missing open type is treated as "dire_open"; only "one_login_open" gets a transparent
        // backdrop.
        val openType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"
        PhoneLoginLogger.logError("PhoneLoginHelper", "openType:$openType")
        PhoneLoginHelper.mPlCallback?.onOpenType(openType)
        binding.contentLayout.setBackgroundColor(
            if (openType == "one_login_open") {
                Color.TRANSPARENT
            } else {
                ContextCompat.getColor(this, R.color.color_b3000000)
            }
        )
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The flag travels as the default value of graph argument TYPE_EXTRA, wrapped in a Bundle
        // under the STATE_EXTRA key, so destinations can read it without a navigate call passing
        // it.
        navController.graph.addArgument(
            TYPE_EXTRA,
            NavArgument.Builder()
                .setDefaultValue(Bundle().apply {
                    putBoolean(STATE_EXTRA, isShowAliLogin)
                })
                .build()
        )
        // 确保布局完成后再启动动画
        binding.fragmentContainer.post {
            showEnterAnimation(this)
        }
    }

    override fun onListener() {
        finish()
    }

    override fun finish() {
        // Calling super.finish() from the animation end listener delays the real finish by the 200
        // ms slide-out, while finish() itself returns at once.
        val listener = { super.finish() }

        binding.fragmentContainer.animate().translationY(binding.fragmentContainer.height.toFloat())
            .setListener(AnimationEndListener(listener)).setDuration(200).start()
    }

    override fun onDestroy() {
        window.clearKeyboardListener()
        val list = ItemRegistry.items
        PhoneLoginLogger.logError("PhoneLoginHelper", "unRegister:${list.contains(this)}")
        if (list.contains(this)) {
            list.remove(this)
        }
        super.onDestroy()
    }

}
