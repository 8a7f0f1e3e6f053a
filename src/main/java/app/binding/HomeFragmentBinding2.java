/*
 * Gives typed, non-null access to the twenty-one child views of the fragment_home layout and to
 * its ConstraintLayout root. The inflate overloads inflate that layout and pass its root to bind.
 * bind looks up every child by id in a fixed order, and either builds an instance holding all of
 * them or throws before any instance exists. Callers then read the public final fields directly;
 * nothing is looked up again and no field changes after construction. bind can also be called on a
 * tree inflated elsewhere, provided its root is a ConstraintLayout holding every required id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding2 implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout only after all child lookups pass, so any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without a cast; the same
   * holds for docView, lineView, menuView, pictureView, realtimeView and roadView.
   */
  @NonNull
  public final View captureView;

  @NonNull
  public final LottieAnimationView captureBadge;

  @NonNull
  public final View docView;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final View lineView;

  @NonNull
  public final View menuView;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView moreText;

  /**
   * Looked up with an id from a different generated R class than most of the others, as is
   * titleText; the lookup matches on the int value alone.
   */
  @NonNull
  public final ConstraintLayout normalLayout;

  @NonNull
  public final TextView offlineDownloadText;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final ConstraintLayout offlineLayout;

  @NonNull
  public final SwitchMaterial offlineSwitch;

  @NonNull
  public final TextView offlineTitleText;

  @NonNull
  public final View pictureView;

  @NonNull
  public final View realtimeView;

  @NonNull
  public final RecyclerView recentlyScrollList;

  @NonNull
  public final TextView recentlyTitleText;

  @NonNull
  public final View roadView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView vipTitleIcon;

  /**
   * Only bind calls this, and only once every lookup has returned a view, so each field is
   * non-null for the lifetime of the binding.
   */
  private HomeFragmentBinding2(@NonNull ConstraintLayout rootView, @NonNull View captureView,
      @NonNull LottieAnimationView captureBadge, @NonNull View docView,
      @NonNull TextView inputText, @NonNull View lineView, @NonNull View menuView,
      @NonNull ImageView micIcon, @NonNull TextView moreText,
      @NonNull ConstraintLayout normalLayout, @NonNull TextView offlineDownloadText,
      @NonNull ImageView offlineIcon, @NonNull ConstraintLayout offlineLayout,
      @NonNull SwitchMaterial offlineSwitch, @NonNull TextView offlineTitleText,
      @NonNull View pictureView, @NonNull View realtimeView,
      @NonNull RecyclerView recentlyScrollList, @NonNull TextView recentlyTitleText,
      @NonNull View roadView, @NonNull TextView titleText, @NonNull ImageView vipTitleIcon) {
    this.rootView = rootView;
    this.captureView = captureView;
    this.captureBadge = captureBadge;
    this.docView = docView;
    this.inputText = inputText;
    this.lineView = lineView;
    this.menuView = menuView;
    this.micIcon = micIcon;
    this.moreText = moreText;
    this.normalLayout = normalLayout;
    this.offlineDownloadText = offlineDownloadText;
    this.offlineIcon = offlineIcon;
    this.offlineLayout = offlineLayout;
    this.offlineSwitch = offlineSwitch;
    this.offlineTitleText = offlineTitleText;
    this.pictureView = pictureView;
    this.realtimeView = realtimeView;
    this.recentlyScrollList = recentlyScrollList;
    this.recentlyTitleText = recentlyTitleText;
    this.roadView = roadView;
    this.titleText = titleText;
    this.vipTitleIcon = vipTitleIcon;
  }

  /**
   * Returns the same root instance bind received; nothing is searched again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater builds no
   * layout params from the root's layout_ attributes, so the caller must supply them when adding
   * the view.
   */
  @NonNull
  public static HomeFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can create
    // matching LayoutParams, and attaching is done by hand below so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    // The view is added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding2 bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block is left by break at the first null lookup; control then skips the return
    // and falls to the throw, with id still holding the value that failed. For example, if both
    // R.id.capture and R.id.mic are absent, the block stops at capture and that is the name
    // reported.
    missingId: {
      // id is assigned before each lookup so that it names the view currently being sought
      // whenever the block is exited.
      id = R.id.capture;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when rootView is not a ViewGroup; in that case this first lookup fails and
      // capture is reported.
      View captureView = ViewBindings.findChildViewById(rootView, id);
      if (captureView == null) {
        break missingId;
      }

      id = R.id.capture_badge;
      // The cast runs before the null check, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      LottieAnimationView captureBadge = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (captureBadge == null) {
        break missingId;
      }

      id = R.id.doc;
      View docView = ViewBindings.findChildViewById(rootView, id);
      if (docView == null) {
        break missingId;
      }

      id = R.id.input;
      TextView inputText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.menu;
      View menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView micIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.more;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // This id and the one for titleText come from a different generated R class than the rest.
      // findChildViewById compares only the int, so the child is found only if the layout's view
      // carries that same value.
      id = com.mobile.auth.R.id.normal;
      ConstraintLayout normalLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.offline_download;
      TextView offlineDownloadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineDownloadText == null) {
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
      TextView offlineTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineTitleText == null) {
        break missingId;
      }

      id = R.id.picture;
      View pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.realtime;
      View realtimeView = ViewBindings.findChildViewById(rootView, id);
      if (realtimeView == null) {
        break missingId;
      }

      id = R.id.recently_scroll;
      RecyclerView recentlyScrollList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recentlyScrollList == null) {
        break missingId;
      }

      id = R.id.recently_title;
      TextView recentlyTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recentlyTitleText == null) {
        break missingId;
      }

      id = R.id.road;
      View roadView = ViewBindings.findChildViewById(rootView, id);
      if (roadView == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vip_title;
      ImageView vipTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipTitleIcon == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root cast is the last check made.
      return new HomeFragmentBinding2((ConstraintLayout) rootView, captureView, captureBadge,
          docView, inputText, lineView, menuView, micIcon, moreText, normalLayout,
          offlineDownloadText, offlineIcon, offlineLayout, offlineSwitch, offlineTitleText,
          pictureView, realtimeView, recentlyScrollList, recentlyTitleText, roadView, titleText,
          vipTitleIcon);
    }
    // getResourceName turns the int into a package:type/entry string, such as one ending in
    // id/capture, so the message names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, at bind time, rather than later when a field is used, so there
    // is never a partially built binding to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
