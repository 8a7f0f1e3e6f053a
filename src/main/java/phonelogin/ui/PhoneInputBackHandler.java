/*
 * Back-press handler for the phone-input fragment, enabled from creation by super(true). It
 * reports onUserClose("sms_login") to the registered callback, if any, then finishes the
 * fragment's activity.
 */
package phonelogin.ui;

import androidx.activity.OnBackPressedCallback;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

import loginsdk.PhoneLoginListener;

public final class PhoneInputBackHandler extends OnBackPressedCallback {
    public final PlPhoneInputFrag fragment;

    public PhoneInputBackHandler(PlPhoneInputFrag plPhoneInputFrag) {
        super(true);
        this.fragment = plPhoneInputFrag;
    }

    @Override
    public void handleOnBackPressed() {
        PhoneLoginLogger.logError("PhoneLoginHelper", "inputPhone - handleOnBackPressed");
        PhoneLoginListener mPlCallback = PhoneLoginHelper.INSTANCE.getPlCallback();
        if (mPlCallback != null) {
            mPlCallback.onUserClose("sms_login");
        }
        // The activity finishes even with no callback registered.
        fragment.requireActivity().finish();
    }
}
