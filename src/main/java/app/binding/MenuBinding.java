/*
 * Holds the thirteen child views of a menu layout under a ConstraintLayout root: nine TextViews,
 * an avatar ShapeableImageView, an ImageView and two plain View children. There is no inflate
 * method, so the view tree must already exist and be passed to bind. bind looks up every child by
 * id and throws if any is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuAbout;

  @NonNull
  public final ShapeableImageView menuAvatar;

  @NonNull
  public final TextView menuContact;

  @NonNull
  public final TextView menuDate;

  @NonNull
  public final TextView menuFeedback;

  @NonNull
  public final TextView menuId;

  @NonNull
  public final TextView menuLogoff;

  /**
   * menuLogoffLine and menuLogoutLine are typed as plain View, so any view class works for them;
   * bind only checks that a view with each id exists.
   */
  @NonNull
  public final View menuLogoffLine;

  @NonNull
  public final TextView menuLogout;

  @NonNull
  public final View menuLogoutLine;

  @NonNull
  public final TextView menuOffline;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final ImageView menuVipImg;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private MenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView menuAbout,
      @NonNull ShapeableImageView menuAvatar, @NonNull TextView menuContact,
      @NonNull TextView menuDate, @NonNull TextView menuFeedback, @NonNull TextView menuId,
      @NonNull TextView menuLogoff, @NonNull View menuLogoffLine, @NonNull TextView menuLogout,
      @NonNull View menuLogoutLine, @NonNull TextView menuOffline, @NonNull TextView menuTitle,
      @NonNull ImageView menuVipImg) {
    this.rootView = rootView;
    this.menuAbout = menuAbout;
    this.menuAvatar = menuAvatar;
    this.menuContact = menuContact;
    this.menuDate = menuDate;
    this.menuFeedback = menuFeedback;
    this.menuId = menuId;
    this.menuLogoff = menuLogoff;
    this.menuLogoffLine = menuLogoffLine;
    this.menuLogout = menuLogout;
    this.menuLogoutLine = menuLogoutLine;
    this.menuOffline = menuOffline;
    this.menuTitle = menuTitle;
    this.menuVipImg = menuVipImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // bind looks through rootView's descendants, not rootView itself, so rootView must be the
    // menu's container and every id must sit somewhere beneath it.
    int id;
    // Lookups run in declaration order and stop at the first miss. If both menu_logoff and
    // menu_title are absent, only menu_logoff is reported because it is checked first.
    missingId: {
      id = R.id.menu_about;
      TextView menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_avatar;
      ShapeableImageView menuAvatar = ViewBindings.findChildViewById(rootView, id);
      if (menuAvatar == null) {
        break missingId;
      }

      id = R.id.menu_contact;
      TextView menuContact = ViewBindings.findChildViewById(rootView, id);
      if (menuContact == null) {
        break missingId;
      }

      id = R.id.menu_date;
      TextView menuDate = ViewBindings.findChildViewById(rootView, id);
      if (menuDate == null) {
        break missingId;
      }

      id = R.id.menu_feedback;
      TextView menuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_id;
      TextView menuId = ViewBindings.findChildViewById(rootView, id);
      if (menuId == null) {
        break missingId;
      }

      id = R.id.menu_logoff;
      TextView menuLogoff = ViewBindings.findChildViewById(rootView, id);
      if (menuLogoff == null) {
        break missingId;
      }

      id = R.id.menu_logoff_line;
      View menuLogoffLine = ViewBindings.findChildViewById(rootView, id);
      if (menuLogoffLine == null) {
        break missingId;
      }

      id = R.id.menu_logout;
      TextView menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }

      id = R.id.menu_logout_line;
      View menuLogoutLine = ViewBindings.findChildViewById(rootView, id);
      if (menuLogoutLine == null) {
        break missingId;
      }

      id = R.id.menu_offline;
      TextView menuOffline = ViewBindings.findChildViewById(rootView, id);
      if (menuOffline == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.menu_vip_img;
      ImageView menuVipImg = ViewBindings.findChildViewById(rootView, id);
      if (menuVipImg == null) {
        break missingId;
      }

      // All thirteen lookups succeeded by this point; the cast still requires the root to be a
      // ConstraintLayout.
      return new MenuBinding((ConstraintLayout) rootView, menuAbout, menuAvatar, menuContact,
          menuDate, menuFeedback, menuId, menuLogoff, menuLogoffLine, menuLogout, menuLogoutLine,
          menuOffline, menuTitle, menuVipImg);
    }
    // getResourceName turns the stored int id back into its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
