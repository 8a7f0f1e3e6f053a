/*
 * Binds a status row with action, folder and status texts and an icon. There is no inflate, so
 * callers pass in a view that is already inflated. bind checks the four ids in order and throws
 * naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class StatusItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView folder;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView status;

    private StatusItemBinding(@NonNull View rootView, @NonNull TextView action,
            @NonNull TextView folder, @NonNull ImageView icon, @NonNull TextView status) {
        this.rootView = rootView;
        this.action = action;
        this.folder = folder;
        this.icon = icon;
        this.status = status;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.action;
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.folder;
            TextView folder = ViewBindings.findChildViewById(rootView, id);
            if (folder == null) {
                break missingId;
            }

            // This id constant comes from another R class. The lookup matches only the integer
            // value, so it must equal the icon's id in this layout.
            id = com.mobile.auth.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Unlike the other bindings here, the root is passed on without a cast.
            return new StatusItemBinding(rootView, action, folder, icon, status);
        }
        // Reached only after a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
