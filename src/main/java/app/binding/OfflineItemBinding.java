/*
 * Holds typed references to the root, button, name text and progress view of the offline item
 * layout. inflate inflates the layout and hands its root to bind, which finds the three children
 * by id and builds the instance. There is no one-argument inflate, so callers always state the
 * parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.tools.app.ui.view.ProgressView;

/**
 * 对应 item_offline_v7 布局的 View Binding 类
 */
public final class OfflineItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressView progressBar;

    private OfflineItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull TextView nameText,
            @NonNull ProgressView progressBar) {
        this.rootView = rootView;
        this.button = button;
        this.nameText = nameText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so bind receives the item root, and adds it by hand only when asked.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_offline_v7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineItemBinding bind(@NonNull View view) {
        // Keeps the id of the current lookup so that, after a break, the message names the first
        // of btn, name and progress_bar that was not found.
        int id;
        missingId: {
            id = R.id.btn;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressView progressBar = (ProgressView) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws ClassCastException if the layout's
            // root is another type.
            return new OfflineItemBinding((ConstraintLayout) view, button, nameText, progressBar);
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
