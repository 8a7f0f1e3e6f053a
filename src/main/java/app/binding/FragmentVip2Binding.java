/*
 * Binds the fragment_vip2 layout to typed references for thirteen child views under a
 * ConstraintLayout root, including two Banner views, a RecyclerView, a NoTouchAreaScrollView, a
 * CheckBox, a pay MaterialButton and five vipPrivilege TextViews. Callers either use an inflate
 * overload, which ends in bind, or call bind on a view inflated elsewhere. bind resolves the
 * children in a fixed order and constructs the binding only after all thirteen are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.tools.app.ui.view.NoTouchAreaScrollView;
import com.youth.banner.Banner;

public final class FragmentVip2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Banner commentBanner;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final TextView praise;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoTouchAreaScrollView scrollView;

  @NonNull
  public final TextView vipPrivilege;

  @NonNull
  public final TextView vipPrivilege1;

  @NonNull
  public final TextView vipPrivilege2;

  @NonNull
  public final TextView vipPrivilege3;

  @NonNull
  public final TextView vipPrivilege4;

  private FragmentVip2Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout bottomLayout, @NonNull CheckBox checkbox,
      @NonNull Banner commentBanner, @NonNull MaterialButton payButton, @NonNull TextView praise,
      @NonNull RecyclerView recyclerView, @NonNull NoTouchAreaScrollView scrollView,
      @NonNull TextView vipPrivilege, @NonNull TextView vipPrivilege1,
      @NonNull TextView vipPrivilege2, @NonNull TextView vipPrivilege3,
      @NonNull TextView vipPrivilege4) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.checkbox = checkbox;
    this.commentBanner = commentBanner;
    this.payButton = payButton;
    this.praise = praise;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.vipPrivilege = vipPrivilege;
    this.vipPrivilege1 = vipPrivilege1;
    this.vipPrivilege2 = vipPrivilege2;
    this.vipPrivilege3 = vipPrivilege3;
    this.vipPrivilege4 = vipPrivilege4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVip2Binding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attaching, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are two steps. Passing false here lets the parent only supply
    // LayoutParams, and a true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVip2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.banner;
      // Each result is assigned to a concrete class through the generic return type. A view that
      // has the right id but another class therefore throws ClassCastException here instead of
      // taking the break path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // This id is com.mobile.auth.R.id.bottom, so a failure message names the entry bottom, not
      // bottomLayout.
      id = com.mobile.auth.R.id.bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // banner and commentBanner share the Banner type, so swapped ids would still bind without
      // error; only the ids tell them apart.
      id = R.id.comment_banner;
      Banner commentBanner = ViewBindings.findChildViewById(rootView, id);
      if (commentBanner == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.praise;
      TextView praise = ViewBindings.findChildViewById(rootView, id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The view under R.id.scroll must be a NoTouchAreaScrollView or a subclass of it; a plain
      // ScrollView fails the assignment.
      id = R.id.scroll;
      NoTouchAreaScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The five vipPrivilege lookups run in numeric order, so if vip_privilege2 and
      // vip_privilege4 are both absent, only vip_privilege2 is reported.
      id = R.id.vip_privilege;
      TextView vipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege == null) {
        break missingId;
      }

      id = R.id.vip_privilege1;
      TextView vipPrivilege1 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege1 == null) {
        break missingId;
      }

      id = R.id.vip_privilege2;
      TextView vipPrivilege2 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege2 == null) {
        break missingId;
      }

      id = R.id.vip_privilege3;
      TextView vipPrivilege3 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege3 == null) {
        break missingId;
      }

      id = R.id.vip_privilege4;
      TextView vipPrivilege4 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new FragmentVip2Binding((ConstraintLayout) rootView, banner, bottomLayout, checkbox,
          commentBanner, payButton, praise, recyclerView, scrollView, vipPrivilege, vipPrivilege1,
          vipPrivilege2, vipPrivilege3, vipPrivilege4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
