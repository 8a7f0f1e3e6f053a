/*
 * Binds the six child views of the item_phrase_text_v7 layout to typed fields of a
 * ConstraintLayout-rooted holder. Only the three-argument inflate is offered: it inflates without
 * attaching, attaches by hand on request, and passes the root to bind. bind resolves each view by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhraseTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView to;

  @NonNull
  public final LottieAnimationView toSpeak;

  private PhraseTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView from,
      @NonNull ImageView image, @NonNull TextView source, @NonNull TextView target,
      @NonNull TextView to, @NonNull LottieAnimationView toSpeak) {
    this.rootView = rootView;
    this.from = from;
    this.image = image;
    this.source = source;
    this.target = target;
    this.to = to;
    this.toSpeak = toSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhraseTextItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id always holds the id of the lookup just attempted, so the code after this block can report
    // which view was absent.
    missingId: {
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      // The field named image is resolved under R.id.imageView4, so the field name and the layout
      // id differ.
      id = R.id.imageView4;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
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

      // All six views were found. The root cast requires the inflated root to be a
      // ConstraintLayout.
      return new PhraseTextItemBinding((ConstraintLayout) rootView, from, image, source, target, to,
          toSpeak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhraseTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_phrase_text_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
