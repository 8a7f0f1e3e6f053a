/*
 * Holds typed references to the root and eight child views of the phrase list layout, including
 * the app views LangBar, EmptyView and TitleBar. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each child by id in a fixed order and builds the instance
 * through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.tools.app.ui.view.LangBar;
import com.tools.app.view.EmptyView;
import com.tools.app.view.TitleBar;

/**
 * 对应 activity_phrase_list 布局的 View Binding 类
 */
public final class PhraseListBinding implements ViewBinding {

    /**
     * bind casts the view it receives to ConstraintLayout, so this is the same object that was
     * passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final LangBar langBar;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    private PhraseListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull ImageView clearIcon,
            @NonNull EmptyView emptyView,
            @NonNull EditText inputText,
            @NonNull LangBar langBar,
            @NonNull ImageView moreIcon,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.button = button;
        this.clearIcon = clearIcon;
        this.emptyView = emptyView;
        this.inputText = inputText;
        this.langBar = langBar;
        this.moreIcon = moreIcon;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhraseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root's layout_ attributes from the XML are
        // not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhraseListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, so bind gets the layout root
        // rather than the parent. A non-null parent still supplies layout params for the root.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_phrase_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhraseListBinding bind(@NonNull View view) {
        // Set before every lookup so that a null result can break out with the failing id still
        // held. Example: if btn, clear and empty are found but input is missing, id equals
        // R.id.input, and lang_bar, more, recycler_view and title_bar are never searched.
        int id;
        missingId: {
            id = R.id.btn;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.clear;
            ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.empty;
            // Each cast assumes the layout declares that id with this type. A different type
            // throws ClassCastException here rather than the NullPointerException below.
            EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(view, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.input;
            EditText inputText = (EditText) ViewBindings.findChildViewById(view, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.lang_bar;
            LangBar langBar = (LangBar) ViewBindings.findChildViewById(view, id);
            if (langBar == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            return new PhraseListBinding(
                    (ConstraintLayout) view,
                    button,
                    clearIcon,
                    emptyView,
                    inputText,
                    langBar,
                    moreIcon,
                    recyclerView,
                    titleBar
            );
        }
        // Reached only when a break left the block; getResourceName gives the full name of the
        // missing id for the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
