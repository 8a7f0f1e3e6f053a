/*
 * Binds the item_lang row layout, a ConstraintLayout with a language TextView and a line view.
 * inflate inflates the layout unattached and then calls bind. bind checks lang before line and
 * throws naming whichever is missing first.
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

public final class LangItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView lang;

    /**
     * Typed as plain View, so a widget of any type with the line id satisfies the lookup.
     */
    @NonNull
    public final View line;

    private LangItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lang,
            @NonNull View line) {
        this.rootView = rootView;
        this.lang = lang;
        this.line = line;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LangItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params here. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_lang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LangItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.lang;
            TextView lang = ViewBindings.findChildViewById(rootView, id);
            if (lang == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The cast to ConstraintLayout fails with ClassCastException for a root of any other
            // type.
            return new LangItemBinding((ConstraintLayout) rootView, lang, line);
        }
        // Reached only by a break, with id still set to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
