/*
 * Maps the dialog_privacy_step1 layout onto a FrameLayout-rooted binding with twelve required
 * child views, eleven text views and one LinearLayout. The one-argument inflate delegates to the
 * three-argument form with no parent; that form inflates, attaches if asked, and hands the root to
 * bind. bind resolves every view by id in a fixed order and throws a NullPointerException naming
 * the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivacyDialogBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, not a ConstraintLayout, so getRoot returns that type and bind
   * casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView agreeTip;

  @NonNull
  public final TextView audioDesc;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final TextView cameraDesc;

  @NonNull
  public final TextView cameraTitle;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deviceDesc;

  @NonNull
  public final TextView deviceTitle;

  @NonNull
  public final LinearLayout permissions;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView title;

  private PrivacyDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView accept,
      @NonNull TextView agreeTip, @NonNull TextView audioDesc, @NonNull TextView audioTitle,
      @NonNull TextView cameraDesc, @NonNull TextView cameraTitle, @NonNull TextView content,
      @NonNull TextView deviceDesc, @NonNull TextView deviceTitle,
      @NonNull LinearLayout permissions, @NonNull TextView reject, @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.agreeTip = agreeTip;
    this.audioDesc = audioDesc;
    this.audioTitle = audioTitle;
    this.cameraDesc = cameraDesc;
    this.cameraTitle = cameraTitle;
    this.content = content;
    this.deviceDesc = deviceDesc;
    this.deviceTitle = deviceTitle;
    this.permissions = permissions;
    this.reject = reject;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent only shapes layout params. attachToParent set
    // to true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_privacy_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id is updated before each lookup, so after a break it names the first view in this order
    // that was not found.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.agree_tip;
      TextView agreeTip = ViewBindings.findChildViewById(rootView, id);
      if (agreeTip == null) {
        break missingId;
      }

      id = R.id.audio_desc;
      TextView audioDesc = ViewBindings.findChildViewById(rootView, id);
      if (audioDesc == null) {
        break missingId;
      }

      id = R.id.audio_title;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.camera_desc;
      TextView cameraDesc = ViewBindings.findChildViewById(rootView, id);
      if (cameraDesc == null) {
        break missingId;
      }

      id = R.id.camera_title;
      TextView cameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitle == null) {
        break missingId;
      }

      // content and title use ids from com.mobile.auth.R. The match is by integer value, so the
      // layout's views must carry the same values.
      id = com.mobile.auth.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.device_desc;
      TextView deviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (deviceDesc == null) {
        break missingId;
      }

      id = R.id.device_title;
      TextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      id = R.id.permissions;
      // A view of another class at this id fails the generic lookup with ClassCastException rather
      // than returning null.
      LinearLayout permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve views exist. The cast fails with ClassCastException unless
      // the root is a FrameLayout.
      return new PrivacyDialogBinding((FrameLayout) rootView, accept, agreeTip, audioDesc,
          audioTitle, cameraDesc, cameraTitle, content, deviceDesc, deviceTitle, permissions,
          reject, title);
    }
    // Builds the message from the id's resource name. getResourceName throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
