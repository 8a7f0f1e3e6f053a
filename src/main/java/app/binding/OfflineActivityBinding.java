/*
 * Binds the activity_offline_v7 layout, holding its ConstraintLayout root, an EmptyView, a close
 * icon, two text views and a RecyclerView. inflate creates the tree and passes its root to bind.
 * bind resolves all five children by id in a fixed order and constructs the binding only when each
 * one was found; otherwise it throws, naming the first absent id. Fields are final and set once,
 * so the binding reflects the tree as it was at bind time.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bxg.goldtrans.k1.R;
import com.tools.app.view.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfflineActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView offlineCloseIcon;

  @NonNull
  public final TextView offlineTipsText;

  @NonNull
  public final TextView offlineTitleText;

  @NonNull
  public final RecyclerView recyclerView;

  private OfflineActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView offlineCloseIcon,
      @NonNull TextView offlineTipsText, @NonNull TextView offlineTitleText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.offlineCloseIcon = offlineCloseIcon;
    this.offlineTipsText = offlineTipsText;
    this.offlineTitleText = offlineTitleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from its XML layout_ attributes.
   */
  @NonNull
  public static OfflineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root even when a parent is given.
    // Attaching happens below, before bind, so a failed bind leaves the view inside parent.
    View root = inflater.inflate(R.layout.activity_offline_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order empty, offline_close, offline_tips, offline_title, recycler_view.
    // id tracks the current one, so breaking out hands the failing id to the resource-name lookup
    // below.
    missingId: {
      id = R.id.empty;
      // EmptyView is a custom class; a child under R.id.empty of any other class throws
      // ClassCastException here instead of the missing-view error.
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.offline_close;
      ImageView offlineCloseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (offlineCloseIcon == null) {
        break missingId;
      }

      id = R.id.offline_tips;
      TextView offlineTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineTipsText == null) {
        break missingId;
      }

      id = R.id.offline_title;
      TextView offlineTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineTitleText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast only at this point, so a root that is not a ConstraintLayout still fails
      // with ClassCastException even when it holds every child.
      return new OfflineActivityBinding((ConstraintLayout) rootView, emptyView, offlineCloseIcon,
          offlineTipsText, offlineTitleText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
