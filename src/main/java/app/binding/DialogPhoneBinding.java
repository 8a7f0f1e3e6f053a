/*
 * Gives typed access to the seven required children of the dialog_phone_v7 layout and to its
 * ConstraintLayout root. Either inflate overload inflates the layout and passes its root to bind.
 * bind finds each child by ID, casts it and builds the binding through the private constructor. If
 * a child is absent, bind throws a NullPointerException that names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for the {@code dialog_phone_v7.xml} layout.
 */
public final class DialogPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView descText;

    @NonNull
    public final MaterialButton okButton;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * A nested ConstraintLayout found by ID under the root; it is a different view from rootView,
     * which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout viewContainer;

    private DialogPhoneBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView closeIcon,
                               @NonNull TextView descText,
                               @NonNull MaterialButton okButton,
                               @NonNull TextView phoneText,
                               @NonNull TextView timeText,
                               @NonNull TextView titleText,
                               @NonNull ConstraintLayout viewContainer) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.descText = descText;
        this.okButton = okButton;
        this.phoneText = phoneText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout root while parent, if
        // non-null, still supplies its layout params; attaching happens by hand below.
        View root = inflater.inflate(R.layout.dialog_phone_v7, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhoneBinding bind(@NonNull View rootView) {
        // id outlives the labeled block, so the failing lookup's ID can still be read after a
        // break.
        int id;
        missingId:
        {
            id = R.id.close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) { break missingId; }

            id = R.id.desc;
            TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descText == null) { break missingId; }

            id = R.id.ok;
            MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) { break missingId; }

            id = R.id.phone;
            TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) { break missingId; }

            // This ID and the next one come from a different package's R class; the lookup only
            // needs the integer to match the ID in the inflated layout.
            id = com.mobile.auth.R.id.time;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) { break missingId; }

            id = com.mobile.auth.R.id.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) { break missingId; }

            id = R.id.view;
            ConstraintLayout viewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) { break missingId; }

            // All seven children were found; the root cast throws ClassCastException if the root
            // view is not a ConstraintLayout.
            return new DialogPhoneBinding((ConstraintLayout) rootView, closeIcon,
                descText, okButton, phoneText, timeText, titleText, viewContainer);
        }
        // Example: if close, desc and ok are found but phone is not, the break leaves id set to
        // R.id.phone and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
