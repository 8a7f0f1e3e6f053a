/*
 * Holds typed references to the root and five child views of the agree dialog layout. Both inflate
 * overloads inflate the layout and pass its root to bind, which finds each child by id and builds
 * the instance through the private constructor. bind can also wrap a view that was inflated
 * elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

/**
 * 对应 dialog_agree_v7 布局的 View Binding 类
 */
public final class AgreeDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agreeText;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LinearLayout payButton;

    @NonNull
    public final TextView payButtonText;

    @NonNull
    public final TextView title;

    private AgreeDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView agreeText,
            @NonNull ConstraintLayout content,
            @NonNull LinearLayout payButton,
            @NonNull TextView payButtonText,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.agreeText = agreeText;
        this.content = content;
        this.payButton = payButton;
        this.payButtonText = payButtonText;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreeDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, so bind always gets the layout
        // root rather than the parent. If attachToParent is true and parent is null, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_agree_v7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreeDialogBinding bind(@NonNull View view) {
        // Holds the id being looked up, so after a break it names the first missing view. Example:
        // if agree_text and content are found but pay_btn is not, id is R.id.pay_btn and
        // pay_btn_text and title are never searched.
        int id;
        missingId: {
            id = R.id.agree_text;
            TextView agreeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (agreeText == null) {
                break missingId;
            }

            // The ids for this view and for title come from com.mobile.auth.R, not from the app's
            // R class. The layout's views must carry ids with those same values for the lookup to
            // succeed.
            id = com.mobile.auth.R.id.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.pay_btn;
            LinearLayout payBtn = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (payBtn == null) {
                break missingId;
            }

            id = R.id.pay_btn_text;
            TextView payBtnText = (TextView) ViewBindings.findChildViewById(view, id);
            if (payBtnText == null) {
                break missingId;
            }

            id = com.mobile.auth.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new AgreeDialogBinding(
                    (ConstraintLayout) view,
                    agreeText,
                    content,
                    payBtn,
                    payBtnText,
                    title
            );
        }
        // Turns the failing id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
