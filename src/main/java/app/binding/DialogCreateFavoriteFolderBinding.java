/*
 * Binds the dialog_create_favorite_folder layout, which has a title, a description, an EditText
 * and two buttons, to typed fields. inflate creates the tree, and bind resolves the five children
 * by ID in a fixed order, throwing on the first one that is missing. The finished object holds
 * only these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCreateFavoriteFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText input;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView title;

  private DialogCreateFavoriteFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull TextView desc, @NonNull EditText input,
      @NonNull MaterialButton ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.desc = desc;
    this.input = input;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateFavoriteFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateFavoriteFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_favorite_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateFavoriteFolderBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, and the first null lookup breaks out with that ID
    // still set. A layout missing both desc and ok therefore reports desc, since desc is checked
    // first.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The ID constant for title comes from com.mobile.auth.R rather than the app's R class
      // imported above.
      id = com.mobile.auth.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type raises
      // ClassCastException here, after all children have been found.
      return new DialogCreateFavoriteFolderBinding((ConstraintLayout) rootView, cancel, desc, input,
          ok, title);
    }
    // getResourceName turns the numeric ID into package:id/entry text for the message. It throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
