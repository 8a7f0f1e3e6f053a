/*
 * Shows a centered sign-in confirmation dialog for a vendor channel. It is built entirely in the
 * property initializer, so all views, listeners and window settings are in place once the
 * constructor returns. The channel number picks the icon, texts and button tint. The same number
 * is passed to UIHelper.loginByChannel when the user confirms, and confirming requires the
 * agreement checkbox to be ticked.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import app.binding.AuthDialogBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.UIHelper
import com.tools.app.common.showPrivacyPolicy
import com.tools.app.common.showTerms
import com.tools.app.common.setRoundCorners
import com.tools.app.common.showToastById

class OneKeyLoginDialog(
    private val activity: Activity, authChannel: Int,
    loginSuccess: (() -> Unit)?,
) :
    BaseDialog(activity) {


    private val binding = AuthDialogBinding.inflate(LayoutInflater.from(activity)).also { binding ->
        setContentView(binding.root)
        binding.root.apply {
            this.setRoundCorners(10f)
        }

        // Only channels 5 and 7 restyle the layout; any other value keeps the inflated layout's
        // icon, title and button text but still reaches loginByChannel on confirm.
        when (authChannel) {
            // Huawei
            5 -> {
                binding.apply {
                    icon.setImageResource(R.drawable.ic_pl_huawei_login)
                    title.setText(R.string.pl_login_huawei)
                    ok.setText(R.string.huawei_one_key_login)
                    ok.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#FC454F"))
                }
            }

            // Honor
            7 -> {
                binding.apply {
                    icon.setImageResource(R.drawable.ic_pl_honor_login)
                    title.setText(R.string.str_pl_honor_login_title)
                   ok.setText(R.string.honor_one_key_login)
                    ok.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#256FFF"))
                }
            }
        }
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.ok.setOnClickListener {
            // An unchecked box shows a toast and leaves the dialog open, so the login call is
            // never reached.
            if (!binding.checkbox.isChecked) {

                showToastById(
                    R.string.pay_sdk_plz_agree_privacy,
                )
                return@setOnClickListener
            }
            // The dialog is dismissed before the login flow starts, and loginSuccess is handed
            // over unchanged, possibly null.
            dismiss()
            UIHelper.loginByChannel(activity, authChannel, loginSuccess)
        }

        binding.userAgreement.setOnClickListener { showTerms(activity) }

        binding.privacy.setOnClickListener { showPrivacyPolicy(activity) }
        this.window?.apply {
            setBackgroundDrawable(ColorDrawable())
            val windowParams = attributes
            windowParams.width = this@OneKeyLoginDialog.width
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            windowParams.gravity = Gravity.CENTER
            attributes = windowParams
        }
    }
}
