/*
 * Renders a UserInfo into the fragment's side menu: the vip view, the logout entry, the membership
 * text and its colour, the ID label and the avatar. Besides the passed user, it reads Data,
 * isLegacyUi and PaySdk, so the result depends on their state at the moment of the call.
 */
package com.tools.app.v7ui.activity

import android.view.View
import com.bxg.goldtrans.k1.R
import com.tools.app.common.Data
import com.tools.app.common.isLegacyUi
import com.tools.app.common.loadImage
import com.tools.pay.PaySdk
import payment.UserInfo

internal class MainFragment7InitDataUserInfo(
    private val fragment: MainFragment7,
) {
    operator fun invoke(userInfo: UserInfo) {
        // The vip view is visible only while Data.isFeatureEnabled() returns false.
        fragment.mBinding.vip.visibility = if (!Data.isFeatureEnabled()) View.VISIBLE else View.GONE

        // The logout entry and its divider are only shown when logging out makes sense
        fragment.mBinding.menu.menuLogout.visibility =
            if (isLegacyUi || PaySdk.isLoggedIn) View.VISIBLE else View.GONE
        fragment.mBinding.menu.menuLogoutLine.visibility =
            if (isLegacyUi || PaySdk.isLoggedIn) View.VISIBLE else View.GONE

        // VIP users get the AE5B1F colour with menuVipImg hidden. Forever members see the
        // vip_forever text, and others see their expireDate.
        if (userInfo.isVip) {
            fragment.mBinding.menu.menuDate.setTextColor(fragment.requireActivity().resources.getColor(R.color.AE5B1F))
            fragment.mBinding.menu.menuVipImg.visibility = View.GONE
            if (userInfo.isForever) {
                fragment.mBinding.menu.menuDate.text = fragment.getString(R.string.vip_forever)
            } else {
                fragment.mBinding.menu.menuDate.text = fragment.getString(R.string.vip_expire, userInfo.expireDate)
            }
        } else {
            // Non-VIP users get the F89898F colour, a visible menuVipImg and the not_vip text.
            fragment.mBinding.menu.menuDate.setTextColor(fragment.requireActivity().resources.getColor(R.color.F89898F))
            fragment.mBinding.menu.menuVipImg.visibility = View.VISIBLE
            fragment.mBinding.menu.menuDate.text = fragment.getString(R.string.not_vip)
        }

        // Falls back to the visitor id when the user id is empty
        fragment.mBinding.menu.menuId.text = "ID\uff1a" + userInfo.userId.ifEmpty { userInfo.visitorId }

        fragment.mBinding.menu.menuAvatar.loadImage(userInfo.avatar, R.drawable.avatar)
    }
}
