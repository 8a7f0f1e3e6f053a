/*
 * Binds the item_offline_pkg layout: a root ConstraintLayout holding a MaterialButton, a TextView
 * and a ProgressView. inflate builds the tree, optionally attaches it to parent, and passes the
 * root to bind. bind checks the three children in order and returns the holder or throws with the
 * first missing id.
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
import com.google.android.material.button.MaterialButton;
import com.tools.app.ui.view.ProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfflinePkgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field name and layout id differ: this field is filled from the view with id btn.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressView progressBar;

  private OfflinePkgItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull TextView name, @NonNull ProgressView progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.name = name;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflinePkgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied without attaching; attaching happens below only when
    // requested, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_offline_pkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflinePkgItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // ProgressView is an app view class; the cast throws ClassCastException if the view under
      // progress_bar is of another type.
      ProgressView progressBar = (ProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout,
      // even with all three children present.
      return new OfflinePkgItemBinding((ConstraintLayout) rootView, button, name, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
