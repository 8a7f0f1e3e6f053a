/*
 * Holds every view of the phone-number page as final fields set once by the constructor. These are
 * the number input with its clear icon and prefix label, the get-code button, the close icon, the
 * multipleIvAgree image with the agreement text, the title and info texts, and the four llGo…Login
 * rows. getRoot returns the PlHideBordView root.
 */
package phonelogin.ui;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.widget.PlHideBordView;

/**
 * Views of pl_frag_input_phone_layout, the page where the phone number is entered.
 */
public final class PlFragInputPhoneBinding implements ViewBinding {
    private final PlHideBordView rootView;
    public final AppCompatTextView agreeInfo;
    public final AppCompatTextView btnGetPhone;
    public final AppCompatImageView close;
    public final AppCompatEditText etInputPhone;
    public final AppCompatImageView ivClearInput;
    public final LinearLayout llGoAliLogin;
    public final LinearLayout llGoHonorLogin;
    public final LinearLayout llGoHwLogin;
    public final LinearLayout llGoWxLogin;
    public final LinearLayout llInputArea;
    public final LinearLayout llPhoneParent;
    public final AppCompatImageView multipleIvAgree;
    /**
     * phoneRoot is passed separately from rootView, so nothing here makes them the same view.
     * getRoot always returns rootView.
     */
    public final PlHideBordView phoneRoot;
    public final AppCompatTextView tvPhoneInfo;
    public final AppCompatTextView tvPrefix;
    public final AppCompatTextView tvTitle;

    /**
     * Takes the views in field order and stores them unchanged. No argument is checked for null
     * here.
     */
    public PlFragInputPhoneBinding(PlHideBordView rootView, AppCompatTextView agreeInfo, AppCompatTextView btnGetPhone, AppCompatImageView close, AppCompatEditText etInputPhone, AppCompatImageView ivClearInput, LinearLayout llGoAliLogin, LinearLayout llGoHonorLogin, LinearLayout llGoHwLogin, LinearLayout llGoWxLogin, LinearLayout llInputArea, LinearLayout llPhoneParent, AppCompatImageView multipleIvAgree, PlHideBordView phoneRoot, AppCompatTextView tvPhoneInfo, AppCompatTextView tvPrefix, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.agreeInfo = agreeInfo;
        this.btnGetPhone = btnGetPhone;
        this.close = close;
        this.etInputPhone = etInputPhone;
        this.ivClearInput = ivClearInput;
        this.llGoAliLogin = llGoAliLogin;
        this.llGoHonorLogin = llGoHonorLogin;
        this.llGoHwLogin = llGoHwLogin;
        this.llGoWxLogin = llGoWxLogin;
        this.llInputArea = llInputArea;
        this.llPhoneParent = llPhoneParent;
        this.multipleIvAgree = multipleIvAgree;
        this.phoneRoot = phoneRoot;
        this.tvPhoneInfo = tvPhoneInfo;
        this.tvPrefix = tvPrefix;
        this.tvTitle = tvTitle;
    }

    @Override
    public PlHideBordView getRoot() {
        return rootView;
    }
}
