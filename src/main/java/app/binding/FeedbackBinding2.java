/*
 * Binds the views of the layout_feedback layout: it inflates the layout, or takes an already
 * inflated root, and returns an object holding the root ConstraintLayout plus eleven typed, final
 * references to its children. Calls run from inflate to bind to the private constructor, and the
 * constructor runs only after every one of the eleven lookups has succeeded. No field changes
 * after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding2 implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and reached through getRoot; bind supplies it by casting the root it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView card;

  @NonNull
  public final TextView contactDesc;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final TextView contactTip;

  @NonNull
  public final TextView contentDesc;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView contentTip;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * The arguments are positional and most are TextView, so swapping two of them in bind still
   * compiles but stores views in the wrong fields.
   */
  private FeedbackBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull ImageView card, @NonNull TextView contactDesc, @NonNull EditText contactInput,
      @NonNull TextView contactTip, @NonNull TextView contentDesc, @NonNull EditText contentInput,
      @NonNull TextView contentTip, @NonNull MaterialButton submit, @NonNull TextView tip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appName = appName;
    this.card = card;
    this.contactDesc = contactDesc;
    this.contactInput = contactInput;
    this.contactTip = contactTip;
    this.contentDesc = contentDesc;
    this.contentInput = contentInput;
    this.contentTip = contentTip;
    this.submit = submit;
    this.tip = tip;
    this.title = title;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout params declared on the root in XML are not applied, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static FeedbackBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches (attachToRoot false) so that the layout's own root, not the
    // parent, is what gets bound; passing the parent still lets the root's XML layout params be
    // built for it.
    View root = inflater.inflate(R.layout.layout_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On any failed lookup the code breaks to the throw below with id still set to the id that was
    // not found; success returns from inside the block.
    missingId: {
      id = R.id.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.card;
      ImageView card = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.contact_desc;
      TextView contactDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactDesc == null) {
        break missingId;
      }

      id = R.id.contact_input;
      EditText contactInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.contact_tip;
      TextView contactTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactTip == null) {
        break missingId;
      }

      id = R.id.content_desc;
      TextView contentDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.content_tip;
      TextView contentTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTip == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view message.
      return new FeedbackBinding2((ConstraintLayout) rootView, appName, card, contactDesc,
          contactInput, contactTip, contentDesc, contentInput, contentTip, submit, tip, title);
    }
    // For example, if card is absent, id is R.id.card at the break, and getResourceName yields a
    // "package:type/entry" name ending in "id/card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
