/*
 * Forwards a tap to the registered login callback's Huawei handler, tagged "one_key_login"; with
 * no callback registered the tap does nothing.
 */
package phonelogin.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

/**
 * 华为登录点击监听
 */
public final class HuaweiLoginClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(final View v) {
        PhoneLoginHelper instance = PhoneLoginHelper.INSTANCE;
        if (instance.getPlCallback() != null) {
            instance.getPlCallback().onHuaweiLogin("one_key_login");
        }
    }
}
