/*
 * Fills the profile header from an optional UserInfo. It sets VIP card and badge visibility, the
 * membership date text, the name and the avatar, with default values when there is no user.
 */
package com.tools.app.ui

import android.view.View
import androidx.core.view.isVisible
import com.bxg.goldtrans.k1.R
import com.tools.app.common.Data
import com.tools.app.common.isLegacyUi
import com.tools.pay.PaySdk
import payment.UserInfo
import com.tools.app.common.loadCircleImage

class MainFragment4InitData2(
    private val fragment: MainFragment4,
) {
    suspend operator fun invoke(userInfo: UserInfo?) {
        val binding = MainFragment4.accessBinding(fragment)
        // The vip card and float are shown exactly when vipTitle is hidden, all decided by
        // Data.isFeatureEnabled().
        binding.vipCard.isVisible = !Data.isFeatureEnabled()
        binding.vipFloat.isVisible = !Data.isFeatureEnabled()
        binding.vipTitle.isVisible = Data.isFeatureEnabled()
        binding.logout.isVisible = isLegacyUi || PaySdk.isLoggedIn
        // A null user is treated like a non-VIP: the center is always visible, the badge is gone
        // and the "not vip" text is shown.
        if (userInfo != null && userInfo.isVip) {
            // For VIP users the center shows only when Data.isPaid() is true.
            binding.vipCenter.isVisible = Data.isPaid()
            binding.vipBadge.visibility = View.VISIBLE
            if (userInfo.isForever) {
                binding.date.text =
                    fragment.getString(R.string.vip_forever)
            } else {
                binding.date.text =
                    fragment.getString(R.string.vip_expire, userInfo.expireDate)
            }
        } else {
            binding.vipCenter.visibility = View.VISIBLE
            binding.vipBadge.visibility = View.GONE
            binding.date.text =
                fragment.getString(R.string.not_vip)
        }
        if (userInfo != null) {
            // An empty displayId falls back to userId; for example displayId "" with userId "42"
            // shows "ID：42".
            val nickName = userInfo.displayId.ifEmpty {
                userInfo.userId
            }
            binding.name.text = "ID：$nickName"
            binding.avatar.loadCircleImage(
                userInfo.avatar,
                R.drawable.avatar
            )
        } else {
            // With no user, the app name and the bundled avatar drawable replace the user's data.
            binding.name.text =
                fragment.getString(com.mobile.auth.R.string.app_name)
            binding.avatar.setImageResource(R.drawable.avatar)
        }
    }
}
