/*
 * Gives typed references to six child views of the item_text layout and to its ConstraintLayout
 * root. inflate builds the layout and passes its root to bind. bind looks up avatar, content,
 * exchange, from, to and to_speak in that order and returns a binding only when all six exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView to;

  @NonNull
  public final LottieAnimationView toSpeak;

  private TextItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull ConstraintLayout content, @NonNull ImageView exchange, @NonNull TextView from,
      @NonNull TextView to, @NonNull LottieAnimationView toSpeak) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.exchange = exchange;
    this.from = from;
    this.to = to;
    this.toSpeak = toSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item's root rather than parent. parent, if given, only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result breaks out of this block, so the error path below sees id equal to the
    // lookup that failed. For example, if avatar and content exist but exchange does not, the
    // message names exchange, and from, to and to_speak are never searched.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This id constant comes from com.mobile.auth.R, not the app's R, so the content view in the
      // tree must carry that exact id value for the lookup to succeed.
      id = com.mobile.auth.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_speak;
      LottieAnimationView toSpeak = ViewBindings.findChildViewById(rootView, id);
      if (toSpeak == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new TextItemBinding2((ConstraintLayout) rootView, avatar, content, exchange, from, to,
          toSpeak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
