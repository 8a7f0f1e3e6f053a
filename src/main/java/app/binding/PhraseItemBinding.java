/*
 * Binds one inflated item_phrase_v7 layout, a ConstraintLayout holding two text views and a
 * LottieAnimationView, to typed fields. inflate takes a parent and an attach flag and has no
 * single-argument form. It always finishes by calling bind, which throws on the first missing id,
 * so a returned binding holds three non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhraseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final LottieAnimationView speakAnimation;

  private PhraseItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sourceText,
      @NonNull TextView targetText, @NonNull LottieAnimationView speakAnimation) {
    this.rootView = rootView;
    this.sourceText = sourceText;
    this.targetText = targetText;
    this.speakAnimation = speakAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhraseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Passing false keeps the returned
    // view the item root, so bind can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_phrase_v7, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhraseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.source;
      TextView sourceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.target;
      TextView targetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      // TranslateBinding uses the same to_speak id for its toSpeak view. Each bind searches only
      // under its own root, so the two layouts do not clash.
      id = R.id.to_speak;
      LottieAnimationView speakAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (speakAnimation == null) {
        break missingId;
      }

      return new PhraseItemBinding((ConstraintLayout) rootView, sourceText, targetText,
          speakAnimation);
    }
    // The message names source, target or to_speak, whichever lookup failed first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
