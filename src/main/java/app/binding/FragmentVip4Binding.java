/*
 * Gives typed access to the views of R.layout.fragment_vip4: a Banner, two RecyclerView lists, a
 * MaterialButton, a CheckBox, a ScrollView and a group of text views, all under a ConstraintLayout
 * root. Callers either inflate through one of the inflate overloads or pass an existing view to
 * bind. bind looks up the fourteen children in a fixed order and calls the constructor only when
 * every one is present. Field names do not always match IDs, so changes to the layout must be
 * reflected in the lookups in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.youth.banner.Banner;

public final class FragmentVip4Binding
implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Banner banner;
    /**
     * Both bottom and checkBox are found through IDs from a second R class rather than the app's
     * R.
     */
    @NonNull
    public final ConstraintLayout bottom;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RecyclerView commentRecycler;
    @NonNull
    public final TextView commentTitle;
    /**
     * Resolved from R.id.pay_btn and cast to MaterialButton; a view of any other class under that
     * ID fails the cast.
     */
    @NonNull
    public final MaterialButton payButton;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Resolved from R.id.scroll.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Typed as a plain View, so a view of any type carrying this ID is accepted without a cast.
     */
    @NonNull
    public final View shadow;
    @NonNull
    public final TextView vipPrivilege;
    @NonNull
    public final TextView vipPrivilege1;
    @NonNull
    public final TextView vipPrivilege2;
    @NonNull
    public final TextView vipPrivilege3;
    @NonNull
    public final TextView vipPrivilege4;

    /**
     * Only bind calls this, after confirming every argument is non-null; the argument order has to
     * line up with the assignments below.
     */
    private FragmentVip4Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner, @NonNull ConstraintLayout bottom, @NonNull CheckBox checkBox, @NonNull RecyclerView commentRecycler, @NonNull TextView commentTitle, @NonNull MaterialButton payButton, @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView, @NonNull View shadow, @NonNull TextView vipPrivilege, @NonNull TextView vipPrivilege1, @NonNull TextView vipPrivilege2, @NonNull TextView vipPrivilege3, @NonNull TextView vipPrivilege4) {
        this.rootView = rootView;
        this.banner = banner;
        this.bottom = bottom;
        this.checkBox = checkBox;
        this.commentRecycler = commentRecycler;
        this.commentTitle = commentTitle;
        this.payButton = payButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.shadow = shadow;
        this.vipPrivilege = vipPrivilege;
        this.vipPrivilege1 = vipPrivilege1;
        this.vipPrivilege2 = vipPrivilege2;
        this.vipPrivilege3 = vipPrivilege3;
        this.vipPrivilege4 = vipPrivilege4;
    }

    /**
     * Each step sets n to the next ID, fetches the view and proceeds only if it is non-null,
     * giving fourteen nested checks. The first failure skips the rest and reaches the throw.
     * Example: with banner, bottom and checkbox present but comment_recycler absent, n is
     * R.id.comment_recycler and the message ends in :id/comment_recycler. Two lookups produce
     * RecyclerViews, and commentRecycler is passed before recyclerView to match the constructor.
     */
    @NonNull
    public static FragmentVip4Binding bind(@NonNull View view) {
        int n = R.id.banner;
        Banner banner = (Banner) ViewBindings.findChildViewById(view, n);
        if (banner != null) {
            n = com.mobile.auth.R.id.bottom;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, n);
            if (constraintLayout != null) {
                n = com.mobile.auth.R.id.checkbox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, n);
                if (checkBox != null) {
                    n = R.id.comment_recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n);
                    if (recyclerView != null) {
                        n = R.id.comment_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
                        if (textView != null) {
                            n = R.id.pay_btn;
                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, n);
                            if (materialButton != null) {
                                n = R.id.recycler_view;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, n);
                                if (recyclerView2 != null) {
                                    n = R.id.scroll;
                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, n);
                                    if (scrollView != null) {
                                        n = R.id.shadow;
                                        View view2 = ViewBindings.findChildViewById(view, n);
                                        if (view2 != null) {
                                            n = R.id.vip_privilege;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, n);
                                            if (textView2 != null) {
                                                n = R.id.vip_privilege1;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, n);
                                                if (textView3 != null) {
                                                    n = R.id.vip_privilege2;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, n);
                                                    if (textView4 != null) {
                                                        n = R.id.vip_privilege3;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, n);
                                                        if (textView5 != null) {
                                                            n = R.id.vip_privilege4;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, n);
                                                            if (textView6 != null) {
                                                                // The root view is cast to ConstraintLayout only
                                                                // here, so a layout whose root has another type gets
                                                                // through every child check and then throws
                                                                // ClassCastException.
                                                                return new FragmentVip4Binding((ConstraintLayout)view, banner, constraintLayout, checkBox, recyclerView, textView, materialButton, recyclerView2, scrollView, view2, textView2, textView3, textView4, textView5, textView6);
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
        // Reached only when some lookup returned null. If n is not a defined resource,
        // getResourceName throws Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * No parent is given, so the root is inflated without parent-derived LayoutParams.
     */
    @NonNull
    public static FragmentVip4Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return FragmentVip4Binding.inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attachToRoot false lets the inflater create matching LayoutParams
     * while still returning the layout root. When bl is true the root is then added to viewGroup,
     * which must be non-null in that case.
     */
    @NonNull
    public static FragmentVip4Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        View view = layoutInflater.inflate(R.layout.fragment_vip4, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return FragmentVip4Binding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
