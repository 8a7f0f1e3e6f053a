/*
 * Binds the item_phrase layout: source and target texts and a Lottie animation view under a
 * ConstraintLayout root. inflate hands the root to bind, which resolves all three children by id.
 * The instance is built only when each child is found; otherwise bind throws with the first
 * missing id.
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

public final class PhraseItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView targetText;

  /**
   * Bound from R.id.to_speak, whose name differs from this field's, so look for to_speak in the
   * layout when changing it.
   */
  @NonNull
  public final LottieAnimationView speakAnimation;

  private PhraseItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView sourceText,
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
  public static PhraseItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The optional attach uses addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhraseItemBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Order is source, target, to_speak; a layout missing only the animation reports to_speak.
    missingId: {
      id = R.id.source;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.target;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.to_speak;
      LottieAnimationView speakAnimation = ViewBindings.findChildViewById(rootView, id);
      if (speakAnimation == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout.
      return new PhraseItemBinding2((ConstraintLayout) rootView, sourceText, targetText,
          speakAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
