/*
 * Holds the views of the dialog that asks for the agreement before login: the agree and cancel
 * buttons and the tvLoginDialogInfo text. Each field is final and set once by the constructor, so
 * one binding describes one inflated layout. getRoot returns its FrameLayout root.
 */
package phonelogin.ui;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_login_warn_layout, the dialog asking to accept the agreement before login.
 */
public final class LoginWarnDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatTextView agree;
    public final AppCompatTextView cancel;
    public final AppCompatTextView tvLoginDialogInfo;

    public LoginWarnDialogBinding(FrameLayout rootView, AppCompatTextView agree, AppCompatTextView cancel, AppCompatTextView tvLoginDialogInfo) {
        this.rootView = rootView;
        this.agree = agree;
        this.cancel = cancel;
        this.tvLoginDialogInfo = tvLoginDialogInfo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
