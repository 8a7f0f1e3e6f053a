/*
 * Maps the item_text4 layout, a ConstraintLayout with two text views and an image, onto typed
 * fields. The three-argument inflate creates the tree under the given parent's LayoutParams and
 * hands it to bind. bind looks up from, to and to_speak in that order and builds the instance only
 * if all three exist. Otherwise it throws NullPointerException with the first missing id's
 * resource name.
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

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemText4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView to;

  @NonNull
  public final ImageView toSpeak;

  /**
   * Private; the only way to construct an instance is through bind, after all three views were
   * found.
   */
  private ItemText4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView from,
      @NonNull TextView to, @NonNull ImageView toSpeak) {
    this.rootView = rootView;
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
  public static ItemText4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the binding wraps this layout's own root. Attachment happens only
    // through the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_text4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText4Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      // Reached only if from was found; each lookup runs only when every earlier one succeeded.
      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_speak;
      ImageView toSpeak = ViewBindings.findChildViewById(rootView, id);
      if (toSpeak == null) {
        break missingId;
      }

      // All three views exist. rootView must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemText4Binding((ConstraintLayout) rootView, from, to, toSpeak);
    }
    // For example, if from and to are present but to_speak is not, id equals R.id.to_speak and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
