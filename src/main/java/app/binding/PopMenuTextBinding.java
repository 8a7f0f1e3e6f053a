/*
 * Maps the pop_menu_text layout, a ConstraintLayout with four text views, onto typed fields.
 * Either inflate overload builds the tree and passes its root to bind. bind checks clear,
 * copy_source, copy_target and delete in that order and returns a binding only if every one is
 * found. Otherwise it throws NullPointerException naming the first id not found.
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

public final class PopMenuTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView copySource;

  @NonNull
  public final TextView copyTarget;

  @NonNull
  public final TextView delete;

  private PopMenuTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clear,
      @NonNull TextView copySource, @NonNull TextView copyTarget, @NonNull TextView delete) {
    // Assigns the views bind already found. The public fields are final, so callers cannot swap
    // them afterwards.
    this.rootView = rootView;
    this.clear = clear;
    this.copySource = copySource;
    this.copyTarget = copyTarget;
    this.delete = delete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and its layout_ attributes produce
    // no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so root is always the inflated layout. Adding it to the
    // parent happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_menu_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuTextBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // clear is checked first and so is reported when the layout has none of the four ids.
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.copy_source;
      TextView copySource = ViewBindings.findChildViewById(rootView, id);
      if (copySource == null) {
        break missingId;
      }

      id = R.id.copy_target;
      TextView copyTarget = ViewBindings.findChildViewById(rootView, id);
      if (copyTarget == null) {
        break missingId;
      }

      // The same delete id appears in PopMenuText2Binding. Each binding resolves it only within
      // its own rootView.
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Reached after all four lookups succeed. It throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new PopMenuTextBinding((ConstraintLayout) rootView, clear, copySource, copyTarget,
          delete);
    }
    // For example, if clear and copy_source exist but copy_target does not, id holds
    // R.id.copy_target and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
