/*
 * Binds the fragment_home6 layout by inflating it, or taking a given root, and resolving
 * twenty-three child views of mixed types into final public fields on one object. Control runs
 * from inflate to bind to the private constructor. bind tries the ids in a fixed order and stops
 * at the first one it cannot find, so the object exists only when every view was found. Several of
 * these ids, such as title, recycler_view, offline_switch and offline_title, are also used by
 * other bindings in this package. There is no clash, because each lookup searches only under the
 * root it is given.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tools.app.ui.view.LangBar;

import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private, and exposed as a ConstraintLayout through getRoot; bind casts the root to that type
   * before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as plain View, so only View methods are available on it unless the caller casts.
   */
  @NonNull
  public final View homeCardBg;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView inputClear;

  /**
   * Holds whatever bind found at R.id.lang_bar, cast to LangBar.
   */
  @NonNull
  public final LangBar langBar;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView offlineDownload;

  @NonNull
  public final ImageView offlineIcon;

  /**
   * A ConstraintLayout found by id like the other fields; the views stored in the other offline
   * fields are reached directly from rootView, not through this container.
   */
  @NonNull
  public final ConstraintLayout offlineLayout;

  @NonNull
  public final SwitchMaterial offlineSwitch;

  @NonNull
  public final TextView offlineTitle;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startTranslate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toHistory;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final TextView welcome;

  @NonNull
  public final TextView welcomeEn;

  /**
   * The twenty-four arguments are positional and many share a type (ImageView, TextView), so a
   * misordered call in bind compiles and silently stores views in the wrong fields.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView camera, @NonNull CoordinatorLayout coordinator, @NonNull View homeCardBg,
      @NonNull EditText input, @NonNull TextView inputClear, @NonNull LangBar langBar,
      @NonNull ImageView mic, @NonNull ImageView more, @NonNull TextView offlineDownload,
      @NonNull ImageView offlineIcon, @NonNull ConstraintLayout offlineLayout,
      @NonNull SwitchMaterial offlineSwitch, @NonNull TextView offlineTitle, @NonNull ImageView pic,
      @NonNull RecyclerView recyclerView, @NonNull TextView startTranslate, @NonNull TextView title,
      @NonNull TextView toHistory, @NonNull ImageView vip, @NonNull ImageView voice,
      @NonNull TextView welcome, @NonNull TextView welcomeEn) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.camera = camera;
    this.coordinator = coordinator;
    this.homeCardBg = homeCardBg;
    this.input = input;
    this.inputClear = inputClear;
    this.langBar = langBar;
    this.mic = mic;
    this.more = more;
    this.offlineDownload = offlineDownload;
    this.offlineIcon = offlineIcon;
    this.offlineLayout = offlineLayout;
    this.offlineSwitch = offlineSwitch;
    this.offlineTitle = offlineTitle;
    this.pic = pic;
    this.recyclerView = recyclerView;
    this.startTranslate = startTranslate;
    this.title = title;
    this.toHistory = toHistory;
    this.vip = vip;
    this.voice = voice;
    this.welcome = welcome;
    this.welcomeEn = welcomeEn;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowed from ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout params are not applied, and the caller must attach
   * the root itself.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root, not the parent, is bound; when attachToParent
    // is set, the parent is joined by addView below instead.
    View root = inflater.inflate(R.layout.fragment_home6, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks here with id left on the id that was not found, so the message
    // below names exactly that view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.home_card_bg;
      // No cast is needed because the field is declared as View, so any view class at home_card_bg
      // is accepted.
      View homeCardBg = ViewBindings.findChildViewById(rootView, id);
      if (homeCardBg == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_clear;
      TextView inputClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputClear == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      // A view at lang_bar that is not a LangBar throws ClassCastException here, not the
      // missing-view exception.
      LangBar langBar = (LangBar) ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.offline_download;
      TextView offlineDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineDownload == null) {
        break missingId;
      }

      id = R.id.offline_icon;
      ImageView offlineIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      ConstraintLayout offlineLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.offline_switch;
      SwitchMaterial offlineSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (offlineSwitch == null) {
        break missingId;
      }

      id = R.id.offline_title;
      TextView offlineTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineTitle == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start_translate;
      TextView startTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTranslate == null) {
        break missingId;
      }

      // The same R.id.title is looked up in FeedbackBinding2 and SingleTextBinding; only the
      // subtree under rootView is searched.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_history;
      TextView toHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toHistory == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.welcome_en;
      TextView welcomeEn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeEn == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have succeeded.
      return new HomeFragmentBinding((ConstraintLayout) rootView, appBar, camera, coordinator,
          homeCardBg, input, inputClear, langBar, mic, more, offlineDownload, offlineIcon,
          offlineLayout, offlineSwitch, offlineTitle, pic, recyclerView, startTranslate, title,
          toHistory, vip, voice, welcome, welcomeEn);
    }
    // For example, if vip is absent, the break happens with id set to R.id.vip, and the resource
    // name ends in "id/vip".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps all twenty-three public fields non-null for the life of
    // the object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
