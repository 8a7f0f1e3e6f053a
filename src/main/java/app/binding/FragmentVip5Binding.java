/*
 * Gives typed access to fourteen children of the fragment_vip5 layout and to its ConstraintLayout
 * root. inflate builds the view tree and passes it to bind. bind also accepts a tree inflated
 * elsewhere. It checks each required ID in a fixed order and casts each found view to its field's
 * type. It calls the private constructor only after all fourteen succeed, so a binding never has a
 * null field. If a view is absent, bind throws a NullPointerException that names the first missing
 * ID in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.tools.app.ui.view.NoTouchAreaScrollView;
import com.youth.banner.Banner;

/**
 * ViewBinding for the {@code fragment_vip5.xml} layout.
 */
public final class FragmentVip5Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    /**
     * Found through an ID from another package's R class; it is a nested layout, separate from the
     * root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Its ID also comes from that other R class, and the cast requires a CheckBox, so a different
     * widget under that ID throws ClassCastException.
     */
    @NonNull
    public final CheckBox agreeCheckBox;

    /**
     * This and recyclerView are two separate RecyclerView fields found by their own IDs, so each
     * can carry its own adapter.
     */
    @NonNull
    public final RecyclerView commentRecycler;

    @NonNull
    public final TextView commentTitle;

    @NonNull
    public final MaterialButton payButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NoTouchAreaScrollView scrollView;

    /**
     * Typed as plain View, so any widget may carry this ID without a cast failure.
     */
    @NonNull
    public final View shadowView;

    @NonNull
    public final TextView vipPrivilegeText;

    /**
     * The four privilege buttons are separate fields, each found by its own numbered ID, and bind
     * requires all four.
     */
    @NonNull
    public final MaterialButton vipPrivilege1Button;

    @NonNull
    public final MaterialButton vipPrivilege2Button;

    @NonNull
    public final MaterialButton vipPrivilege3Button;

    @NonNull
    public final MaterialButton vipPrivilege4Button;

    /**
     * Private; bind is its only caller and reaches it only after every lookup returned a non-null
     * view.
     */
    private FragmentVip5Binding(@NonNull ConstraintLayout rootView,
                                @NonNull Banner banner,
                                @NonNull ConstraintLayout bottomLayout,
                                @NonNull CheckBox agreeCheckBox,
                                @NonNull RecyclerView commentRecycler,
                                @NonNull TextView commentTitle,
                                @NonNull MaterialButton payButton,
                                @NonNull RecyclerView recyclerView,
                                @NonNull NoTouchAreaScrollView scrollView,
                                @NonNull View shadowView,
                                @NonNull TextView vipPrivilegeText,
                                @NonNull MaterialButton vipPrivilege1Button,
                                @NonNull MaterialButton vipPrivilege2Button,
                                @NonNull MaterialButton vipPrivilege3Button,
                                @NonNull MaterialButton vipPrivilege4Button) {
        this.rootView = rootView;
        this.banner = banner;
        this.bottomLayout = bottomLayout;
        this.agreeCheckBox = agreeCheckBox;
        this.commentRecycler = commentRecycler;
        this.commentTitle = commentTitle;
        this.payButton = payButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.shadowView = shadowView;
        this.vipPrivilegeText = vipPrivilegeText;
        this.vipPrivilege1Button = vipPrivilege1Button;
        this.vipPrivilege2Button = vipPrivilege2Button;
        this.vipPrivilege3Button = vipPrivilege3Button;
        this.vipPrivilege4Button = vipPrivilege4Button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVip5Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root's layout params are not
        // derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVip5Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root; a non-null parent
        // still supplies that root's layout params.
        View root = inflater.inflate(R.layout.fragment_vip5, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVip5Binding bind(@NonNull View rootView) {
        // Declared before the label so the error path after the block can read the ID of the
        // lookup that failed.
        int id;
        // A break out of this block is the only way to reach the error path; the success path ends
        // in the return inside it.
        missingId:
        {
            id = R.id.banner;
            Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) { break missingId; }

            // The bottom and checkbox IDs come from another package's R class; the lookup works as
            // long as those integers match the IDs in the inflated layout.
            id = com.mobile.auth.R.id.bottom;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) { break missingId; }

            id = com.mobile.auth.R.id.checkbox;
            CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) { break missingId; }

            id = R.id.comment_recycler;
            RecyclerView commentRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (commentRecycler == null) { break missingId; }

            id = R.id.comment_title;
            TextView commentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentTitle == null) { break missingId; }

            id = R.id.pay_btn;
            MaterialButton payButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) { break missingId; }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) { break missingId; }

            id = R.id.scroll;
            NoTouchAreaScrollView scrollView = (NoTouchAreaScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) { break missingId; }

            id = R.id.shadow;
            // No cast is needed because the field's type is View.
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) { break missingId; }

            id = R.id.vip_privilege;
            TextView vipPrivilegeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vipPrivilegeText == null) { break missingId; }

            id = R.id.vip_privilege1;
            MaterialButton vipPrivilege1Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (vipPrivilege1Button == null) { break missingId; }

            id = R.id.vip_privilege2;
            MaterialButton vipPrivilege2Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (vipPrivilege2Button == null) { break missingId; }

            id = R.id.vip_privilege3;
            MaterialButton vipPrivilege3Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (vipPrivilege3Button == null) { break missingId; }

            id = R.id.vip_privilege4;
            MaterialButton vipPrivilege4Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (vipPrivilege4Button == null) { break missingId; }

            // Reached only after all fourteen lookups succeed; casting rootView throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentVip5Binding((ConstraintLayout) rootView, banner,
                bottomLayout, agreeCheckBox, commentRecycler, commentTitle,
                payButton, recyclerView, scrollView, shadowView, vipPrivilegeText,
                vipPrivilege1Button, vipPrivilege2Button, vipPrivilege3Button,
                vipPrivilege4Button);
        }
        // Example: if every view through scroll is found but shadow is not, id equals R.id.shadow
        // at the break, and the exception message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
