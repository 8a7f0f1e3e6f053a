/*
 * Dispatches click events from the one-key auth page by event code, where s is the code and s2 an
 * optional JSON payload. Agreement clicks open the named agreement through the AuthConfig, and the
 * back-button codes close the login page. The checkbox code stores the privacy consent state in
 * PhoneLoginHelper, and unknown codes are only logged.
 */
package phonelogin.ui;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthUiClickHandler implements AuthUIControlClickListener {
    public final AuthConfig loginPage;

    public AuthUiClickHandler(AuthConfig authConfig) {
        this.loginPage = authConfig;
    }

    @Override // com.mobile.auth.gatewayauth.AuthUIControlClickListener
    public final void onClick(final String s, final Context context, final String s2) {
        // jsonObj stays null when s2 is null or empty. If s2 is not valid JSON it becomes an empty
        // object instead, so optString then yields empty strings and optBoolean yields false.
        JSONObject jsonObj = null;
        try {
            if (!TextUtils.isEmpty(s2)) {
                jsonObj = new JSONObject(s2);
            }
        }
        catch (JSONException ex) {
            jsonObj = new JSONObject();
        }
        switch (s) {
            case "700009": {
                final String optString = jsonObj.optString("name");
                final String optString2 = jsonObj.optString("url");
                PhoneLoginLogger.logError("DialogBottomConfig",
                        "二次弹窗点击协议，name: " + optString + ", url: " + optString2);
                // openAgreement takes the url before the name, the reverse of the order they are
                // read in.
                loginPage.openAgreement(optString2, optString);
                break;
            }
            // Codes 700010, 700011 and 700000 all end the same way, by closing the login page, and
            // differ only in the logged message.
            case "700010":
                PhoneLoginLogger.logError("DialogBottomConfig",
                        "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                loginPage.authHelper.quitLoginPage();
                break;
            case "700011": {
                PhoneLoginLogger.logError("DialogBottomConfig",
                        "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                loginPage.authHelper.quitLoginPage();
                break;
            }
            case "700000": {
                PhoneLoginLogger.logError("DialogBottomConfig",
                        "点击了授权页默认返回按钮");
                loginPage.authHelper.quitLoginPage();
                break;
            }
            case "700001": {
                PhoneLoginLogger.logError("DialogBottomConfig",
                        "点击了授权页默认切换其他登录方式");
                break;
            }
            case "700003":
                // The consent flag is false when no payload was given or it lacks isChecked, and
                // the logged state is derived the same way.
                PhoneLoginHelper.INSTANCE.setOneKeyPrivacyState((jsonObj != null) ?
                        jsonObj.optBoolean("isChecked") : false);
                PhoneLoginLogger.logError("DialogBottomConfig", "checkbox状态变为" +
                        (jsonObj != null && jsonObj.optBoolean("isChecked")));
                break;
            case "700002": {
                jsonObj.optBoolean("isChecked");
                break;
            }
            case "700004": {
                final String optString3 = jsonObj.optString("name");
                final String optString4 = jsonObj.optString("url");
                PhoneLoginLogger.logError("DialogBottomConfig",
                        "点击协议，name: " + optString3 + ", url: " + optString4);
                loginPage.openAgreement(optString4, optString3);
                break;
            }
            default:
                PhoneLoginLogger.logError("DialogBottomConfig",
                        "code " + s + "jsonObj = " + jsonObj);
                break;
        }
    }
}
