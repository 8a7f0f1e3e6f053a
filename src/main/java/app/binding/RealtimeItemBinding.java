/*
 * Binds the item_realtime layout and exposes two TextView fields, source and target, plus two
 * children, view0 and view1, kept as plain View. inflate builds the tree and bind resolves each id
 * in order. bind throws a NullPointerException naming the first absent id, or otherwise casts the
 * root to ConstraintLayout and builds the instance. Only the three-argument inflate is provided,
 * so callers always give a parent and an attach flag.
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

public final class RealtimeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView target;

  /**
   * Typed as plain View, so bind applies no cast to it and a widget of any class under this id is
   * accepted.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  private RealtimeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView source,
      @NonNull TextView target, @NonNull View view0, @NonNull View view1) {
    this.rootView = rootView;
    this.source = source;
    this.target = target;
    this.view0 = view0;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so attaching happens only through the explicit addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.source;
      TextView source = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other class throws ClassCastException
      // here, after all four children were already found.
      return new RealtimeItemBinding((ConstraintLayout) rootView, source, target, view0, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
