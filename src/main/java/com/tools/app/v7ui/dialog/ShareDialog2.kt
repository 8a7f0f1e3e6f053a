/*
 * Runs a panel dialog that shares the translation results as image files through WeChat chat,
 * WeChat Moments, QQ, Weibo, or a generic share. createContentView inflates the binding and
 * bindContent wires the buttons. If bindContent runs before createContentView, binding is still
 * null and the let block wires nothing. Each app-specific button first checks that the target app
 * is installed. If it is, the button passes results to shareFiles with an explicit ComponentName;
 * if not, it shows a toast asking the user to install the named app.
 */
package com.tools.app.v7ui.dialog

import android.content.ComponentName
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.ShareLayoutBinding2
import com.blankj.utilcode.util.AppUtils
import com.bxg.goldtrans.k1.R
import com.tools.app.App
import com.tools.app.common.shareFiles
import com.tools.app.request.DocumentTranslateRequest
import com.tools.app.ui.dialog.BasePanelDialog
import com.tools.pay.PaySdk
import com.tools.app.common.showToastAsync

class ShareDialog2(context: Context, private val results: List<DocumentTranslateRequest>) : BasePanelDialog(context) {

    /**
     * Nullable because it is created in createContentView rather than at construction.
     */
    private var binding: ShareLayoutBinding2? = null

    override fun createContentView(): View {
        binding = ShareLayoutBinding2.inflate(LayoutInflater.from(context))
        // The binding was assigned on the previous line, so !! sees a non-null value.
        return binding!!.root
    }

    override fun bindContent() {
        binding?.let { binding ->

            binding.wechat.setOnClickListener {
                // WeChat presence is checked through PaySdk, unlike QQ and Weibo below, which are
                // checked by package name through AppUtils.
                if (PaySdk.isAppInstalled(0)) {
                    // The ComponentName targets WeChat's share-to-chat activity directly instead
                    // of offering a chooser.
                    shareFiles(results, "image/*", ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"))
                } else {
                    // The app name is formatted into please_install_app_first before the toast is
                    // posted.
                    showToastAsync(
                        App.instance.getString(
                            R.string.please_install_app_first,
                            App.instance.getString(R.string.pay_sdk_wx_app)
                        )
                    )
                }

            }

            binding.wechatPyq.setOnClickListener {
                if (PaySdk.isAppInstalled(0))
                    // Same install check as the chat button, but it targets the Moments timeline
                    // activity.
                    shareFiles(results, "image/*", ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"))
                else
                    showToastAsync(
                        App.instance.getString(
                            R.string.please_install_app_first,
                            App.instance.getString(R.string.pay_sdk_wx_app)
                        )
                    )
            }

            binding.more.setOnClickListener {
                shareFiles(results, "image/*")
            }

        binding.qq.setOnClickListener {
            // Checked by package name, so it works without PaySdk.
            if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                shareFiles(
                    results,
                    "image/*",
                    ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
                )
            } else
                showToastAsync(
                    App.instance.getString(
                        R.string.please_install_app_first,
                        App.instance.getString(R.string.share_qq)
                    )
                )
        }

            binding.sina.setOnClickListener {
                // Weibo follows the same check-then-share pattern as QQ, with its own composer
                // activity as the target.
                if (AppUtils.isAppInstalled("com.sina.weibo")) {
                    shareFiles(
                        results,
                        "image/*",
                        ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity")
                    )
                } else
                    showToastAsync(
                        App.instance.getString(
                            R.string.please_install_app_first,
                            App.instance.getString(R.string.share_sina)
                        )
                    )
            }
        }


    }

}
