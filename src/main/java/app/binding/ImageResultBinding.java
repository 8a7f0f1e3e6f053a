/*
 * Binds an already built ConstraintLayout tree to ten typed child references: four TextViews, four
 * ImageViews, a ShapeableImageView and a nested ConstraintLayout. Only bind() exists, so the
 * caller must inflate the tree before passing its root in. Each lookup must succeed in order
 * before the private constructor stores the references. A miss ends the lookups and throws with
 * the name of that id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imageBoxAmplify;

  /**
   * Held as ShapeableImageView, not a plain ImageView, so callers can use its shape features
   * without a cast.
   */
  @NonNull
  public final ShapeableImageView imageBoxImg;

  @NonNull
  public final TextView imageMoreOriginal;

  @NonNull
  public final ImageView imageMoreSave;

  @NonNull
  public final ImageView imageMoreTrans;

  @NonNull
  public final TextView imageMoreTranslate;

  @NonNull
  public final ImageView imageShare;

  /**
   * A ConstraintLayout nested under the root, separate from rootView. Callers can show or hide the
   * views it contains through this one reference.
   */
  @NonNull
  public final ConstraintLayout imageSuccessView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView titleIcon;

  private ImageResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imageBoxAmplify,
      @NonNull ShapeableImageView imageBoxImg, @NonNull TextView imageMoreOriginal,
      @NonNull ImageView imageMoreSave, @NonNull ImageView imageMoreTrans,
      @NonNull TextView imageMoreTranslate, @NonNull ImageView imageShare,
      @NonNull ConstraintLayout imageSuccessView, @NonNull TextView titleText,
      @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.imageBoxAmplify = imageBoxAmplify;
    this.imageBoxImg = imageBoxImg;
    this.imageMoreOriginal = imageMoreOriginal;
    this.imageMoreSave = imageMoreSave;
    this.imageMoreTrans = imageMoreTrans;
    this.imageMoreTranslate = imageMoreTranslate;
    this.imageShare = imageShare;
    this.imageSuccessView = imageSuccessView;
    this.titleText = titleText;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageResultBinding bind(@NonNull View rootView) {
    int id;
    // Ten ids are tried one by one. The first null breaks out with id still set to that id, so the
    // later ids are never searched.
    missingId: {
      id = R.id.image_box_amplify;
      TextView imageBoxAmplify = ViewBindings.findChildViewById(rootView, id);
      if (imageBoxAmplify == null) {
        break missingId;
      }

      id = R.id.image_box_img;
      // The generic lookup casts to ShapeableImageView on assignment. If the layout holds a
      // different view type at this id, a ClassCastException is thrown instead of the missing-view
      // exception.
      ShapeableImageView imageBoxImg = ViewBindings.findChildViewById(rootView, id);
      if (imageBoxImg == null) {
        break missingId;
      }

      id = R.id.image_more_original;
      TextView imageMoreOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreOriginal == null) {
        break missingId;
      }

      id = R.id.image_more_save;
      ImageView imageMoreSave = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreSave == null) {
        break missingId;
      }

      id = R.id.image_more_trans;
      ImageView imageMoreTrans = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreTrans == null) {
        break missingId;
      }

      id = R.id.image_more_translate;
      TextView imageMoreTranslate = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreTranslate == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_success_view;
      ConstraintLayout imageSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccessView == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The root cast requires the view given to bind() to
      // be a ConstraintLayout, and this check comes after the child lookups.
      return new ImageResultBinding((ConstraintLayout) rootView, imageBoxAmplify, imageBoxImg,
          imageMoreOriginal, imageMoreSave, imageMoreTrans, imageMoreTranslate, imageShare,
          imageSuccessView, titleText, titleIcon);
    }
    // For example, if image_share is the first view missing, the message is "Missing required view
    // with ID: <package>:id/image_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
