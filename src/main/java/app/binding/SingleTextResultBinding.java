/*
 * Exposes the eight children of a single text result view, all under a ConstraintLayout root. They
 * are copy, delete and frame image views, a Lottie animation view for play, two text views, an
 * inner ConstraintLayout and a plain View. Only bind is offered, so callers pass a view inflated
 * elsewhere. bind resolves each child and either returns a fully populated holder or throws,
 * naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class SingleTextResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageSuccessView;

  @NonNull
  public final ImageView singleTextCopy;

  @NonNull
  public final ImageView singleTextDel;

  @NonNull
  public final ImageView singleTextFrame;

  /**
   * singleTextPlay is a LottieAnimationView, so the layout's view with that id must be that class
   * or a subclass; any other class fails with ClassCastException at the typed assignment inside
   * bind.
   */
  @NonNull
  public final LottieAnimationView singleTextPlay;

  @NonNull
  public final TextView singleTextText;

  @NonNull
  public final TextView singleTextTip;

  @NonNull
  public final View singleTextView;

  private SingleTextResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageSuccessView, @NonNull ImageView singleTextCopy,
      @NonNull ImageView singleTextDel, @NonNull ImageView singleTextFrame,
      @NonNull LottieAnimationView singleTextPlay, @NonNull TextView singleTextText,
      @NonNull TextView singleTextTip, @NonNull View singleTextView) {
    this.rootView = rootView;
    this.imageSuccessView = imageSuccessView;
    this.singleTextCopy = singleTextCopy;
    this.singleTextDel = singleTextDel;
    this.singleTextFrame = singleTextFrame;
    this.singleTextPlay = singleTextPlay;
    this.singleTextText = singleTextText;
    this.singleTextTip = singleTextTip;
    this.singleTextView = singleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a forward jump. Every failed check breaks out to the error code
    // below, while success returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.image_success_view;
      ConstraintLayout imageSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccessView == null) {
        break missingId;
      }

      id = R.id.single_text_copy;
      ImageView singleTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (singleTextCopy == null) {
        break missingId;
      }

      id = R.id.single_text_del;
      ImageView singleTextDel = ViewBindings.findChildViewById(rootView, id);
      if (singleTextDel == null) {
        break missingId;
      }

      id = R.id.single_text_frame;
      ImageView singleTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (singleTextFrame == null) {
        break missingId;
      }

      id = R.id.single_text_play;
      LottieAnimationView singleTextPlay = ViewBindings.findChildViewById(rootView, id);
      if (singleTextPlay == null) {
        break missingId;
      }

      id = R.id.single_text_text;
      TextView singleTextText = ViewBindings.findChildViewById(rootView, id);
      if (singleTextText == null) {
        break missingId;
      }

      id = R.id.single_text_tip;
      TextView singleTextTip = ViewBindings.findChildViewById(rootView, id);
      if (singleTextTip == null) {
        break missingId;
      }

      id = R.id.single_text_view;
      View singleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleTextView == null) {
        break missingId;
      }

      // Reaching here means all eight lookups succeeded; rootView itself is cast, so a root that
      // is not a ConstraintLayout throws ClassCastException.
      return new SingleTextResultBinding((ConstraintLayout) rootView, imageSuccessView,
          singleTextCopy, singleTextDel, singleTextFrame, singleTextPlay, singleTextText,
          singleTextTip, singleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
