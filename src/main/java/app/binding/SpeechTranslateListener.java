/*
 * Gives typed access to the thirteen child views of the included document box: file icon and name,
 * size, the two languages, loading animations, state icon and text, reload text and the result
 * group. Only bind is offered, because the box is already inflated inside its parent layout, and
 * the caller passes the box's own root. bind looks each view up by id in a fixed order. On the
 * first one absent it throws NullPointerException with that id's resource name, so a built
 * instance has no null field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;

/**
 * Binding for the document box that ChatBoxBinding includes as chat_doc_box (layout
 * item_chat_doc_box): the file, its languages and the translation state.
 */
public final class SpeechTranslateListener implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain View, so any view type declared under action_view satisfies the lookup.
     */
    @NonNull
    public final View actionView;

    @NonNull
    public final ImageView fileIcon;

    /**
     * Two separate Lottie views: file_loading here and lv_progress_load below, each bound by its
     * own id.
     */
    @NonNull
    public final LottieAnimationView fileLoading;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final TextView fromLang;

    /**
     * A ConstraintLayout Group; it is found by id like any child, and changing its visibility
     * affects the views it references.
     */
    @NonNull
    public final Group gpTranslateResult;

    @NonNull
    public final ImageView iconState;

    /**
     * A nested ConstraintLayout inside the box, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout imageSuccessView;

    @NonNull
    public final LottieAnimationView lvProgressLoad;

    @NonNull
    public final TextView toLang;

    @NonNull
    public final TextView tvReload;

    @NonNull
    public final TextView tvTranslateState;

    /**
     * Private: only bind calls it, after every lookup has returned a view.
     */
    private SpeechTranslateListener(@NonNull ConstraintLayout rootView, @NonNull View actionView, @NonNull ImageView fileIcon, @NonNull LottieAnimationView fileLoading, @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull TextView fromLang, @NonNull Group gpTranslateResult, @NonNull ImageView iconState, @NonNull ConstraintLayout imageSuccessView, @NonNull LottieAnimationView lvProgressLoad, @NonNull TextView toLang, @NonNull TextView tvReload, @NonNull TextView tvTranslateState) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.fileIcon = fileIcon;
        this.fileLoading = fileLoading;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fromLang = fromLang;
        this.gpTranslateResult = gpTranslateResult;
        this.iconState = iconState;
        this.imageSuccessView = imageSuccessView;
        this.lvProgressLoad = lvProgressLoad;
        this.toLang = toLang;
        this.tvReload = tvReload;
        this.tvTranslateState = tvTranslateState;
    }

    /**
     * Returns the box's root as bound, not the enclosing chat layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeechTranslateListener bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this block with id set to the view just sought, so when
        // several views are absent the order of the lookups decides which id is reported.
        missingId: {
            id = R.id.action_view;
            View actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = R.id.file_icon;
            ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.file_loading;
            LottieAnimationView fileLoading = ViewBindings.findChildViewById(rootView, id);
            if (fileLoading == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.from_lang;
            TextView fromLang = ViewBindings.findChildViewById(rootView, id);
            if (fromLang == null) {
                break missingId;
            }

            id = R.id.gp_translate_result;
            // findChildViewById's result is cast to the declared type at assignment, so an id
            // bound to another view class throws ClassCastException instead of breaking out.
            Group gpTranslateResult = ViewBindings.findChildViewById(rootView, id);
            if (gpTranslateResult == null) {
                break missingId;
            }

            id = R.id.icon_state;
            ImageView iconState = ViewBindings.findChildViewById(rootView, id);
            if (iconState == null) {
                break missingId;
            }

            id = R.id.image_success_view;
            ConstraintLayout imageSuccessView = ViewBindings.findChildViewById(rootView, id);
            if (imageSuccessView == null) {
                break missingId;
            }

            id = R.id.lv_progress_load;
            LottieAnimationView lvProgressLoad = ViewBindings.findChildViewById(rootView, id);
            if (lvProgressLoad == null) {
                break missingId;
            }

            id = R.id.to_lang;
            TextView toLang = ViewBindings.findChildViewById(rootView, id);
            if (toLang == null) {
                break missingId;
            }

            id = R.id.tv_reload;
            TextView tvReload = ViewBindings.findChildViewById(rootView, id);
            if (tvReload == null) {
                break missingId;
            }

            id = R.id.tv_translate_state;
            TextView tvTranslateState = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslateState == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the box's layout must have one as its root
            // element.
            return new SpeechTranslateListener((ConstraintLayout) rootView, actionView, fileIcon, fileLoading, fileName, fileSize, fromLang, gpTranslateResult, iconState, imageSuccessView, lvProgressLoad, toLang, tvReload, tvTranslateState);
        }
        // Reached only through a break; for example, with file_name absent, the message names
        // file_name and no later lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
