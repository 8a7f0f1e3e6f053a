/*
 * Wraps the inflated purchase layout and holds typed references to its ConstraintLayout root and
 * nineteen child views, so callers can reach them without repeated lookups. Either inflate method
 * builds the view tree from R.layout.activity_purchase and hands it to bind. bind can also be
 * called on a view inflated elsewhere: it resolves every child ID and then calls the private
 * constructor. All references are fixed once bind returns, and getRoot gives back the view that
 * was passed to bind. A missing child stops construction with an exception naming that child's ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class ActivityPurchaseBinding
implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout once every child lookup has
     * succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView ad1;
    @NonNull
    public final TextView ad2;
    @NonNull
    public final TextView ad3;
    @NonNull
    public final TextView ad4;
    @NonNull
    public final TextView ad5;
    @NonNull
    public final TextView alipay;
    /**
     * Looked up by R.id.back, not by an ID matching the field name, so renaming that ID in the
     * layout must be mirrored in bind.
     */
    @NonNull
    public final ImageView backButton;
    /**
     * This field, checkBox, content and title are resolved through IDs from a second R class
     * rather than the app's own R, so their lookups use whatever ID values that class defines.
     */
    @NonNull
    public final ConstraintLayout bottom;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView findAccount;
    /**
     * Typed as a plain View, so bind performs no cast for it and a widget of any type carrying
     * this ID is accepted.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout payBtn;
    @NonNull
    public final TextView payBtnText;
    @NonNull
    public final LinearLayout payTypeView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Resolved from R.id.scrollView2.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView wechat;

    /**
     * Reachable only through bind, which has already checked every argument for null; the
     * constructor just stores the references.
     */
    private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ad1, @NonNull TextView ad2, @NonNull TextView ad3, @NonNull TextView ad4, @NonNull TextView ad5, @NonNull TextView alipay, @NonNull ImageView backButton, @NonNull ConstraintLayout bottom, @NonNull CheckBox checkBox, @NonNull TextView content, @NonNull TextView findAccount, @NonNull View line, @NonNull LinearLayout payBtn, @NonNull TextView payBtnText, @NonNull LinearLayout payTypeView, @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView, @NonNull TextView title, @NonNull TextView wechat) {
        this.rootView = rootView;
        this.ad1 = ad1;
        this.ad2 = ad2;
        this.ad3 = ad3;
        this.ad4 = ad4;
        this.ad5 = ad5;
        this.alipay = alipay;
        this.backButton = backButton;
        this.bottom = bottom;
        this.checkBox = checkBox;
        this.content = content;
        this.findAccount = findAccount;
        this.line = line;
        this.payBtn = payBtn;
        this.payBtnText = payBtnText;
        this.payTypeView = payTypeView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.title = title;
        this.wechat = wechat;
    }

    /**
     * Resolves each required child in a fixed order, with one nested null check per lookup, so the
     * constructor runs only when all nineteen are found. n always holds the ID of the lookup in
     * progress. When a check fails, control falls out of the nest to the throw with n naming the
     * first missing view, and later views are never checked. Each result is cast to its field
     * type, so a view of the wrong class ends in ClassCastException instead.
     */
    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View view) {
        int n = R.id.ad_1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
        if (textView != null) {
            n = R.id.ad_2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, n);
            if (textView2 != null) {
                n = R.id.ad_3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, n);
                if (textView3 != null) {
                    n = R.id.ad_4;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, n);
                    if (textView4 != null) {
                        n = R.id.ad_5;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, n);
                        if (textView5 != null) {
                            n = R.id.alipay;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, n);
                            if (textView6 != null) {
                                n = R.id.back;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n);
                                if (imageView != null) {
                                    n = com.mobile.auth.R.id.bottom;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, n);
                                    if (constraintLayout != null) {
                                        n = com.mobile.auth.R.id.checkbox;
                                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, n);
                                        if (checkBox != null) {
                                            n = com.mobile.auth.R.id.content;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, n);
                                            if (textView7 != null) {
                                                n = R.id.find_account;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, n);
                                                if (textView8 != null) {
                                                    n = R.id.line;
                                                    View view2 = ViewBindings.findChildViewById(view, n);
                                                    if (view2 != null) {
                                                        n = R.id.pay_btn;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, n);
                                                        if (linearLayout != null) {
                                                            n = R.id.pay_btn_text;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, n);
                                                            if (textView9 != null) {
                                                                n = R.id.pay_type_view;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, n);
                                                                if (linearLayout2 != null) {
                                                                    n = R.id.recycler_view;
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n);
                                                                    if (recyclerView != null) {
                                                                        n = R.id.scrollView2;
                                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, n);
                                                                        if (scrollView != null) {
                                                                            n = com.mobile.auth.R.id.title;
                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, n);
                                                                            if (textView10 != null) {
                                                                                n = R.id.wechat;
                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, n);
                                                                                if (textView11 != null) {
                                                                                    // The root is cast here, after all children were
                                                                                    // found, so a root of another type is only detected
                                                                                    // once every child lookup has succeeded.
                                                                                    return new ActivityPurchaseBinding((ConstraintLayout)view, textView, textView2, textView3, textView4, textView5, textView6, imageView, constraintLayout, checkBox, textView7, textView8, view2, linearLayout, textView9, linearLayout2, recyclerView, scrollView, textView10, textView11);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form. For example, if ad_1 through
        // ad_5 are found but alipay is missing, n is R.id.alipay and the message ends in
        // :id/alipay. getResourceName throws Resources.NotFoundException if n is not a known
        // resource.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so the root's layout width and height attributes are not turned
     * into LayoutParams at inflation time.
     */
    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ActivityPurchaseBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Passes viewGroup to the inflater only so it can build LayoutParams for the root.
     * attachToRoot is always false so that the returned view is the layout root itself, which bind
     * requires; with true the inflater would return the parent instead. When bl is true, the view
     * is then added to viewGroup by hand, so viewGroup must be non-null in that case.
     */
    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        View view = layoutInflater.inflate(R.layout.activity_purchase, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return ActivityPurchaseBinding.bind(view);
    }

    /**
     * Returns the same root that bind received, ready to be shown or added to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
