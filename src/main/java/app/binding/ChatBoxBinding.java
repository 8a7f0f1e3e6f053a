/*
 * Binds the item_text7 layout: a LinearLayout root holding one ConstraintLayout and seven included
 * sub-layouts, each wrapped in its own binding class. Callers either go through inflate, which
 * inflates the layout and then calls bind, or call bind directly on a view that is already
 * inflated. bind resolves every view once, in a fixed order. The resulting object holds no state
 * beyond those final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class ChatBoxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout chatBox;

    /**
     * Holds the binding that SpeechTranslateListener.bind builds on the chat_doc_box child, not
     * the child view itself; that binding's own views were resolved while this object was being
     * built.
     */
    @NonNull
    public final SpeechTranslateListener chatDocBox;

    @NonNull
    public final MultiTaskBinding chatMultiBox;

    @NonNull
    public final MultiTextBinding chatMultiTextBox;

    @NonNull
    public final ImageStatusBinding chatSingleBox;

    @NonNull
    public final SingleTextResultBinding chatSingleTextBox;

    @NonNull
    public final TranslateResultBinding chatTextBox;

    @NonNull
    public final TranslateResultBinding2 chatVoiceBox;

    private ChatBoxBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout chatBox,
            @NonNull SpeechTranslateListener chatDocBox, @NonNull MultiTaskBinding chatMultiBox,
            @NonNull MultiTextBinding chatMultiTextBox, @NonNull ImageStatusBinding chatSingleBox,
            @NonNull SingleTextResultBinding chatSingleTextBox,
            @NonNull TranslateResultBinding chatTextBox,
            @NonNull TranslateResultBinding2 chatVoiceBox) {
        this.rootView = rootView;
        this.chatBox = chatBox;
        this.chatDocBox = chatDocBox;
        this.chatMultiBox = chatMultiBox;
        this.chatMultiTextBox = chatMultiTextBox;
        this.chatSingleBox = chatSingleBox;
        this.chatSingleTextBox = chatSingleTextBox;
        this.chatTextBox = chatTextBox;
        this.chatVoiceBox = chatVoiceBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent forced to false, so the returned root is the new view
        // rather than the parent, and attaching is done separately below. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_text7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBoxBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores the id before looking it up, so a break leaves id naming exactly the
        // view that was not found. Checks run in source order, so if chat_box and chat_voice_box
        // were both absent, the error would name chat_box.
        missingId: {
            id = R.id.chat_box;
            ConstraintLayout chatBox = ViewBindings.findChildViewById(rootView, id);
            if (chatBox == null) {
                break missingId;
            }

            id = R.id.chat_doc_box;
            View chatDocBox = ViewBindings.findChildViewById(rootView, id);
            if (chatDocBox == null) {
                break missingId;
            }
            // The nested bind runs straight after its child is found and may itself throw for
            // views missing inside that child, before the remaining ids here are checked.
            SpeechTranslateListener binding_chatDocBox = SpeechTranslateListener.bind(chatDocBox);

            id = R.id.chat_multi_box;
            View chatMultiBox = ViewBindings.findChildViewById(rootView, id);
            if (chatMultiBox == null) {
                break missingId;
            }
            MultiTaskBinding binding_chatMultiBox = MultiTaskBinding.bind(chatMultiBox);

            id = R.id.chat_multi_text_box;
            View chatMultiTextBox = ViewBindings.findChildViewById(rootView, id);
            if (chatMultiTextBox == null) {
                break missingId;
            }
            MultiTextBinding binding_chatMultiTextBox = MultiTextBinding.bind(chatMultiTextBox);

            id = R.id.chat_single_box;
            View chatSingleBox = ViewBindings.findChildViewById(rootView, id);
            if (chatSingleBox == null) {
                break missingId;
            }
            ImageStatusBinding binding_chatSingleBox = ImageStatusBinding.bind(chatSingleBox);

            id = R.id.chat_single_text_box;
            View chatSingleTextBox = ViewBindings.findChildViewById(rootView, id);
            if (chatSingleTextBox == null) {
                break missingId;
            }
            SingleTextResultBinding binding_chatSingleTextBox = SingleTextResultBinding.bind(chatSingleTextBox);

            id = R.id.chat_text_box;
            View chatTextBox = ViewBindings.findChildViewById(rootView, id);
            if (chatTextBox == null) {
                break missingId;
            }
            TranslateResultBinding binding_chatTextBox = TranslateResultBinding.bind(chatTextBox);

            id = R.id.chat_voice_box;
            View chatVoiceBox = ViewBindings.findChildViewById(rootView, id);
            if (chatVoiceBox == null) {
                break missingId;
            }
            TranslateResultBinding2 binding_chatVoiceBox = TranslateResultBinding2.bind(chatVoiceBox);

            // Casts the root to LinearLayout, so a root of another type raises ClassCastException
            // rather than the missing-view error.
            return new ChatBoxBinding((LinearLayout) rootView, chatBox, binding_chatDocBox,
                    binding_chatMultiBox, binding_chatMultiTextBox, binding_chatSingleBox,
                    binding_chatSingleTextBox, binding_chatTextBox, binding_chatVoiceBox);
        }
        // Reached only through a break. getResourceName turns the integer id into its full
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
