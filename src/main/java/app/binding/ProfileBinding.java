/*
 * Binds the profile screen, whose root is a DrawerLayout holding the content, menu and panel
 * layouts. Along with them it exposes text items such as about, feedback, logout and unregister,
 * several VIP images, a voice bar, an input and a list. inflate creates the layout detached,
 * optionally adds it to the given parent, and hands the root to bind. bind walks twenty-seven
 * child ids in a fixed order and stops at the first one that is absent. Otherwise it casts the
 * root to DrawerLayout and passes all children to the private constructor, which stores each in a
 * final field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.tools.app.ui.view.VoiceBar;

public final class ProfileBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout so getRoot returns the drawer itself. Because bind casts the root, a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView cameraBadge;

  @NonNull
  public final TextView capture;

  @NonNull
  public final TextView contact;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView logout;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView offline;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unregister;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final ImageView vipCard;

  @NonNull
  public final ImageView vipCenter;

  @NonNull
  public final ImageView vipFloat;

  /**
   * vipLine is a ConstraintLayout Guideline, a positioning helper view, yet it is still required:
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline vipLine;

  @NonNull
  public final ImageView vipTitle;

  @NonNull
  public final TextView voice;

  @NonNull
  public final VoiceBar voiceBar;

  /**
   * Parameters arrive in the same order as the lookups in bind. Each is stored unchanged, so the
   * fields are exactly the views found under the root.
   */
  private ProfileBinding(@NonNull DrawerLayout rootView, @NonNull TextView about,
      @NonNull ShapeableImageView avatar, @NonNull ImageView cameraBadge,
      @NonNull TextView capture, @NonNull TextView contact, @NonNull ConstraintLayout content,
      @NonNull TextView date, @NonNull TextView feedback, @NonNull EditText input,
      @NonNull TextView logout, @NonNull ConstraintLayout menu, @NonNull TextView more,
      @NonNull TextView name, @NonNull TextView offline, @NonNull ConstraintLayout panel,
      @NonNull RecyclerView recyclerView, @NonNull ImageView setting, @NonNull TextView title,
      @NonNull TextView unregister, @NonNull ImageView vipBadge, @NonNull ImageView vipCard,
      @NonNull ImageView vipCenter, @NonNull ImageView vipFloat, @NonNull Guideline vipLine,
      @NonNull ImageView vipTitle, @NonNull TextView voice, @NonNull VoiceBar voiceBar) {
    this.rootView = rootView;
    this.about = about;
    this.avatar = avatar;
    this.cameraBadge = cameraBadge;
    this.capture = capture;
    this.contact = contact;
    this.content = content;
    this.date = date;
    this.feedback = feedback;
    this.input = input;
    this.logout = logout;
    this.menu = menu;
    this.more = more;
    this.name = name;
    this.offline = offline;
    this.panel = panel;
    this.recyclerView = recyclerView;
    this.setting = setting;
    this.title = title;
    this.unregister = unregister;
    this.vipBadge = vipBadge;
    this.vipCard = vipCard;
    this.vipCenter = vipCenter;
    this.vipFloat = vipFloat;
    this.vipLine = vipLine;
    this.vipTitle = vipTitle;
    this.voice = voice;
    this.voiceBar = voiceBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind must receive. The
    // manual addView then attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main4, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this line throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits early on the first null lookup. id is assigned before each search, so the
    // throw below can name exactly that view. With twenty-seven lookups, a layout missing several
    // views surfaces them one exception at a time.
    missingId: {
      id = R.id.about;
      TextView about = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.avatar;
      // ShapeableImageView is a Material component, so the cast fails if the avatar id refers to a
      // plain ImageView.
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.camera_badge;
      ImageView cameraBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraBadge == null) {
        break missingId;
      }

      id = R.id.capture;
      TextView capture = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      // content is looked up with the fully qualified auth R id rather than the imported R, and so
      // is title below. The search matches whichever child carries that numeric id value.
      id = com.mobile.auth.R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offline;
      TextView offline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.panel;
      ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unregister;
      TextView unregister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unregister == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      ImageView vipBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.vip_card;
      ImageView vipCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.vip_center;
      ImageView vipCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipCenter == null) {
        break missingId;
      }

      id = R.id.vip_float;
      ImageView vipFloat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipFloat == null) {
        break missingId;
      }

      id = R.id.vip_line;
      Guideline vipLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (vipLine == null) {
        break missingId;
      }

      id = R.id.vip_title;
      ImageView vipTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.voice;
      TextView voice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voice_bar;
      // VoiceBar is a custom view and the last required child. Reaching the constructor means all
      // twenty-seven children were found.
      VoiceBar voiceBar = (VoiceBar) ViewBindings.findChildViewById(rootView, id);
      if (voiceBar == null) {
        break missingId;
      }

      // The DrawerLayout cast runs only after all children are found. A wrong root type with
      // missing children therefore reports the missing id first.
      return new ProfileBinding((DrawerLayout) rootView, about, avatar, cameraBadge, capture,
          contact, content, date, feedback, input, logout, menu, more, name, offline, panel,
          recyclerView, setting, title, unregister, vipBadge, vipCard, vipCenter, vipFloat, vipLine,
          vipTitle, voice, voiceBar);
    }
    // For example, if name is absent, every lookup through more succeeds and id is R.id.name. The
    // message then reads "Missing required view with ID: " followed by the package-qualified name
    // ending in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
