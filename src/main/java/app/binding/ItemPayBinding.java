/*
 * Binds the item_pay layout, a row with a name, a price, a second price, a badge and two plain
 * views, to typed fields. Only the three-argument inflate exists, so every caller passes a parent,
 * which may be null, and chooses whether to attach. bind then resolves the six children in a fixed
 * order and throws on the first missing one, naming its ID.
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

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  /**
   * Declared as a plain View, so the lookup accepts any view type for this ID.
   */
  @NonNull
  public final View card;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final View nameLine;

  @NonNull
  public final AppCompatTextView price;

  /**
   * Bound to the view with ID price2, not to an ID matching the field name.
   */
  @NonNull
  public final TextView secondaryPrice;

  private ItemPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull View card, @NonNull AppCompatTextView name, @NonNull View nameLine,
      @NonNull AppCompatTextView price, @NonNull TextView secondaryPrice) {
    this.rootView = rootView;
    this.badge = badge;
    this.card = card;
    this.name = name;
    this.nameLine = nameLine;
    this.price = price;
    this.secondaryPrice = secondaryPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but false applies the parent's layout parameters without adding
    // the view. The addView below adds it only when asked.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // The last assigned ID names the missing child in the exception. If badge is present and card
    // is missing, the message names card.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_line;
      View nameLine = ViewBindings.findChildViewById(rootView, id);
      if (nameLine == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView secondaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPrice == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemPayBinding((ConstraintLayout) rootView, badge, card, name, nameLine, price,
          secondaryPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
