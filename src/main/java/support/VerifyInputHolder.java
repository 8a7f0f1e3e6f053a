/*
 * Holds the views of the SMS-code page as final fields set once by the constructor. These are the
 * code input, the submit button, the close icon, the title and phone info texts, the
 * tvResetGetVerify text, and the input and parent rows. getRoot returns the PlHideBordView root.
 */
package support;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.widget.PlHideBordView;

/**
 * Views of pl_frag_input_verify_layout, the page where the SMS code is entered.
 */
public final class VerifyInputHolder implements ViewBinding {
    private final PlHideBordView rootView;
    public final AppCompatTextView btnGetSubmit;
    public final AppCompatEditText etInputVerify;
    public final AppCompatImageView ivClose;
    public final LinearLayout llInputArea;
    public final LinearLayout llVerifyParent;
    /**
     * rootLayout is passed separately from rootView, so nothing here makes them the same view.
     * getRoot always returns rootView.
     */
    public final PlHideBordView rootLayout;
    public final AppCompatTextView tvPhoneInfo;
    public final AppCompatTextView tvResetGetVerify;
    public final AppCompatTextView tvTitle;

    /**
     * Stores each argument unchanged, in field order. No argument is checked for null.
     */
    public VerifyInputHolder(PlHideBordView rootView, AppCompatTextView btnGetSubmit, AppCompatEditText etInputVerify, AppCompatImageView ivClose, LinearLayout llInputArea, LinearLayout llVerifyParent, PlHideBordView rootLayout, AppCompatTextView tvPhoneInfo, AppCompatTextView tvResetGetVerify, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnGetSubmit = btnGetSubmit;
        this.etInputVerify = etInputVerify;
        this.ivClose = ivClose;
        this.llInputArea = llInputArea;
        this.llVerifyParent = llVerifyParent;
        this.rootLayout = rootLayout;
        this.tvPhoneInfo = tvPhoneInfo;
        this.tvResetGetVerify = tvResetGetVerify;
        this.tvTitle = tvTitle;
    }

    @Override
    public PlHideBordView getRoot() {
        return rootView;
    }
}
