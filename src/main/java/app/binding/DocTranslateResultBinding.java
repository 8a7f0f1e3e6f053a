/*
 * Binds the activity_doc_translate_result_v7 layout: a ConstraintLayout root and seven children,
 * namely a back icon, two title texts, a top bar ConstraintLayout, a FragmentContainerView for
 * result content, a bottom LinearLayout and a download button. inflate creates the view and passes
 * it to bind. bind resolves the seven children in a fixed order and throws an exception naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

public final class DocTranslateResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final MaterialButton download;

    @NonNull
    public final TextView originalTitle;

    @NonNull
    public final FragmentContainerView resultContent;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final TextView translateTitle;

    private DocTranslateResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull LinearLayout bottomLayout, @NonNull MaterialButton download,
            @NonNull TextView originalTitle, @NonNull FragmentContainerView resultContent,
            @NonNull ConstraintLayout topBar, @NonNull TextView translateTitle) {
        this.rootView = rootView;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.download = download;
        this.originalTitle = originalTitle;
        this.resultContent = resultContent;
        this.topBar = topBar;
        this.translateTitle = translateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true, the root is added to parent
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_doc_translate_result_v7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DocTranslateResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup first records its id, so breaking out leaves id on the view that was not
        // found, and ids later in the sequence are never checked.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The id constant comes from a different R class than the others. findChildViewById
            // matches on the integer alone, so this works only while that value equals the id the
            // layout gives the bottom layout.
            id = com.huawei.hms.pay.R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.download;
            MaterialButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.original_title;
            TextView originalTitle = ViewBindings.findChildViewById(rootView, id);
            if (originalTitle == null) {
                break missingId;
            }

            id = R.id.result_content;
            // Only the container view is resolved; this binding attaches no fragment to it.
            FragmentContainerView resultContent = ViewBindings.findChildViewById(rootView, id);
            if (resultContent == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.translate_title;
            TextView translateTitle = ViewBindings.findChildViewById(rootView, id);
            if (translateTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type fails with
            // ClassCastException instead of the missing-view error.
            return new DocTranslateResultBinding((ConstraintLayout) rootView, back, bottomLayout,
                    download, originalTitle, resultContent, topBar, translateTitle);
        }
        // The exception message carries the full package:id/name of the missing view, as returned
        // by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
