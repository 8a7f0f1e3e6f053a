/*
 * Binds the activity_offline_manage layout by inflating it, or taking a given root, and resolving
 * six children into final fields: an EmptyView, a SwitchMaterial, two TextViews, a RecyclerView
 * and a TitleBar. inflate hands the new view to bind, which checks each id in order and builds the
 * object only when all six are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tools.app.view.EmptyView;
import com.tools.app.view.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class OfflineManageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final SwitchMaterial offlineSwitch;

  @NonNull
  public final TextView offlineTip;

  @NonNull
  public final TextView offlineTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar topBar;

  /**
   * The arguments are positional; offlineTip and offlineTitle are both TextView, so swapping them
   * in bind would compile.
   */
  private OfflineManageBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView empty,
      @NonNull SwitchMaterial offlineSwitch, @NonNull TextView offlineTip,
      @NonNull TextView offlineTitle, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.empty = empty;
    this.offlineSwitch = offlineSwitch;
    this.offlineTip = offlineTip;
    this.offlineTitle = offlineTitle;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's XML layout params are not applied, and the caller must
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root itself is bound; attaching, if requested, happens by
    // addView next.
    View root = inflater.inflate(R.layout.activity_offline_manage, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The block ends early on the first id not found, leaving that id for the message below.
    missingId: {
      id = R.id.empty;
      // EmptyView and TitleBar are app view classes; a view of another class at these ids throws
      // ClassCastException.
      EmptyView empty = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.offline_switch;
      SwitchMaterial offlineSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (offlineSwitch == null) {
        break missingId;
      }

      id = R.id.offline_tip;
      TextView offlineTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineTip == null) {
        break missingId;
      }

      id = R.id.offline_title;
      TextView offlineTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineTitle == null) {
        break missingId;
      }

      // recycler_view and offline_switch are also used by HomeFragmentBinding, but only this
      // root's subtree is searched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new OfflineManageBinding((ConstraintLayout) rootView, empty, offlineSwitch,
          offlineTip, offlineTitle, recyclerView, topBar);
    }
    // For example, if top_bar is absent, id is R.id.top_bar, and the message ends in "id/top_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
