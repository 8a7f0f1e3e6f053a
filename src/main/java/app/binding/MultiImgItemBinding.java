/*
 * Binds the item_multi_img_v7 layout: it inflates the layout, or takes a given root, and stores
 * the root ConstraintLayout with eight typed child references. The children include image, text,
 * shapeable-image and Lottie animation views plus two nested ConstraintLayouts. inflate always
 * goes through bind, and bind calls the private constructor only after every child has been found,
 * so all fields are non-null once an instance exists.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class MultiImgItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loseImg;

  @NonNull
  public final TextView loseText;

  @NonNull
  public final ConstraintLayout loseView;

  @NonNull
  public final TextView multiBoxAmplify;

  @NonNull
  public final ShapeableImageView multiBoxImg;

  @NonNull
  public final ImageView multiStatusFail;

  @NonNull
  public final LottieAnimationView multiStatusLoad;

  @NonNull
  public final ConstraintLayout multiStatusView;

  /**
   * The arguments are positional; loseView and multiStatusView are both ConstraintLayout, so
   * exchanging them in bind compiles but swaps the fields.
   */
  private MultiImgItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loseImg,
      @NonNull TextView loseText, @NonNull ConstraintLayout loseView,
      @NonNull TextView multiBoxAmplify, @NonNull ShapeableImageView multiBoxImg,
      @NonNull ImageView multiStatusFail, @NonNull LottieAnimationView multiStatusLoad,
      @NonNull ConstraintLayout multiStatusView) {
    this.rootView = rootView;
    this.loseImg = loseImg;
    this.loseText = loseText;
    this.loseView = loseView;
    this.multiBoxAmplify = multiBoxAmplify;
    this.multiBoxImg = multiBoxImg;
    this.multiStatusFail = multiStatusFail;
    this.multiStatusLoad = multiStatusLoad;
    this.multiStatusView = multiStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate here takes a parent and an attach flag, so callers always decide both.
   */
  @NonNull
  public static MultiImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the item's own root, whatever the flag.
    View root = inflater.inflate(R.layout.item_multi_img_v7, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiImgItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks to the throw with id still holding the id that was not found.
    missingId: {
      id = R.id.lose_img;
      ImageView loseImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loseImg == null) {
        break missingId;
      }

      id = R.id.lose_text;
      TextView loseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loseText == null) {
        break missingId;
      }

      id = R.id.lose_view;
      ConstraintLayout loseView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loseView == null) {
        break missingId;
      }

      id = R.id.multi_box_amplify;
      TextView multiBoxAmplify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (multiBoxAmplify == null) {
        break missingId;
      }

      id = R.id.multi_box_img;
      // The view at multi_box_img must be a ShapeableImageView, or this cast throws
      // ClassCastException instead of the missing-view error.
      ShapeableImageView multiBoxImg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (multiBoxImg == null) {
        break missingId;
      }

      id = R.id.multi_status_fail;
      ImageView multiStatusFail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (multiStatusFail == null) {
        break missingId;
      }

      id = R.id.multi_status_load;
      // The same holds here: a view of the wrong class at multi_status_load fails on the cast, not
      // on the null check.
      LottieAnimationView multiStatusLoad = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (multiStatusLoad == null) {
        break missingId;
      }

      id = R.id.multi_status_view;
      ConstraintLayout multiStatusView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      // This cast requires the item root to be a ConstraintLayout.
      return new MultiImgItemBinding((ConstraintLayout) rootView, loseImg, loseText, loseView,
          multiBoxAmplify, multiBoxImg, multiStatusFail, multiStatusLoad, multiStatusView);
    }
    // For example, if lose_text is absent, id is R.id.lose_text when the block exits, and the name
    // ends in "id/lose_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
