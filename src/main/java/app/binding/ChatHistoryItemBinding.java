/*
 * Holds typed references to the views of one chat history row whose root is a LinearLayout.
 * inflate builds the row from the item_history7 layout and hands the root to bind. bind looks up
 * eight required children in a fixed order and wraps five of them in their own binding classes
 * before calling the private constructor. If any lookup fails, bind stops at that point and
 * throws, so a returned instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class ChatHistoryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout chatBox;

  /**
   * This and the next three fields hold nested bindings rather than raw views, so the children of
   * those boxes are reached through these objects.
   */
  @NonNull
  public final FileTransferBinding chatDocBox;

  @NonNull
  public final MultiSuccessBinding chatMultiBox;

  @NonNull
  public final ImageResultBinding chatSingleBox;

  @NonNull
  public final SingleTextBinding chatTalkBox;

  @NonNull
  public final SingleTextItemBinding chatTextBox;

  @NonNull
  public final TextView noMoreText;

  @NonNull
  public final TextView timeText;

  private ChatHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout chatBox, @NonNull FileTransferBinding chatDocBox,
      @NonNull MultiSuccessBinding chatMultiBox, @NonNull ImageResultBinding chatSingleBox,
      @NonNull SingleTextBinding chatTalkBox, @NonNull SingleTextItemBinding chatTextBox,
      @NonNull TextView noMoreText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.chatBox = chatBox;
    this.chatDocBox = chatDocBox;
    this.chatMultiBox = chatMultiBox;
    this.chatSingleBox = chatSingleBox;
    this.chatTalkBox = chatTalkBox;
    this.chatTextBox = chatTextBox;
    this.noMoreText = noMoreText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout params from
    // the parent without adding the row. It also makes inflate return the row itself rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_history7, parent, false);
    // The explicit addView does the attaching, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names exactly the view that
      // was not found. For example, if chat_box is present but chat_doc_box is not, the exception
      // reports chat_doc_box and no later lookup runs.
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
      // The found view is handed to another binding's bind, so the layout at this id must match
      // what FileTransferBinding expects.
      FileTransferBinding binding_chatDocBox = FileTransferBinding.bind(chatDocBox);

      id = R.id.chat_multi_box;
      View chatMultiBox = ViewBindings.findChildViewById(rootView, id);
      if (chatMultiBox == null) {
        break missingId;
      }
      MultiSuccessBinding binding_chatMultiBox = MultiSuccessBinding.bind(chatMultiBox);

      id = R.id.chat_single_box;
      View chatSingleBox = ViewBindings.findChildViewById(rootView, id);
      if (chatSingleBox == null) {
        break missingId;
      }
      ImageResultBinding binding_chatSingleBox = ImageResultBinding.bind(chatSingleBox);

      id = R.id.chat_talk_box;
      View chatTalkBox = ViewBindings.findChildViewById(rootView, id);
      if (chatTalkBox == null) {
        break missingId;
      }
      SingleTextBinding binding_chatTalkBox = SingleTextBinding.bind(chatTalkBox);

      id = R.id.chat_text_box;
      View chatTextBox = ViewBindings.findChildViewById(rootView, id);
      if (chatTextBox == null) {
        break missingId;
      }
      SingleTextItemBinding binding_chatTextBox = SingleTextItemBinding.bind(chatTextBox);

      id = R.id.noMore;
      TextView noMoreText = ViewBindings.findChildViewById(rootView, id);
      if (noMoreText == null) {
        break missingId;
      }

      // This id is read from a different R class than the others, but it still has to resolve to a
      // TextView inside this row.
      id = com.mobile.auth.R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout. Any other root type fails
      // here with a ClassCastException even though every child was found.
      return new ChatHistoryItemBinding((LinearLayout) rootView, chatBox, binding_chatDocBox,
          binding_chatMultiBox, binding_chatSingleBox, binding_chatTalkBox, binding_chatTextBox,
          noMoreText, timeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
