/*
 * Base dialog that holds any number of dismiss listeners and cancels the coroutines it launched
 * when it is dismissed. The init block installs the single framework dismiss listener that fans
 * out to the set, and setOnDismissListener is redirected into that set. show and dismiss swallow
 * any exception, and show does nothing when the dialog is already showing or the host activity is
 * finishing or destroyed.
 */
package com.tools.app.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.getSystemBarsHeight

open class BaseDialog(
    context: Context,
    themeResId: Int = R.style.Dialog,
) : Dialog(context, themeResId) {

    private val dismissListeners = mutableSetOf<DialogInterface.OnDismissListener>()
    private val jobs = mutableSetOf<Job>()

    /**
     * Uses the host activity's lifecycleScope when one is found; otherwise every read creates a
     * new MainScope.
     */
    val coroutineScope: CoroutineScope
        get() = findFragmentActivity(context)?.lifecycleScope ?: MainScope()

    val width: Int

    init {
        super.setOnDismissListener { dialogInterface ->
            dismissListeners.forEach { it.onDismiss(dialogInterface) }
            jobs.forEach { it.cancel() }
        }
        // 80% of the screen width, truncated: a 1080-pixel wide screen gives 864.
        width = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()
    }

    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job {
        return coroutineScope.launch(block = block).also { jobs.add(it) }
    }

    fun addOnDismissListener(listener: DialogInterface.OnDismissListener): BaseDialog {
        dismissListeners.add(listener)
        return this
    }

    /**
     * Adds rather than replaces, and null is ignored, so listeners cannot be removed; a listener
     * added twice runs once because a set holds them.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        if (listener != null) {
            dismissListeners.add(listener)
        }
    }

    override fun show() {
        val activity = findFragmentActivity(context)
        if (isShowing || activity?.isFinishing == true || activity?.isDestroyed == true) return
        try {
            super.show()
        } catch (e: Throwable) {
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Throwable) {
        }
    }

    /**
     * 保证底部的View可以应用
     */
    fun applyNavigationBarPadding(view: View) {
        val navigationBarHeight =
            findFragmentActivity(context)?.let { it.getSystemBarsHeight() } ?: 0
        // The height is added to the existing bottom padding, so calling this twice adds it twice.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            view.paddingBottom + navigationBarHeight
        )
    }

    /**
     * 系统NavigationBar
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        window?.let {
            it.setWindowAnimations(R.style.CommonDialogAnimation)

            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            val decorView = it.decorView
            val flags = decorView.systemUiVisibility
            val newFlag = flags or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            decorView.systemUiVisibility = newFlag

            //设置导航栏颜色
            it.navigationBarColor = Color.WHITE
        }

    }
}
