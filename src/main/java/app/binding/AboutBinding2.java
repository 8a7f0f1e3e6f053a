/*
 * Holds typed references to the twelve child views of the activity_about_v7 layout, which has a
 * ConstraintLayout root. Callers either inflate the layout through inflate, which then calls bind,
 * or pass an already inflated view straight to bind. bind looks each view up by id in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name.
 * Otherwise it hands all the views to the private constructor, so every field is set once and
 * never reassigned.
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

import com.bxg.goldtrans.k1.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AboutBinding2 implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView license;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final ImageView ppImg;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ImageView tosImg;

  @NonNull
  public final TextView userAgreement;

  /**
   * Typed as plain View because bind applies no cast to the R.id.view lookup, so any view class in
   * the layout satisfies it.
   */
  @NonNull
  public final View backgroundView;

  private AboutBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView aboutTitle, @NonNull TextView appName, @NonNull TextView appVersion,
      @NonNull TextView copyright, @NonNull TextView license, @NonNull ShapeableImageView logo,
      @NonNull ImageView ppImg, @NonNull TextView privacy, @NonNull ImageView tosImg,
      @NonNull TextView userAgreement, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.aboutTitle = aboutTitle;
    this.appName = appName;
    this.appVersion = appVersion;
    this.copyright = copyright;
    this.license = license;
    this.logo = logo;
    this.ppImg = ppImg;
    this.privacy = privacy;
    this.tosImg = tosImg;
    this.userAgreement = userAgreement;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater builds no layout
   * params for the root, so they are left to whoever adds the root to a container later.
   */
  @NonNull
  public static AboutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater so the parent only supplies layout params. Attaching is
    // done by hand below, so bind receives the layout root itself rather than the parent the
    // inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_about_v7, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.about_close;
      // Each cast assumes the view class the layout declares for that id. A view that has the
      // right id but a different class throws ClassCastException instead of the missing-view
      // message.
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.about_title;
      TextView aboutTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.license;
      TextView license = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pp_img;
      ImageView ppImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ppImg == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tos_img;
      ImageView tosImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tosImg == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed, so a root that
      // is some other ViewGroup fails here with ClassCastException.
      return new AboutBinding2((ConstraintLayout) rootView, closeButton, aboutTitle, appName,
          appVersion, copyright, license, logo, ppImg, privacy, tosImg, userAgreement,
          backgroundView);
    }
    // Reached only through a break, so id holds the first missing view's id. For example, if
    // about_close is found but about_title is not, the message names about_title and none of the
    // later ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
