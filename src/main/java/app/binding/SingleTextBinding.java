/*
 * Wraps an already inflated view: bind resolves twelve children by id and stores them, with the
 * root ConstraintLayout, in final fields. The fields cover text views, image buttons, a Lottie
 * view, a divider typed as plain View and a nested ConstraintLayout. bind is the only factory: it
 * checks the ids in a fixed order and calls the private constructor only once all twelve are
 * found, so the caller must inflate the layout first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView singleTextCopy;

  @NonNull
  public final ImageView singleTextDel;

  @NonNull
  public final LottieAnimationView singleTextPlay;

  @NonNull
  public final View splitLine;

  @NonNull
  public final ConstraintLayout successView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTarget;

  /**
   * The thirteen arguments are positional, and from, to, title, tvSource and tvTarget are all
   * TextView, so a misordered call compiles and stores the wrong views.
   */
  private SingleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView from,
      @NonNull ImageView imageView4, @NonNull ImageView singleTextCopy,
      @NonNull ImageView singleTextDel, @NonNull LottieAnimationView singleTextPlay,
      @NonNull View splitLine, @NonNull ConstraintLayout successView, @NonNull TextView title,
      @NonNull ImageView titleIcon, @NonNull TextView to, @NonNull TextView tvSource,
      @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.from = from;
    this.imageView4 = imageView4;
    this.singleTextCopy = singleTextCopy;
    this.singleTextDel = singleTextDel;
    this.singleTextPlay = singleTextPlay;
    this.splitLine = splitLine;
    this.successView = successView;
    this.title = title;
    this.titleIcon = titleIcon;
    this.to = to;
    this.tvSource = tvSource;
    this.tvTarget = tvTarget;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated root of the matching layout; a view without these ids fails at
   * the first lookup.
   */
  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On the first id not found the block is left, and id still names that view for the exception.
    missingId: {
      id = R.id.from;
      TextView from = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.single_text_copy;
      ImageView singleTextCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextCopy == null) {
        break missingId;
      }

      id = R.id.single_text_del;
      ImageView singleTextDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextDel == null) {
        break missingId;
      }

      id = R.id.single_text_play;
      LottieAnimationView singleTextPlay = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextPlay == null) {
        break missingId;
      }

      id = R.id.split_line;
      // Declared as View, so no cast applies and any view class at split_line is accepted.
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.success_view;
      ConstraintLayout successView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // The title id is shared with other bindings here, but only rootView's subtree is searched,
      // so the match is local.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after every
      // lookup has succeeded.
      return new SingleTextBinding((ConstraintLayout) rootView, from, imageView4, singleTextCopy,
          singleTextDel, singleTextPlay, splitLine, successView, title, titleIcon, to, tvSource,
          tvTarget);
    }
    // For example, if tv_target is absent, id is R.id.tv_target at the break, and the resource
    // name ends in "id/tv_target".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
