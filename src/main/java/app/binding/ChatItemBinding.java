/*
 * Wraps an already built ConstraintLayout that contains one RecyclerView. bind() looks that child
 * up by id and returns a binding holding both references, or throws an exception naming the id it
 * could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatBoxRecycler;

  private ChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatBoxRecycler) {
    this.rootView = rootView;
    this.chatBoxRecycler = chatBoxRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the labeled block jumps straight to the throw below, and id still holds
    // the id that was searched for, so the message names it.
    missingId: {
      id = R.id.item_main_chat_box;
      RecyclerView chatBoxRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatBoxRecycler == null) {
        break missingId;
      }

      return new ChatItemBinding((ConstraintLayout) rootView, chatBoxRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
