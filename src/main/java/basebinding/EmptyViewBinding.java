/*
 * View binding for a merge layout. inflate adds the layout's children straight into the given
 * parent and binds against it, so the root is the parent itself and not a new view. bind looks up
 * button, icon and tips by id under the root and throws NullPointerException naming the first id
 * it cannot find.
 */
package basebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout_empty_view, the content EmptyView merges into itself: icon, tips and retry button.
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tips;

  private EmptyViewBinding(@NonNull View rootView, @NonNull MaterialButton button, @NonNull ImageView icon, @NonNull TextView tips) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.tips = tips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the merge layout into parent, which becomes the root. */
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Java callers can still pass null despite @NonNull, and a merge layout cannot be inflated
    // without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attachToRoot argument, the children are attached to parent, which a
    // merge root requires.
    inflater.inflate(R.layout.layout_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error after the block names the view that was
    // missing.
    int id;
    // Any break leaves the labeled block before the constructor and falls through to the error.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new EmptyViewBinding(rootView, button, icon, tips);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
