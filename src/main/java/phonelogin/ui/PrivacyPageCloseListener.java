/*
 * Custom control handler that, on click, closes the auth SDK's privacy agreement page through the
 * helper held by the given AuthConfig.
 */
package phonelogin.ui;

import android.content.Context;

import com.mobile.auth.gatewayauth.CustomInterface;

public final class PrivacyPageCloseListener implements CustomInterface {

    public final AuthConfig loginPage;

    public PrivacyPageCloseListener(AuthConfig authConfig) {
        this.loginPage = authConfig;
    }

    @Override // com.mobile.auth.gatewayauth.CustomInterface
    public final void onClick(final Context context) {
        loginPage.authHelper.quitPrivacyPage();
    }
}
