/*
 * Binds an already inflated layout with a ConstraintLayout root to its two children, a
 * RecyclerView and a TextView. Unlike the other bindings here it has no inflate method, so the
 * caller inflates the layout itself and passes the root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IndexListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView indexList;

  @NonNull
  public final TextView indexText;

  private IndexListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView indexList,
      @NonNull TextView indexText) {
    this.rootView = rootView;
    this.indexList = indexList;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.index_list;
      RecyclerView indexList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (indexList == null) {
        break missingId;
      }

      id = R.id.index_text;
      TextView indexText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      return new IndexListBinding((ConstraintLayout) rootView, indexList, indexText);
    }
    // Lookups go index_list then index_text, so when both are absent only index_list is named in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
