/*
 * Binds the dialog_unsupport layout, exposing a MaterialButton, two ImageViews and a TextView as
 * fields named after their layout ids. inflate builds the tree and hands it to bind, which checks
 * the four ids in order. bind throws a NullPointerException naming the first id it cannot find.
 * Otherwise it casts the root to ConstraintLayout and constructs the instance.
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
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnsupportDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton download;

  /**
   * imageView2, imageView3 and textView6 are looked up under ids spelled exactly the same way.
   * Renaming an id in the layout means renaming the matching R.id reference in bind.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView6;

  private UnsupportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton download, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.download = download;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsupportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without layout params from its layout_ attributes
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attachment happens only through the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unsupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsupportDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.download;
      // The lookup casts to MaterialButton, so a plain Button under download fails with
      // ClassCastException rather than with the missing-view error.
      MaterialButton download = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new UnsupportDialogBinding((ConstraintLayout) rootView, download, imageView2,
          imageView3, textView6);
    }
    // If textView6 is the only absent child, the three earlier lookups succeed, id holds
    // R.id.textView6 when the block is left, and the message names textView6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
