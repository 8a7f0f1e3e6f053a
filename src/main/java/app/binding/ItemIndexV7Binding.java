/*
 * Maps the item_index_v7 layout, a ConstraintLayout holding an image and a text view, onto typed
 * fields. Only the three-argument inflate exists, so callers always state a parent and whether to
 * attach. inflate passes the root to bind, which checks both children in order and fails with a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIndexV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indexImage;

  @NonNull
  public final TextView indexText;

  private ItemIndexV7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView indexImage,
      @NonNull TextView indexText) {
    this.rootView = rootView;
    this.indexImage = indexImage;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent as the inflate root gives this layout's root LayoutParams from that
    // parent, while attachToRoot false keeps the root as the returned view. Attaching is done only
    // by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexV7Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // index_image is checked before index_text, which fixes which id is reported when both are
      // absent.
      id = R.id.index_image;
      ImageView indexImage = ViewBindings.findChildViewById(rootView, id);
      if (indexImage == null) {
        break missingId;
      }

      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // Both children were found. The cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ItemIndexV7Binding((ConstraintLayout) rootView, indexImage, indexText);
    }
    // For example, a layout containing index_image but not index_text reports index_text, because
    // id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
