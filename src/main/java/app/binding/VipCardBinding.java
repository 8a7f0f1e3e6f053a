/*
 * Binds a VIP card view: an ImageView, three TextViews and a ConstraintLayout Group, all found by
 * id below a root kept as a plain View. Only bind exists, and it either returns a populated holder
 * or throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class VipCardBinding implements ViewBinding {
  /**
   * Typed as View, not ConstraintLayout, so bind accepts any root type without a cast and getRoot
   * returns View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView vipCard;

  @NonNull
  public final TextView vipCenter;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final Group vipGroup;

  @NonNull
  public final TextView vipPay;

  private VipCardBinding(@NonNull View rootView, @NonNull ImageView vipCard,
      @NonNull TextView vipCenter, @NonNull TextView vipDesc, @NonNull Group vipGroup,
      @NonNull TextView vipPay) {
    this.rootView = rootView;
    this.vipCard = vipCard;
    this.vipCenter = vipCenter;
    this.vipDesc = vipDesc;
    this.vipGroup = vipGroup;
    this.vipPay = vipPay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vip_card;
      ImageView vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.vip_center;
      TextView vipCenter = ViewBindings.findChildViewById(rootView, id);
      if (vipCenter == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_group;
      // A ConstraintLayout Group is itself a View with an id, so it is looked up and required the
      // same way as the visible children.
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.vip_pay;
      TextView vipPay = ViewBindings.findChildViewById(rootView, id);
      if (vipPay == null) {
        break missingId;
      }

      // rootView is passed uncast, so unlike the other bindings here this path has no
      // ClassCastException case.
      return new VipCardBinding(rootView, vipCard, vipCenter, vipDesc, vipGroup, vipPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
