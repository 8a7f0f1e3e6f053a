/*
 * Binds the item_realtime_header layout. inflate builds the tree and bind finds four children by
 * id, source, target, view0 and view1, in that order, storing them with the root in final fields.
 * The first id not found ends the lookups and is named in a NullPointerException, so a returned
 * binding holds all four views.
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

public final class ItemRealtimeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView target;

  /**
   * Typed only as View, like view1, so any view class under id view0 is accepted.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  private ItemRealtimeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView source,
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
  public static ItemRealtimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists. The parent, when given, supplies LayoutParams, and
    // root joins it only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_realtime_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealtimeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // With source found and target missing, the break leaves id at R.id.target, and the lookups of
    // view0 and view1 never run.
    missingId: {
      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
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

      // The cast runs after all four lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemRealtimeHeaderBinding((ConstraintLayout) rootView, source, target, view0,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
