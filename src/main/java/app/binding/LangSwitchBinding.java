/*
 * Wraps an existing language switch view and holds typed references to its root and five children.
 * Only bind creates an instance: it finds each child by id under the given view and passes them to
 * the private constructor. There is no inflate method, so the caller must already have inflated
 * the view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class LangSwitchBinding implements ViewBinding {

    /**
     * Kept as a plain View, so bind accepts any root type without a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView exchange;

    @NonNull
    public final ImageView fromArrow;

    @NonNull
    public final TextView fromLang;

    @NonNull
    public final ImageView toArrow;

    @NonNull
    public final TextView toLang;

    private LangSwitchBinding(
            @NonNull View rootView,
            @NonNull ImageView exchange,
            @NonNull ImageView fromArrow,
            @NonNull TextView fromLang,
            @NonNull ImageView toArrow,
            @NonNull TextView toLang) {
        this.rootView = rootView;
        this.exchange = exchange;
        this.fromArrow = fromArrow;
        this.fromLang = fromLang;
        this.toArrow = toArrow;
        this.toLang = toLang;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LangSwitchBinding bind(@NonNull View view) {
        // Tracks the id currently being looked up. A null result breaks out with id still set, so
        // the message names the first missing child. For example, it names to_arrow when only
        // exchange, from_arrow and from_lang were found.
        int id;
        missingId: {
            id = R.id.exchange;
            ImageView exchange = (ImageView) ViewBindings.findChildViewById(view, id);
            if (exchange == null) {
                break missingId;
            }

            id = R.id.from_arrow;
            ImageView fromArrow = (ImageView) ViewBindings.findChildViewById(view, id);
            if (fromArrow == null) {
                break missingId;
            }

            id = R.id.from_lang;
            TextView fromLang = (TextView) ViewBindings.findChildViewById(view, id);
            if (fromLang == null) {
                break missingId;
            }

            id = R.id.to_arrow;
            ImageView toArrow = (ImageView) ViewBindings.findChildViewById(view, id);
            if (toArrow == null) {
                break missingId;
            }

            id = R.id.to_lang;
            TextView toLang = (TextView) ViewBindings.findChildViewById(view, id);
            if (toLang == null) {
                break missingId;
            }

            return new LangSwitchBinding(view, exchange, fromArrow, fromLang, toArrow, toLang);
        }
        // Reached only through a break; converts the failing id to its resource name for the
        // exception text.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
