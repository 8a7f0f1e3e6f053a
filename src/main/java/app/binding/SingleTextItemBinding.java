package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;

import b1.a_2;
import b1.b_2;

/**
 * Binds a single-result item layout. It shares several ids with TranslateResultBinding, but some
 * field names differ from their ids.
 */
public final class SingleTextItemBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView singleTextCopy;

  @NonNull
  public final ImageView singleTextDelete;

  @NonNull
  public final LottieAnimationView singleTextPlay;

  @NonNull
  public final View splitLine;

  @NonNull
  public final ConstraintLayout successView;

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
  public ConstraintLayout b() {
    return rootView;
  }

  /**
   * There is no inflate method, so the caller supplies an inflated root, which must be a
   * ConstraintLayout. Throws NullPointerException naming the first absent child.
   */
  @NonNull
  public static SingleTextItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.from;
      TextView fromText = (TextView) b_2.a(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      // The field is leadingIcon, but the id is imageView4. A missing-view error reports
      // imageView4.
      id = R.id.imageView4;
      ImageView leadingIcon = (ImageView) b_2.a(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.single_text_copy;
      ImageView singleTextCopy = (ImageView) b_2.a(rootView, id);
      if (singleTextCopy == null) {
        break missingId;
      }

      id = R.id.single_text_del;
      ImageView singleTextDelete = (ImageView) b_2.a(rootView, id);
      if (singleTextDelete == null) {
        break missingId;
      }

      id = R.id.single_text_play;
      LottieAnimationView singleTextPlay = (LottieAnimationView) b_2.a(rootView, id);
      if (singleTextPlay == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = b_2.a(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.success_view;
      ConstraintLayout successView = (ConstraintLayout) b_2.a(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // title is read from com.mobile.auth.R, not the app's R. The lookup and error message use
      // that constant's value.
      id = com.mobile.auth.R.id.title;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = (ImageView) b_2.a(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.to;
      TextView toText = (TextView) b_2.a(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // This layout uses tv_source and tv_target, while TranslateResultBinding uses text_source
      // and text_target. The two layouts are not interchangeable.
      id = R.id.tv_source;
      TextView sourceText = (TextView) b_2.a(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView targetText = (TextView) b_2.a(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      return new SingleTextItemBinding((ConstraintLayout) rootView, fromText, leadingIcon,
          singleTextCopy, singleTextDelete, singleTextPlay, splitLine, successView, titleText,
          titleIcon, toText, sourceText, targetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
