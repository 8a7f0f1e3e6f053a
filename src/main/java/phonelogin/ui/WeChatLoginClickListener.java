/*
 * Forwards a tap to the registered login callback's WeChat handler, tagged "one_key_login"; with
 * no callback registered the tap does nothing.
 */
package phonelogin.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

/**
 * 微信登录点击监听
 */
public final class WeChatLoginClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(final View v) {
        PhoneLoginHelper instance = PhoneLoginHelper.INSTANCE;
        if (instance.getPlCallback() != null) {
            instance.getPlCallback().onWeChatLogin("one_key_login");
        }
    }
}
