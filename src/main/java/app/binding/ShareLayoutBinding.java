/*
 * Binds the layout_share panel, a ConstraintLayout with six text views and a Flow helper, to typed
 * fields. inflate builds the view tree and delegates to bind. bind looks each id up in order and
 * throws naming the first missing one; otherwise it constructs the binding with all seven
 * references. One id is read from a different R class than the rest.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyButton;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. Those references
   * come from the layout, not from this class.
   */
  @NonNull
  public final Flow shareFlow;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView wechatButton;

  @NonNull
  public final TextView wechatMomentsButton;

  private ShareLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyButton,
      @NonNull Flow shareFlow, @NonNull TextView moreButton, @NonNull TextView saveButton,
      @NonNull TextView titleText, @NonNull TextView wechatButton,
      @NonNull TextView wechatMomentsButton) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.shareFlow = shareFlow;
    this.moreButton = moreButton;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.wechatButton = wechatButton;
    this.wechatMomentsButton = wechatMomentsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the panel root comes back unattached, with no layout
    // params built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the panel root, which bind must cast to
    // ConstraintLayout. Attaching, if requested, is done afterward with addView.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.copy;
      TextView copyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow shareFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (shareFlow == null) {
        break missingId;
      }

      id = R.id.more;
      TextView moreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.save;
      TextView saveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This id is read from com.mobile.auth.R rather than the app's own R class. The lookup still
      // searches only under this root, and a failure reports that id's resource name like any
      // other.
      id = com.mobile.auth.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechatButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wechatButton == null) {
        break missingId;
      }

      id = R.id.wechat_pyq;
      TextView wechatMomentsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wechatMomentsButton == null) {
        break missingId;
      }

      return new ShareLayoutBinding((ConstraintLayout) rootView, copyButton, shareFlow, moreButton,
          saveButton, titleText, wechatButton, wechatMomentsButton);
    }
    // id holds the first failed lookup; for example, if copy and flow are found but more is not,
    // the message names more and save is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
