/*
 * Binds one row from the item_vip_comment layout: a ShapeableImageView and two TextViews under a
 * ConstraintLayout root. inflate() builds the row against an optional parent and passes its root
 * to bind(). bind() resolves the three children in order and stores them through the private
 * constructor, or throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VipCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  private VipCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView descText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always choose the parent and the attach flag.
   * A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static VipCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row's own root, using parent only for
    // layout params. Attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_vip_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, desc, name. If avatar is missing, the break happens before desc or name
    // are searched, so only avatar is reported.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The three views are passed in the same order as the constructor's parameters. descText and
      // nameText share a type, so swapping them would still compile.
      return new VipCommentBinding((ConstraintLayout) rootView, avatar, descText, nameText);
    }
    // Turns the failing id into its full resource name for the message, for example
    // "<package>:id/desc" when desc is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
