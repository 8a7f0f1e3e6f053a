/*
 * Exposes the twenty child views of the fragment_vip layout through typed final fields on a
 * ConstraintLayout-rooted binding. The children include a ViewPager2, two RecyclerViews, a
 * CheckBox, a MaterialButton, a Barrier, plain views and text views. Both inflate overloads
 * converge on the three-argument form, which inflates without attaching, attaches on request and
 * calls bind. bind resolves each id in a fixed order and keeps the current id, so the first absent
 * view is named in a NullPointerException and a returned binding has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_vip, with twenty required child views and a ConstraintLayout root that getRoot()
 * returns.
 */
public final class VipFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind stores the searched view after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alipay;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView commentRecycler;

  /**
   * The four indicator fields, like line and shadow, are typed as plain View, so any view class at
   * their ids passes the lookup.
   */
  @NonNull
  public final View indicator0;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View line;

  @NonNull
  public final MaterialButton payButton;

  /**
   * A constraint Barrier is itself a child view of the layout, so it is looked up and required
   * like any other.
   */
  @NonNull
  public final Barrier payTypeBarrier;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView vipPrivilege;

  @NonNull
  public final TextView vipPrivilege1;

  @NonNull
  public final TextView vipPrivilege2;

  @NonNull
  public final TextView vipPrivilege3;

  @NonNull
  public final TextView vipPrivilege4;

  @NonNull
  public final TextView wechat;

  private VipFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alipay,
      @NonNull ViewPager2 banner, @NonNull ConstraintLayout bottom, @NonNull CheckBox checkbox,
      @NonNull RecyclerView commentRecycler, @NonNull View indicator0, @NonNull View indicator1,
      @NonNull View indicator2, @NonNull View indicator3, @NonNull View line,
      @NonNull MaterialButton payButton, @NonNull Barrier payTypeBarrier,
      @NonNull RecyclerView recyclerView, @NonNull View shadow, @NonNull ImageView vipPrivilege,
      @NonNull TextView vipPrivilege1, @NonNull TextView vipPrivilege2,
      @NonNull TextView vipPrivilege3, @NonNull TextView vipPrivilege4,
      @NonNull TextView wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.banner = banner;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.commentRecycler = commentRecycler;
    this.indicator0 = indicator0;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.line = line;
    this.payButton = payButton;
    this.payTypeBarrier = payTypeBarrier;
    this.recyclerView = recyclerView;
    this.shadow = shadow;
    this.vipPrivilege = vipPrivilege;
    this.vipPrivilege1 = vipPrivilege1;
    this.vipPrivilege2 = vipPrivilege2;
    this.vipPrivilege3 = vipPrivilege3;
    this.vipPrivilege4 = vipPrivilege4;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent only supplies layout params. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id is set before every lookup. After a break it still holds the id whose view was missing,
    // and the code after the block reports it.
    missingId: {
      id = R.id.alipay;
      TextView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // bottom and checkbox are resolved through com.mobile.auth.R ids. The lookup compares
      // integer values, so the layout's views must carry the values those constants hold.
      id = com.mobile.auth.R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.comment_recycler;
      // findChildViewById is generic, so a view of another class at this id throws
      // ClassCastException on assignment instead of reaching the null check.
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.indicator0;
      View indicator0 = ViewBindings.findChildViewById(rootView, id);
      if (indicator0 == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The payButton field is bound to R.id.pay_btn, so the field name and the layout id differ.
      id = R.id.pay_btn;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_type_barrier;
      Barrier payTypeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (payTypeBarrier == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.vip_privilege;
      ImageView vipPrivilege = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new VipFragmentBinding((ConstraintLayout) rootView, alipay, banner, bottom, checkbox,
          commentRecycler, indicator0, indicator1, indicator2, indicator3, line, payButton,
          payTypeBarrier, recyclerView, shadow, vipPrivilege, vipPrivilege1, vipPrivilege2,
          vipPrivilege3, vipPrivilege4, wechat);
    }
    // getResourceName gives the package:type/name form of the missing id for the message. It
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
