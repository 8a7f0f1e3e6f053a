/*
 * Base for auth-page configurations, holding the host activity, the phone-number auth helper and
 * four switches for the extra login buttons.
 */
package phonelogin.ui;

import android.app.Activity;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseAuthPage {
    public final Activity activity;
    public final PhoneNumberAuthHelper authHelper;
    /**
     * Each switch starts false. LoginButtonsDelegate reads flags of these names through its
     * AuthConfig to show a button (VISIBLE) or remove it (GONE).
     */
    public boolean aliPayEnabled = false;
    public boolean huaweiEnabled = false;
    public boolean honorEnabled = false;
    public boolean wechatEnabled = false;
    // Reads the screen metrics and rotation; the values are not used further.
    public final void adjustForOrientation(int orientation) {
        ScreenUtils.getScreenHeight(activity);
        float density = PhoneLoginHelper.application.getResources().getDisplayMetrics().density;
        ScreenUtils.getScreenWidth(activity);
        float widthDensity = PhoneLoginHelper.application.getResources().getDisplayMetrics().density;
        activity.getWindowManager().getDefaultDisplay().getRotation();
        if (orientation == 3) {
            activity.getRequestedOrientation();
        }
    }
    public BaseAuthPage(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.activity.getApplicationContext();
        this.authHelper = authHelper;
    }
}
