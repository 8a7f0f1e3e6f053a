/*
 * Binds the item_phrase_group_v7 layout: an arrow image, an icon image and a name text under a
 * ConstraintLayout root. Only the three-argument inflate exists, so callers always pass a parent
 * and an attach flag. inflate hands the new root to bind, which looks up each child by ID and
 * throws if one is absent.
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

/**
 * ViewBinding for the {@code item_phrase_group_v7.xml} layout.
 */
public final class ItemPhraseGroupV7Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    private ItemPhraseGroupV7Binding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView arrowIcon,
                                     @NonNull ImageView iconImage,
                                     @NonNull TextView nameText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; a non-null parent lets the inflater
     * give the root its layout params without attaching it.
     */
    @NonNull
    public static ItemPhraseGroupV7Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phrase_group_v7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhraseGroupV7Binding bind(@NonNull View rootView) {
        // Keeps the ID of the most recent lookup so the error path can name the view that was
        // absent.
        int id;
        missingId:
        {
            id = R.id.arrow;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) { break missingId; }

            // This ID comes from another package's R class; only its integer value has to match
            // the ID in the layout.
            id = com.mobile.auth.R.id.icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) { break missingId; }

            id = R.id.name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) { break missingId; }

            // All three children were found; rootView must be a ConstraintLayout or this cast
            // throws ClassCastException.
            return new ItemPhraseGroupV7Binding((ConstraintLayout) rootView, arrowIcon,
                iconImage, nameText);
        }
        // Example: if arrow is present but icon is not, id holds the icon ID at the break and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
