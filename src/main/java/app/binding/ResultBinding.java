/*
 * Wraps a result view tree that already exists. There is no inflate method and no layout
 * reference, so bind must receive a view created elsewhere whose root is a ConstraintLayout. bind
 * looks up ten required children in a fixed order, casts each to its field type and passes them to
 * the private constructor. If any is absent, it throws a NullPointerException naming the first
 * missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

public final class ResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each text field is found by its own ID; the three title fields are separate views from
     * correctText, percentText and wrongText.
     */
    @NonNull
    public final TextView correctText;

    @NonNull
    public final TextView correctTitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView percentTitleText;

    @NonNull
    public final MaterialButton practiceForgotButton;

    @NonNull
    public final MaterialButton restartButton;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView wrongText;

    @NonNull
    public final TextView wrongTitleText;

    /**
     * Private; bind is the only caller and passes only views that were found.
     */
    private ResultBinding(@NonNull ConstraintLayout rootView,
                          @NonNull TextView correctText,
                          @NonNull TextView correctTitleText,
                          @NonNull ImageView iconImage,
                          @NonNull TextView percentText,
                          @NonNull TextView percentTitleText,
                          @NonNull MaterialButton practiceForgotButton,
                          @NonNull MaterialButton restartButton,
                          @NonNull TextView tipText,
                          @NonNull TextView wrongText,
                          @NonNull TextView wrongTitleText) {
        this.rootView = rootView;
        this.correctText = correctText;
        this.correctTitleText = correctTitleText;
        this.iconImage = iconImage;
        this.percentText = percentText;
        this.percentTitleText = percentTitleText;
        this.practiceForgotButton = practiceForgotButton;
        this.restartButton = restartButton;
        this.tipText = tipText;
        this.wrongText = wrongText;
        this.wrongTitleText = wrongTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ResultBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and identifies the
        // absent view.
        int id;
        missingId:
        {
            id = R.id.correct;
            TextView correctText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (correctText == null) { break missingId; }

            id = R.id.correct_title;
            TextView correctTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (correctTitleText == null) { break missingId; }

            // The icon and percent IDs come from another package's R class; the lookup succeeds as
            // long as those integers match the IDs in the tree.
            id = com.mobile.auth.R.id.icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) { break missingId; }

            id = com.mobile.auth.R.id.percent;
            TextView percentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) { break missingId; }

            id = R.id.percent_title;
            TextView percentTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (percentTitleText == null) { break missingId; }

            id = R.id.practice_forgot;
            // A view under this ID that is not a MaterialButton throws ClassCastException rather
            // than taking the break path.
            MaterialButton practiceForgotButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (practiceForgotButton == null) { break missingId; }

            id = R.id.restart;
            MaterialButton restartButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (restartButton == null) { break missingId; }

            id = R.id.tip;
            TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) { break missingId; }

            id = R.id.wrong;
            TextView wrongText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wrongText == null) { break missingId; }

            id = R.id.wrong_title;
            TextView wrongTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wrongTitleText == null) { break missingId; }

            // Every lookup succeeded; the cast of rootView throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new ResultBinding((ConstraintLayout) rootView, correctText,
                correctTitleText, iconImage, percentText, percentTitleText,
                practiceForgotButton, restartButton, tipText, wrongText,
                wrongTitleText);
        }
        // Example: with correct and correct_title present but nothing under the icon ID, id holds
        // that icon ID and the message names it; getResourceName throws
        // Resources.NotFoundException for an ID these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
