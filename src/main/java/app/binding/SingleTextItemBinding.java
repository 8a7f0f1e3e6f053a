/*
 * Wraps an already inflated view tree whose ConstraintLayout root holds twelve required children:
 * several text views, image icons, a Lottie animation view, a plain divider View and a nested
 * ConstraintLayout. No inflate method exists, so the caller inflates the layout itself and then
 * calls bind. bind either returns a binding with every field set or throws, naming the first child
 * it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromText;

  /**
   * Bound from R.id.imageView4, so the field name differs from the id it is looked up by.
   */
  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView singleTextCopy;

  @NonNull
  public final ImageView singleTextDelete;

  @NonNull
  public final LottieAnimationView singleTextPlay;

  /**
   * Plain View with no cast in bind, so any view class is accepted under R.id.split_line.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final ConstraintLayout successView;

  /**
   * Its id comes from a different generated R class than the other ids, and is matched by int
   * value alone.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView targetText;

  /**
   * Private, so bind is the only way to obtain an instance, which keeps every field non-null.
   */
  private SingleTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fromText,
      @NonNull ImageView leadingIcon, @NonNull ImageView singleTextCopy,
      @NonNull ImageView singleTextDelete, @NonNull LottieAnimationView singleTextPlay,
      @NonNull View splitLine, @NonNull ConstraintLayout successView, @NonNull TextView titleText,
      @NonNull ImageView titleIcon, @NonNull TextView toText, @NonNull TextView sourceText,
      @NonNull TextView targetText) {
    this.rootView = rootView;
    this.fromText = fromText;
    this.leadingIcon = leadingIcon;
    this.singleTextCopy = singleTextCopy;
    this.singleTextDelete = singleTextDelete;
    this.singleTextPlay = singleTextPlay;
    this.splitLine = splitLine;
    this.successView = successView;
    this.titleText = titleText;
    this.titleIcon = titleIcon;
    this.toText = toText;
    this.sourceText = sourceText;
    this.targetText = targetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The block exits at the first null lookup. Because id is set just before each lookup, the
    // resource name computed after the block always belongs to the failing view. If R.id.from is
    // missing, nothing else is searched and the message names from.
    missingId: {
      id = R.id.from;
      // findChildViewById searches below rootView only. If rootView is not a ViewGroup it returns
      // null, and this first lookup reports from as missing.
      TextView fromText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.single_text_copy;
      ImageView singleTextCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextCopy == null) {
        break missingId;
      }

      id = R.id.single_text_del;
      ImageView singleTextDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextDelete == null) {
        break missingId;
      }

      id = R.id.single_text_play;
      // A child under this id that is not a LottieAnimationView throws ClassCastException here,
      // before the null check applies.
      LottieAnimationView singleTextPlay = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextPlay == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.success_view;
      ConstraintLayout successView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.to;
      TextView toText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView sourceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView targetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      // The root cast is the final check, so a tree whose root is another ViewGroup type passes
      // every lookup and fails here.
      return new SingleTextItemBinding((ConstraintLayout) rootView, fromText, leadingIcon,
          singleTextCopy, singleTextDelete, singleTextPlay, splitLine, successView, titleText,
          titleIcon, toText, sourceText, targetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
