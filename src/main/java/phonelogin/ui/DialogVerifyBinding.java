/*
 * Holds the views of the agreement dialog shown before a verify-code login: the agree and cancel
 * buttons, the info text and the title. Code reaches them through fields instead of lookups. Each
 * field is final and set once by the constructor. getRoot returns the FrameLayout root.
 */
package phonelogin.ui;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of pl_dialog_verify_login_layout, the agreement dialog before the verify-code login.
 */
public final class DialogVerifyBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatTextView agree;
    public final AppCompatTextView cancel;
    public final AppCompatTextView tvInfo;
    public final AppCompatTextView tvTitle;

    public DialogVerifyBinding(FrameLayout rootView, AppCompatTextView agree, AppCompatTextView cancel, AppCompatTextView tvInfo, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.agree = agree;
        this.cancel = cancel;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
