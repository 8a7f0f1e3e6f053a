/*
 * Binds the item_big_picture_v7 layout, a ConstraintLayout root with two ImageView children
 * exposed as bigOriginImage and bigTransImage. Only the three-argument inflate exists, so every
 * caller states the parent and whether to attach. That inflate delegates to bind, which resolves
 * both ids or throws a NullPointerException naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BigPictureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigOriginImage;

  @NonNull
  public final ImageView bigTransImage;

  private BigPictureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigOriginImage, @NonNull ImageView bigTransImage) {
    this.rootView = rootView;
    this.bigOriginImage = bigOriginImage;
    this.bigTransImage = bigTransImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below keeps the parent's layout params while
    // leaving attachment to the flag. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_big_picture_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigPictureItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // big_origin_image is checked before big_trans_image, so when both are missing the error
      // names only big_origin_image.
      id = R.id.big_origin_image;
      ImageView bigOriginImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bigOriginImage == null) {
        break missingId;
      }

      id = R.id.big_trans_image;
      ImageView bigTransImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bigTransImage == null) {
        break missingId;
      }

      return new BigPictureItemBinding((ConstraintLayout) rootView, bigOriginImage, bigTransImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
