/*
 * Binds the folder-change dialog layout, R.layout.dialog_favorite_folder_change, to fields for its
 * ConstraintLayout root, three TextViews named cancel, create and ok, a RecyclerView and a title.
 * Both inflate overloads end in bind. bind resolves the five children before constructing the
 * binding and fails fast on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class DialogFavoriteFolderChangeBinding
implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView create;
    @NonNull
    public final TextView ok;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Unlike the other fields, resolved with an ID from a second R class, not the app's R.
     */
    @NonNull
    public final TextView title;

    private DialogFavoriteFolderChangeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel, @NonNull TextView create, @NonNull TextView ok, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.create = create;
        this.ok = ok;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    /**
     * Checks cancel, create, ok, recycler_view and title in turn, and the constructor is reached
     * only if all five are non-null. Otherwise the last value assigned to n identifies the missing
     * view in the exception message. For instance, a missing ok stops the chain after two
     * successes with n equal to R.id.ok. The root is cast to ConstraintLayout only at
     * construction.
     */
    @NonNull
    public static DialogFavoriteFolderChangeBinding bind(@NonNull View view) {
        int n = R.id.cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
        if (textView != null) {
            n = R.id.create;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, n);
            if (textView2 != null) {
                n = R.id.ok;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, n);
                if (textView3 != null) {
                    n = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n);
                    if (recyclerView != null) {
                        n = com.mobile.auth.R.id.title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, n);
                        if (textView4 != null) {
                            return new DialogFavoriteFolderChangeBinding((ConstraintLayout)view, textView, textView2, textView3, recyclerView, textView4);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes a null parent with no attachment, so the root is left without parent-derived
     * LayoutParams.
     */
    @NonNull
    public static DialogFavoriteFolderChangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return DialogFavoriteFolderChangeBinding.inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false so that bind receives the dialog's root view. The bl flag then
     * decides whether that root is added to viewGroup, which must then be non-null.
     */
    @NonNull
    public static DialogFavoriteFolderChangeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        View view = layoutInflater.inflate(R.layout.dialog_favorite_folder_change, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return DialogFavoriteFolderChangeBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
