/*
 * Gives typed, non-null references to twenty-two descendant views of a view tree whose root is a
 * ConstraintLayout. Only bind is offered, so the caller must already hold the inflated tree. bind
 * looks up each id in a fixed order, then either returns a binding with every field set or throws
 * a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and is set once by the private constructor. bind calls that
 * constructor only after all twenty-two lookups have succeeded, so none of the fields is ever
 * null.
 */
public final class ImageStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView failBtn;

  @NonNull
  public final ImageView failImg;

  @NonNull
  public final TextView failText;

  @NonNull
  public final TextView imageBoxAmplify;

  @NonNull
  public final ShapeableImageView imageBoxImg;

  @NonNull
  public final ConstraintLayout imageFailView;

  @NonNull
  public final TextView imageMoreOriginal;

  @NonNull
  public final ImageView imageMoreSave;

  @NonNull
  public final ImageView imageMoreText;

  @NonNull
  public final ImageView imageMoreTrans;

  @NonNull
  public final TextView imageMoreTranslate;

  @NonNull
  public final LottieAnimationView imageProgressLoad;

  @NonNull
  public final ConstraintLayout imageProgressView;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageStatusFail;

  @NonNull
  public final LottieAnimationView imageStatusLoad;

  @NonNull
  public final ConstraintLayout imageStatusView;

  @NonNull
  public final ConstraintLayout imageSuccessView;

  @NonNull
  public final ImageView loseImg;

  @NonNull
  public final TextView loseText;

  @NonNull
  public final ConstraintLayout loseView;

  @NonNull
  public final TextView progressText;

  /**
   * Stores the root and the twenty-two views without checking them, relying on bind to have
   * rejected nulls beforehand. The argument order must match the call in bind: several
   * neighbouring parameters share a type, so a swap would still compile.
   */
  private ImageStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView failBtn,
      @NonNull ImageView failImg, @NonNull TextView failText, @NonNull TextView imageBoxAmplify,
      @NonNull ShapeableImageView imageBoxImg, @NonNull ConstraintLayout imageFailView,
      @NonNull TextView imageMoreOriginal, @NonNull ImageView imageMoreSave,
      @NonNull ImageView imageMoreText, @NonNull ImageView imageMoreTrans,
      @NonNull TextView imageMoreTranslate, @NonNull LottieAnimationView imageProgressLoad,
      @NonNull ConstraintLayout imageProgressView, @NonNull ImageView imageShare,
      @NonNull ImageView imageStatusFail, @NonNull LottieAnimationView imageStatusLoad,
      @NonNull ConstraintLayout imageStatusView, @NonNull ConstraintLayout imageSuccessView,
      @NonNull ImageView loseImg, @NonNull TextView loseText, @NonNull ConstraintLayout loseView,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.failBtn = failBtn;
    this.failImg = failImg;
    this.failText = failText;
    this.imageBoxAmplify = imageBoxAmplify;
    this.imageBoxImg = imageBoxImg;
    this.imageFailView = imageFailView;
    this.imageMoreOriginal = imageMoreOriginal;
    this.imageMoreSave = imageMoreSave;
    this.imageMoreText = imageMoreText;
    this.imageMoreTrans = imageMoreTrans;
    this.imageMoreTranslate = imageMoreTranslate;
    this.imageProgressLoad = imageProgressLoad;
    this.imageProgressView = imageProgressView;
    this.imageShare = imageShare;
    this.imageStatusFail = imageStatusFail;
    this.imageStatusLoad = imageStatusLoad;
    this.imageStatusView = imageStatusView;
    this.imageSuccessView = imageSuccessView;
    this.loseImg = loseImg;
    this.loseText = loseText;
    this.loseView = loseView;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts an already inflated tree. Its root must be a ConstraintLayout, and each listed id must
   * name a view of the declared type somewhere beneath it.
   */
  @NonNull
  public static ImageStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any check below leaves the block and skips the return, so the error code runs
    // with id still holding the failed lookup's id. Lookups stop at the first miss: if fail_btn is
    // found and fail_img is absent, fail_text and the rest are never searched.
    missingId: {
      id = R.id.fail_btn;
      // findChildViewById searches the subtrees under rootView, so a view nested several levels
      // down is found, but rootView itself never matches an id.
      TextView failBtn = ViewBindings.findChildViewById(rootView, id);
      if (failBtn == null) {
        break missingId;
      }

      id = R.id.fail_img;
      ImageView failImg = ViewBindings.findChildViewById(rootView, id);
      if (failImg == null) {
        break missingId;
      }

      id = R.id.fail_text;
      TextView failText = ViewBindings.findChildViewById(rootView, id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.image_box_amplify;
      TextView imageBoxAmplify = ViewBindings.findChildViewById(rootView, id);
      if (imageBoxAmplify == null) {
        break missingId;
      }

      id = R.id.image_box_img;
      // If the view with this id is not a ShapeableImageView, the implicit cast from the generic
      // lookup throws ClassCastException here instead of breaking out. The same holds for every
      // typed lookup in this method.
      ShapeableImageView imageBoxImg = ViewBindings.findChildViewById(rootView, id);
      if (imageBoxImg == null) {
        break missingId;
      }

      id = R.id.image_fail_view;
      ConstraintLayout imageFailView = ViewBindings.findChildViewById(rootView, id);
      if (imageFailView == null) {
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

      id = R.id.image_more_text;
      ImageView imageMoreText = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreText == null) {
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

      id = R.id.image_progress_load;
      LottieAnimationView imageProgressLoad = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressLoad == null) {
        break missingId;
      }

      id = R.id.image_progress_view;
      ConstraintLayout imageProgressView = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressView == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_status_fail;
      ImageView imageStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusFail == null) {
        break missingId;
      }

      id = R.id.image_status_load;
      LottieAnimationView imageStatusLoad = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusLoad == null) {
        break missingId;
      }

      id = R.id.image_status_view;
      ConstraintLayout imageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusView == null) {
        break missingId;
      }

      id = R.id.image_success_view;
      ConstraintLayout imageSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccessView == null) {
        break missingId;
      }

      id = R.id.lose_img;
      ImageView loseImg = ViewBindings.findChildViewById(rootView, id);
      if (loseImg == null) {
        break missingId;
      }

      id = R.id.lose_text;
      TextView loseText = ViewBindings.findChildViewById(rootView, id);
      if (loseText == null) {
        break missingId;
      }

      // The final lookups follow the same pattern. Adding a view means adding a field, a
      // constructor parameter in matching order, a lookup here and an argument in the return
      // below.
      id = R.id.lose_view;
      ConstraintLayout loseView = ViewBindings.findChildViewById(rootView, id);
      if (loseView == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is passed in as a plain View, so a root of another type fails only at run time,
      // with ClassCastException from this cast.
      return new ImageStatusBinding((ConstraintLayout) rootView, failBtn, failImg, failText,
          imageBoxAmplify, imageBoxImg, imageFailView, imageMoreOriginal, imageMoreSave,
          imageMoreText, imageMoreTrans, imageMoreTranslate, imageProgressLoad, imageProgressView,
          imageShare, imageStatusFail, imageStatusLoad, imageStatusView, imageSuccessView, loseImg,
          loseText, loseView, progressText);
    }
    // The numeric id is turned into its package:type/entry resource name, so a missing lose_view
    // yields a message ending in id/lose_view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
