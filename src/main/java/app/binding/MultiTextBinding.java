/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView list, copy, delete and frame
 * icons, a Lottie play animation, a tip text, a plain view and a nested ConstraintLayout. There is
 * no inflate, so callers pass an already inflated view to bind, as ChatBoxBinding does with its
 * chat_multi_text_box child. bind resolves the eight children in order and throws naming the first
 * absent id. The object then only exposes those fixed references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;

public final class MultiTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout imageSuccessView;

    @NonNull
    public final ImageView multiTextCopy;

    @NonNull
    public final ImageView multiTextDelete;

    @NonNull
    public final ImageView multiTextFrame;

    @NonNull
    public final RecyclerView multiTextList;

    @NonNull
    public final LottieAnimationView multiTextPlay;

    @NonNull
    public final TextView multiTextTip;

    /**
     * Declared as plain View, so whatever type the layout gives multi_text_view is accepted.
     */
    @NonNull
    public final View multiTextView;

    private MultiTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout imageSuccessView, @NonNull ImageView multiTextCopy,
            @NonNull ImageView multiTextDelete, @NonNull ImageView multiTextFrame,
            @NonNull RecyclerView multiTextList, @NonNull LottieAnimationView multiTextPlay,
            @NonNull TextView multiTextTip, @NonNull View multiTextView) {
        this.rootView = rootView;
        this.imageSuccessView = imageSuccessView;
        this.multiTextCopy = multiTextCopy;
        this.multiTextDelete = multiTextDelete;
        this.multiTextFrame = multiTextFrame;
        this.multiTextList = multiTextList;
        this.multiTextPlay = multiTextPlay;
        this.multiTextTip = multiTextTip;
        this.multiTextView = multiTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view passed in becomes the root and is cast to ConstraintLayout, so it must be the
     * sub-layout's own top view.
     */
    @NonNull
    public static MultiTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is set before every lookup, so a break leaves it on the first view not found.
        missingId: {
            id = R.id.image_success_view;
            ConstraintLayout imageSuccessView = ViewBindings.findChildViewById(rootView, id);
            if (imageSuccessView == null) {
                break missingId;
            }

            id = R.id.multi_text_copy;
            ImageView multiTextCopy = ViewBindings.findChildViewById(rootView, id);
            if (multiTextCopy == null) {
                break missingId;
            }

            // The field multiTextDelete maps to the id multi_text_del; the two names differ, so
            // searching the layout for the field name will not find this view.
            id = R.id.multi_text_del;
            ImageView multiTextDelete = ViewBindings.findChildViewById(rootView, id);
            if (multiTextDelete == null) {
                break missingId;
            }

            id = R.id.multi_text_frame;
            ImageView multiTextFrame = ViewBindings.findChildViewById(rootView, id);
            if (multiTextFrame == null) {
                break missingId;
            }

            id = R.id.multi_text_list;
            RecyclerView multiTextList = ViewBindings.findChildViewById(rootView, id);
            if (multiTextList == null) {
                break missingId;
            }

            id = R.id.multi_text_play;
            // Only the animation view is found here; binding loads and starts no animation.
            LottieAnimationView multiTextPlay = ViewBindings.findChildViewById(rootView, id);
            if (multiTextPlay == null) {
                break missingId;
            }

            id = R.id.multi_text_tip;
            TextView multiTextTip = ViewBindings.findChildViewById(rootView, id);
            if (multiTextTip == null) {
                break missingId;
            }

            id = R.id.multi_text_view;
            View multiTextView = ViewBindings.findChildViewById(rootView, id);
            if (multiTextView == null) {
                break missingId;
            }

            return new MultiTextBinding((ConstraintLayout) rootView, imageSuccessView,
                    multiTextCopy, multiTextDelete, multiTextFrame, multiTextList, multiTextPlay,
                    multiTextTip, multiTextView);
        }
        // Turns the integer id into package:id/name so the NullPointerException names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
