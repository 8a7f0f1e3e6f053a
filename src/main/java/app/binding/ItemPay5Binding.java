/*
 * Collects the five child views of R.layout.item_pay5 behind typed fields, in the same shape as
 * the item_pay4 binding: a ConstraintLayout root, badge, card, name and two prices. There is no
 * single-argument inflate; the three-argument one inflates and passes the root to bind. bind
 * throws on the first absent id rather than returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class ItemPay5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView badge;

  /**
   * Declared as View, so whatever class the layout uses for card passes without a cast.
   */
  @NonNull
  public final View card;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final TextView price2;

  /**
   * Private constructor; bind calls it only after all five lookups succeed.
   */
  private ItemPay5Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView badge,
      @NonNull View card, @NonNull AppCompatTextView name, @NonNull AppCompatTextView price,
      @NonNull TextView price2) {
    this.rootView = rootView;
    this.badge = badge;
    this.card = card;
    this.name = name;
    this.price = price;
    this.price2 = price2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPay5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns this layout's root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.item_pay5, parent, false);
    // addView on a null parent would throw, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPay5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge;
      AppCompatTextView badge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The last lookup. A missing price2 is reported only if the four before it were all found.
      id = R.id.price2;
      TextView price2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      return new ItemPay5Binding((ConstraintLayout) rootView, badge, card, name, price, price2);
    }
    // Builds a readable name such as package:id/price2 from the id left by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
