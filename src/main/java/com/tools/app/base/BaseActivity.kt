/*
 * Base activity that sets system bar colors in onCreate, unregisters itself from ActivityTracker
 * on destroy, and offers a shared loading dialog, a record-audio permission check and a one-shot
 * status bar padding helper. Subclasses choose the status bar style by overriding
 * isTransparentStatusBar and isLightStatusBar, which onCreate reads once.
 */
package com.tools.app.base

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat
import com.tools.app.PermissionTool
import dialog.LoadingDialog
import com.tools.app.v7ui.dialog.MessageDialog
import com.tools.app.common.ActivityTracker
import com.tools.app.common.showToastById

open class BaseActivity : AppCompatActivity() {

    open fun isTransparentStatusBar(): Boolean = false

    open fun isLightStatusBar(): Boolean = true

    /**
     * Created on the first showLoading or hideLoading call; one dialog is reused for every
     * message.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    protected fun setLightStatusBars(lightStatusBars: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = lightStatusBars
    }

    protected fun makeStatusBarTransparent() {
        // These layout flags let content draw behind the now transparent status bar; pair with
        // addStatusBarHeightPaddingTop to keep views clear of it.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.WHITE
        if (isTransparentStatusBar()) {
            makeStatusBarTransparent()
        } else {
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }
        setLightStatusBars(isLightStatusBar())
    }

    override fun onDestroy() {
        ActivityTracker.remove(this)
        super.onDestroy()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Dropping the saved fragment state means fragments are not restored automatically when
        // the activity is recreated.
        outState.remove("android:support:fragments")
    }

    fun showLoading(msg: String?) {
        hideLoading()
        loadingDialog.setMessage(msg)
        loadingDialog.show()
    }

    fun hideLoading() {
        loadingDialog.dismiss()
    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts the request
     * and returns false at once, so the caller must act again after the user answers.
     */
    fun hasRecordAudioPermission(): Boolean {
        if (PermissionTool.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            return true
        }
        val msg = getString(R.string.permission_apply_audio)
        PermissionTool.requestPermission(this, Manifest.permission.RECORD_AUDIO, msg) { isDenied ->
            if (isDenied) {
                MessageDialog(this)
                    .setContent(
                        getString(R.string.permission_to_settings, "录音")
                    )
                    .setButton(
                        getString(R.string.go_to_setting)
                    ) {
                        PermissionTool.openAppSettings()
                    }
                    .show()
            } else {
                showToastById(R.string.please_allow_audio_record_permission)
            }
        }
        return false
    }

    /** 沉浸式状态栏：自动处理 padding */
    fun addStatusBarHeightPaddingTop(view: View) {
        // Runs once: the top padding becomes the status bar height, other padding is reset to
        // zero, and the listener removes itself, so later inset changes are ignored.
        view.setOnApplyWindowInsetsListener { _, insets ->
            val statusBarHeight =
                WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(0, statusBarHeight, 0, 0)
            view.setOnApplyWindowInsetsListener(null)
            insets
        }
    }
}
