/*
 * Gives a form screen typed access to ten child views: two EditText inputs, six TextViews, a close
 * ImageView and a submit MaterialButton. inflate() builds the tree from the activity_feedback
 * layout, optionally attaches it to a parent, and passes its root to bind(). bind() resolves every
 * child by id in a fixed order, so the constructor only ever receives non-null views. The binding
 * holds views, not their contents, so any text entered is read from the EditText fields when
 * needed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactDesc;

  /**
   * This field and contentInput are the two editable fields. Callers read their current text
   * through getText(), because nothing is copied into the binding.
   */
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
  public final ImageView feedbackClose;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView tipText;

  private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactDesc,
      @NonNull EditText contactInput, @NonNull TextView contactTip, @NonNull TextView contentDesc,
      @NonNull EditText contentInput, @NonNull TextView contentTip, @NonNull ImageView feedbackClose,
      @NonNull TextView feedbackTitle, @NonNull MaterialButton submitButton,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.contactDesc = contactDesc;
    this.contactInput = contactInput;
    this.contactTip = contactTip;
    this.contentDesc = contentDesc;
    this.contentInput = contentInput;
    this.contentTip = contentTip;
    this.feedbackClose = feedbackClose;
    this.feedbackTitle = feedbackTitle;
    this.submitButton = submitButton;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root is then detached and has no
    // parent-derived layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // left to the next step so that bind() always gets the layout root itself.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true attachToParent requires a non-null parent. With a null parent, only false is
    // meaningful.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go contact_desc, contact_input, contact_tip, content_desc, content_input,
    // content_tip, feedback_close, feedback_title, submit, tip. If both contact_tip and tip are
    // absent, contact_tip is the one reported, because the block breaks at the first null.
    missingId: {
      id = R.id.contact_desc;
      TextView contactDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactDesc == null) {
        break missingId;
      }

      id = R.id.contact_input;
      // findChildViewById is generic, so this assignment casts. A view at contact_input that is
      // not an EditText raises ClassCastException here, not the missing-view message.
      EditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.contact_tip;
      TextView contactTip = ViewBindings.findChildViewById(rootView, id);
      if (contactTip == null) {
        break missingId;
      }

      id = R.id.content_desc;
      TextView contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.content_tip;
      TextView contentTip = ViewBindings.findChildViewById(rootView, id);
      if (contentTip == null) {
        break missingId;
      }

      id = R.id.feedback_close;
      ImageView feedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackClose == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Arguments are positional and several share the TextView type, so swapping two of them
      // still compiles but binds the wrong views to fields. Keep this order in step with the
      // constructor.
      return new FeedbackBinding((ConstraintLayout) rootView, contactDesc, contactInput, contactTip,
          contentDesc, contentInput, contentTip, feedbackClose, feedbackTitle, submitButton, tipText);
    }
    // id holds the first id that failed, and getResourceName turns it into a readable
    // "<package>:id/<name>" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
