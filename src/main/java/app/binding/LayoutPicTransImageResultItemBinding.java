/*
 * Binds the two ImageViews, image and original, of the R.layout.layout_pic_trans_image_result_item
 * layout under a ConstraintLayout root. inflate builds the tree and hands the root to bind. bind
 * looks up image first and then original, and throws NullPointerException with the resource name
 * of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class LayoutPicTransImageResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView original;

  /**
   * Only bind constructs this, once both image views are found.
   */
  private LayoutPicTransImageResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView original) {
    this.rootView = rootView;
    this.image = image;
    this.original = original;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicTransImageResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the root, not parent, comes back for bind.
    View root = inflater.inflate(com.bxg.goldtrans.k1.R.layout.layout_pic_trans_image_result_item, parent, false);
    // A null parent here would make addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicTransImageResultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.bxg.goldtrans.k1.R.id.original;
      ImageView original = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout top-level view.
      return new LayoutPicTransImageResultItemBinding((ConstraintLayout) rootView, image, original);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
