/*
 * Maps the fragment_main2 layout to one final field per child view, so callers get typed views
 * without repeated lookups and casts. Either inflate overload creates the tree and hands its root
 * to bind. bind resolves 23 children in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Otherwise it builds the holder with every reference set,
 * and callers reach the views through the public fields and getRoot.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tools.app.ui.view.LangBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView camera;

  @NonNull
  public final LottieAnimationView captureBadge;

  @NonNull
  public final TextView chat;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView doc;

  @NonNull
  public final TextView input;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final TextView offlineDownload;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final ConstraintLayout offlineLayout;

  @NonNull
  public final SwitchMaterial offlineSwitch;

  @NonNull
  public final TextView offlineTitle;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView phrase;

  @NonNull
  public final TextView pic;

  @NonNull
  public final TextView realtime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toHistory;

  @NonNull
  public final ImageView vipCard;

  /**
   * Private, so bind is the only way to create an instance, and bind passes a view only after its
   * null check; every field is therefore set once an instance exists.
   */
  private MainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView camera, @NonNull LottieAnimationView captureBadge, @NonNull TextView chat,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView doc, @NonNull TextView input,
      @NonNull LangBar langBar, @NonNull ImageView mic, @NonNull TextView offlineDownload,
      @NonNull ImageView offlineIcon, @NonNull ConstraintLayout offlineLayout,
      @NonNull SwitchMaterial offlineSwitch, @NonNull TextView offlineTitle,
      @NonNull ConstraintLayout panel, @NonNull TextView phrase, @NonNull TextView pic,
      @NonNull TextView realtime, @NonNull RecyclerView recyclerView, @NonNull ImageView setting,
      @NonNull TextView title, @NonNull TextView toHistory, @NonNull ImageView vipCard) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.camera = camera;
    this.captureBadge = captureBadge;
    this.chat = chat;
    this.coordinator = coordinator;
    this.doc = doc;
    this.input = input;
    this.langBar = langBar;
    this.mic = mic;
    this.offlineDownload = offlineDownload;
    this.offlineIcon = offlineIcon;
    this.offlineLayout = offlineLayout;
    this.offlineSwitch = offlineSwitch;
    this.offlineTitle = offlineTitle;
    this.panel = panel;
    this.phrase = phrase;
    this.pic = pic;
    this.realtime = realtime;
    this.recyclerView = recyclerView;
    this.setting = setting;
    this.title = title;
    this.toHistory = toHistory;
    this.vipCard = vipCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params in the XML are not applied. The caller then
    // sets them or adds the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params suited to that
    // parent; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_main2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing id. For
      // example, if app_bar and camera are found but capture_badge is not, the break after that
      // lookup leaves id at R.id.capture_badge and no later child is checked.
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.capture_badge;
      // Each cast assumes the layout declares that view class; a view found under the id with
      // another type throws ClassCastException instead of breaking out.
      LottieAnimationView captureBadge = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (captureBadge == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      // Taken from the com.mobile.auth R class, as is the title id below; the lookup succeeds only
      // while that constant equals the id used in fragment_main2.
      id = com.mobile.auth.R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.doc;
      TextView doc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = (LangBar) ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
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

      // offlineLayout and panel are nested ConstraintLayouts found by id, separate from the
      // rootView passed in.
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

      id = R.id.panel;
      ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.phrase;
      TextView phrase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phrase == null) {
        break missingId;
      }

      id = R.id.pic;
      TextView pic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.realtime;
      TextView realtime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realtime == null) {
        break missingId;
      }

      // The search covers only the views under this rootView, so the same id name in another
      // layout does not conflict.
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

      id = R.id.to_history;
      TextView toHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toHistory == null) {
        break missingId;
      }

      id = R.id.vip_card;
      ImageView vipCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      // rootView is cast only here, after all children are found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new MainFragmentBinding((ConstraintLayout) rootView, appBar, camera, captureBadge,
          chat, coordinator, doc, input, langBar, mic, offlineDownload, offlineIcon, offlineLayout,
          offlineSwitch, offlineTitle, panel, phrase, pic, realtime, recyclerView, setting, title,
          toHistory, vipCard);
    }
    // getResourceName gives the full package:type/entry name of the missing id. Throwing here
    // keeps bind's @NonNull result from ever being null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
