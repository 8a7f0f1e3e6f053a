/*
 * Binds the layout_share_v7 layout, whose ConstraintLayout root holds five TextView children
 * exposed as public final fields. The one-argument inflate forwards to the three-argument form
 * with no parent. That form inflates, optionally attaches, and calls bind. bind checks every id
 * before the constructor runs, so a built instance never has a null field, and a tree lacking any
 * of the five ids yields an exception instead of an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareLayoutBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView sina;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView wechatPyq;

  private ShareLayoutBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView more,
      @NonNull TextView qq, @NonNull TextView sina, @NonNull TextView wechat,
      @NonNull TextView wechatPyq) {
    this.rootView = rootView;
    this.more = more;
    this.qq = qq;
    this.sina = sina;
    this.wechat = wechat;
    this.wechatPyq = wechatPyq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater keeps no layout params from the root's layout_ attributes,
    // so a container that later adds the view supplies default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below. A true attachToParent with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_share_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids are tried in the order the fields are declared, starting with more, and the first one
      // not found is the only one named in the error.
      id = R.id.more;
      TextView more = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.sina;
      TextView sina = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sina == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_pyq;
      TextView wechatPyq = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wechatPyq == null) {
        break missingId;
      }

      return new ShareLayoutBinding2((ConstraintLayout) rootView, more, qq, sina, wechat,
          wechatPyq);
    }
    // Suppose more is the only absent child. id still holds R.id.more when the block is left, so
    // the message names that id even though the other four were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
