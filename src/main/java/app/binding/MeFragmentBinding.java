/*
 * Binds the fragment_me layout. It covers an avatar, name and date texts, a badge image, and text
 * rows for about, contact, favorite, feedback, logout, offline and unregister. inflate creates the
 * tree and calls bind, which resolves the eleven children in the order of the fields. bind builds
 * the instance only when every child is present, and the first absent id ends the search with an
 * exception naming it.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class MeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView about;

  /**
   * Typed as the Material ShapeableImageView, so a plain ImageView under R.id.avatar fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView offline;

  @NonNull
  public final TextView unregister;

  @NonNull
  public final ImageView vipBadge;

  /**
   * Nine TextView parameters sit among the others, so the order here and in the call at the end of
   * bind must agree field by field; a mismatch compiles silently.
   */
  private MeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about,
      @NonNull ShapeableImageView avatar, @NonNull TextView contact, @NonNull TextView date,
      @NonNull TextView favorite, @NonNull TextView feedback, @NonNull TextView logout,
      @NonNull TextView name, @NonNull TextView offline, @NonNull TextView unregister,
      @NonNull ImageView vipBadge) {
    this.rootView = rootView;
    this.about = about;
    this.avatar = avatar;
    this.contact = contact;
    this.date = date;
    this.favorite = favorite;
    this.feedback = feedback;
    this.logout = logout;
    this.name = name;
    this.offline = offline;
    this.unregister = unregister;
    this.vipBadge = vipBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. Attaching afterwards
    // through addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The labelled block is left early by the first null lookup. The return inside it runs only
    // when every lookup succeeds, so the code after the block is reached only on failure.
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offline;
      TextView offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.unregister;
      TextView unregister = ViewBindings.findChildViewById(rootView, id);
      if (unregister == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a different root type throws ClassCastException even
      // when all eleven children exist.
      return new MeFragmentBinding((ConstraintLayout) rootView, about, avatar, contact, date,
          favorite, feedback, logout, name, offline, unregister, vipBadge);
    }
    // For instance, a layout lacking vip_badge passes the ten earlier checks and reports a name
    // ending in id/vip_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
