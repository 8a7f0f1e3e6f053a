/*
 * Wraps an already inflated view tree whose ConstraintLayout root holds fifteen required children.
 * Among them are a ConstraintLayout Group, several text and image views, a Lottie animation view,
 * a plain View and a nested ConstraintLayout. There is no inflate method; the caller supplies the
 * tree to bind, which resolves each child by id in a fixed order and builds the binding only when
 * all fifteen exist. Otherwise bind throws, naming the first missing id, and no binding object is
 * created.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TranslateResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromText;

  /**
   * A ConstraintLayout Group is itself a View subclass placed in the tree, so it is found by id
   * like any other child. Setting its visibility applies to the views it references.
   */
  @NonNull
  public final Group translateResultGroup;

  @NonNull
  public final ImageView stateIcon;

  /**
   * Named after its id, R.id.imageView4, unlike the other fields.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView singleTextCopy;

  @NonNull
  public final ImageView singleTextDelete;

  @NonNull
  public final ImageView singleTextFrame;

  @NonNull
  public final LottieAnimationView singleTextPlay;

  @NonNull
  public final ConstraintLayout successView;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTarget;

  /**
   * Typed as plain View, so bind stores any view class found under R.id.text_tip without a cast.
   */
  @NonNull
  public final View textTip;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView reloadText;

  @NonNull
  public final TextView translateStateText;

  /**
   * Private; bind calls it only after all fifteen lookups returned a view, so no field is ever
   * null.
   */
  private TranslateResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fromText,
      @NonNull Group translateResultGroup, @NonNull ImageView stateIcon,
      @NonNull ImageView imageView4, @NonNull ImageView singleTextCopy,
      @NonNull ImageView singleTextDelete, @NonNull ImageView singleTextFrame,
      @NonNull LottieAnimationView singleTextPlay, @NonNull ConstraintLayout successView,
      @NonNull TextView textSource, @NonNull TextView textTarget, @NonNull View textTip,
      @NonNull TextView toText, @NonNull TextView reloadText,
      @NonNull TextView translateStateText) {
    this.rootView = rootView;
    this.fromText = fromText;
    this.translateResultGroup = translateResultGroup;
    this.stateIcon = stateIcon;
    this.imageView4 = imageView4;
    this.singleTextCopy = singleTextCopy;
    this.singleTextDelete = singleTextDelete;
    this.singleTextFrame = singleTextFrame;
    this.singleTextPlay = singleTextPlay;
    this.successView = successView;
    this.textSource = textSource;
    this.textTarget = textTarget;
    this.textTip = textTip;
    this.toText = toText;
    this.reloadText = reloadText;
    this.translateStateText = translateStateText;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block with id still set to that child's id. For example,
    // if R.id.text_source and R.id.tv_reload are both absent, the nine views before text_source
    // are found, text_source fails, and only text_source is named.
    missingId: {
      id = R.id.from;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // for a root that is not a ViewGroup, which makes from the reported id.
      TextView fromText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.gp_translate_result;
      // The Group cast, like every cast here, runs before the null check, so a view of another
      // class under this id throws ClassCastException.
      Group translateResultGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (translateResultGroup == null) {
        break missingId;
      }

      id = R.id.icon_state;
      ImageView stateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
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
      ImageView singleTextDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextDelete == null) {
        break missingId;
      }

      id = R.id.single_text_frame;
      ImageView singleTextFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextFrame == null) {
        break missingId;
      }

      id = R.id.single_text_play;
      LottieAnimationView singleTextPlay = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextPlay == null) {
        break missingId;
      }

      id = R.id.success_view;
      ConstraintLayout successView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.text_source;
      TextView textSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.text_target;
      TextView textTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTarget == null) {
        break missingId;
      }

      id = R.id.text_tip;
      View textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.to;
      TextView toText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView reloadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reloadText == null) {
        break missingId;
      }

      id = R.id.tv_translate_state;
      TextView translateStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (translateStateText == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all children were found.
      return new TranslateResultBinding((ConstraintLayout) rootView, fromText,
          translateResultGroup, stateIcon, imageView4, singleTextCopy, singleTextDelete,
          singleTextFrame, singleTextPlay, successView, textSource, textTarget, textTip, toText,
          reloadText, translateStateText);
    }
    // The resolved name has the package:type/entry form, so the message shows which id, in which
    // package, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
