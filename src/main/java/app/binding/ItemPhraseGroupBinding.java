/*
 * Binds a single list-item layout, R.layout.item_phrase_group, exposing two ImageViews and a
 * TextView under a ConstraintLayout root. The three-argument inflate is the only inflating entry
 * point here, and it or bind must succeed before any field can be used.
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

public final class ItemPhraseGroupBinding
implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    private ItemPhraseGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow, @NonNull ImageView icon, @NonNull TextView name) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.icon = icon;
        this.name = name;
    }

    /**
     * Resolves arrow, then icon from a second R class, then name. If any of them is null the chain
     * of checks ends and the exception reports the ID held in n, for example :id/name when only
     * the first two exist.
     */
    @NonNull
    public static ItemPhraseGroupBinding bind(@NonNull View view) {
        int n = R.id.arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n);
        if (imageView != null) {
            n = com.mobile.auth.R.id.icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, n);
            if (imageView2 != null) {
                n = R.id.name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
                if (textView != null) {
                    return new ItemPhraseGroupBinding((ConstraintLayout)view, imageView, imageView2, textView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachToRoot false so the returned view is the item root. With bl false the
     * view stays detached but keeps the LayoutParams built for viewGroup; with bl true, viewGroup
     * must be non-null.
     */
    @NonNull
    public static ItemPhraseGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        View view = layoutInflater.inflate(R.layout.item_phrase_group, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return ItemPhraseGroupBinding.bind(view);
    }

    /**
     * Returns the ConstraintLayout that bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
