/*
 * Gives typed access to the pay confirmation dialog's close button, terms text and pay button.
 * inflate builds dialog_pay_confirm and hands its root to bind. bind looks the three views up in
 * order and throws on the first missing id, naming it, so a binding exists only when all three
 * were found. getRoot returns the ConstraintLayout that was bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for dialog_pay_confirm, the confirmation before paying: close button, the terms and the pay
 * button.
 */
public final class PayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final TextView termsText;

  private PayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull MaterialButton payButton, @NonNull TextView termsText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.payButton = payButton;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_confirm, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out here with id still naming that view, for the message below.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pay_button;
      // The result is cast to MaterialButton on assignment, so this throws ClassCastException if
      // the layout declares pay_button as another view type.
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a ConstraintLayout.
      return new PayDialogBinding((ConstraintLayout) rootView, closeButton, payButton, termsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
