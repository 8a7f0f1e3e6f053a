/*
 * Maps the pop_menu_text2 layout, a ConstraintLayout holding five text views, onto typed fields.
 * The inflate overloads inflate it and pass the root to bind. bind looks up each text view in
 * order and returns a binding only when all five are present. The first absent id ends the lookup
 * with a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopMenuText2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyDst;

  @NonNull
  public final TextView copySrc;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final TextView history;

  /**
   * Private, so instances come only from bind, which guarantees each argument is non-null.
   */
  private PopMenuText2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView copyDst,
      @NonNull TextView copySrc, @NonNull TextView delete, @NonNull TextView favorite,
      @NonNull TextView history) {
    this.rootView = rootView;
    this.copyDst = copyDst;
    this.copySrc = copySrc;
    this.delete = delete;
    this.favorite = favorite;
    this.history = history;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuText2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's own ConstraintLayout. If attachToParent is
    // true, parent must be non-null for the explicit addView.
    View root = inflater.inflate(R.layout.pop_menu_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuText2Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.copy_dst;
      TextView copyDst = ViewBindings.findChildViewById(rootView, id);
      if (copyDst == null) {
        break missingId;
      }

      id = R.id.copy_src;
      TextView copySrc = ViewBindings.findChildViewById(rootView, id);
      if (copySrc == null) {
        break missingId;
      }

      // delete and history are ids also used by other layouts in this package. Lookups are limited
      // to rootView's descendants, so views with the same id in other trees are not matched.
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // All five views were found. The cast requires rootView to be a ConstraintLayout.
      return new PopMenuText2Binding((ConstraintLayout) rootView, copyDst, copySrc, delete,
          favorite, history);
    }
    // For example, with copy_dst, copy_src and delete present but favorite absent, the message
    // reports favorite, not history, because the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
