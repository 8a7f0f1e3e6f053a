/*
 * Sets up the custom buttons on the one-key auth page once the auth SDK creates its view: close,
 * SMS, Honor, Huawei, AliPay and WeChat.
 */
package phonelogin.ui;

import android.view.View;

import com.callaren.phonelogin.R;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public final class LoginButtonsDelegate extends AbstractPnsViewDelegate {

    public final AuthConfig loginPage;

    public LoginButtonsDelegate(AuthConfig authConfig) {
        this.loginPage = authConfig;
    }

    @Override // com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
    public final void onViewCreated(View var1) {
        // Each of these ids must be present in the page layout, because the results are used
        // without null checks.
        this.findViewById(R.id.ivPlClose).setOnClickListener(new CloseClickListener(this));
        final View viewById = this.findViewById(R.id.llPlHonorLogin);
        // The Honor, Huawei, AliPay and WeChat rows show only when the matching AuthConfig flag is
        // true and are GONE otherwise; each still gets its listener.
        viewById.setVisibility(loginPage.honorEnabled ? View.VISIBLE : View.GONE);
        viewById.setOnClickListener(new HonorLoginClickListener());
        View viewById2 = this.findViewById(R.id.llPlHuaWeiLogin);
        viewById2.setVisibility(loginPage.huaweiEnabled ? View.VISIBLE : View.GONE);
        viewById2.setOnClickListener(new HuaweiLoginClickListener());
        // The SMS row keeps its layout visibility.
        View viewById3 = this.findViewById(R.id.llPlSmsLogin);
        viewById3.setOnClickListener(new SmsLoginClickListener(this));
        View viewById4 = this.findViewById(R.id.llPLAliPayLogin);
        viewById4.setVisibility(loginPage.aliPayEnabled ? View.VISIBLE : View.GONE);
        viewById4.setOnClickListener(new AliPayLoginClickListener());
        View viewById5 = this.findViewById(R.id.llPlWX);
        viewById5.setVisibility(loginPage.wechatEnabled ? View.VISIBLE : View.GONE);
        viewById5.setOnClickListener(new WeChatLoginClickListener());
    }
}
