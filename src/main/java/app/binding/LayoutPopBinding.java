/*
 * Binds R.layout.layout_pop, whose root is a LinearLayout, and exposes five TextViews named chat,
 * doc, phrase, pic and realtime. The inflate methods delegate to bind, which finds the five
 * children and builds the binding, or throws naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class LayoutPopBinding
implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the passed view to that class, and getRoot returns
     * this exact type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView chat;
    @NonNull
    public final TextView doc;
    @NonNull
    public final TextView phrase;
    @NonNull
    public final TextView pic;
    @NonNull
    public final TextView realtime;

    private LayoutPopBinding(@NonNull LinearLayout rootView, @NonNull TextView chat, @NonNull TextView doc, @NonNull TextView phrase, @NonNull TextView pic, @NonNull TextView realtime) {
        this.rootView = rootView;
        this.chat = chat;
        this.doc = doc;
        this.phrase = phrase;
        this.pic = pic;
        this.realtime = realtime;
    }

    /**
     * Looks up chat, doc, phrase, pic and realtime in order, each cast to TextView, and all five
     * must exist. If pic is missing, for example, n equals R.id.pic at the throw and the message
     * names that ID. A root that is not a LinearLayout fails the cast only after all five children
     * are found.
     */
    @NonNull
    public static LayoutPopBinding bind(@NonNull View view) {
        int n = R.id.chat;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
        if (textView != null) {
            n = R.id.doc;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, n);
            if (textView2 != null) {
                n = R.id.phrase;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, n);
                if (textView3 != null) {
                    n = R.id.pic;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, n);
                    if (textView4 != null) {
                        n = R.id.realtime;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, n);
                        if (textView5 != null) {
                            return new LayoutPopBinding((LinearLayout)view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with a null parent and no attachment, leaving the root without parent LayoutParams.
     */
    @NonNull
    public static LayoutPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return LayoutPopBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates detached so that bind sees the LinearLayout root, then adds it to viewGroup
     * only when bl is true.
     */
    @NonNull
    public static LayoutPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        View view = layoutInflater.inflate(R.layout.layout_pop, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return LayoutPopBinding.bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
