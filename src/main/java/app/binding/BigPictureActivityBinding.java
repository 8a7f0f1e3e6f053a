/*
 * Wraps the activity_big_picture layout so its nine child views are reached as typed, non-null
 * fields. Either inflate overload creates the view tree and passes it to bind. bind looks up each
 * child by id in a fixed order and hands them all to the private constructor. bind can also be
 * called on its own with a tree inflated elsewhere. Once built, the instance only holds references
 * into that tree, so it stays valid for as long as the tree does.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BigPictureActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigBack;

  @NonNull
  public final MaterialButton bigExport;

  @NonNull
  public final TextView bigSave;

  @NonNull
  public final ImageView bigSaveImg;

  @NonNull
  public final TextView bigSwitch;

  @NonNull
  public final TextView bigText;

  @NonNull
  public final ImageView bigTextImg;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * That is what lets each field be marked NonNull.
   */
  private BigPictureActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bigBack,
      @NonNull MaterialButton bigExport, @NonNull TextView bigSave,
      @NonNull ImageView bigSaveImg, @NonNull TextView bigSwitch, @NonNull TextView bigText,
      @NonNull ImageView bigTextImg, @NonNull TextView imageCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bigBack = bigBack;
    this.bigExport = bigExport;
    this.bigSave = bigSave;
    this.bigSaveImg = bigSaveImg;
    this.bigSwitch = bigSwitch;
    this.bigText = bigText;
    this.bigTextImg = bigTextImg;
    this.imageCount = imageCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigPictureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater builds no layout params from the root's layout_
    // attributes. A container that adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigPictureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the parent can shape the layout params without the inflater
    // attaching the view. The addView below then attaches it only on request, which needs a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigPictureActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one absent id is reported
      // even when several are missing. Each cast throws ClassCastException if the view under that
      // id is of another class.
      id = R.id.big_back;
      ImageView bigBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bigBack == null) {
        break missingId;
      }

      id = R.id.big_export;
      MaterialButton bigExport = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bigExport == null) {
        break missingId;
      }

      id = R.id.big_save;
      TextView bigSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bigSave == null) {
        break missingId;
      }

      id = R.id.big_save_img;
      ImageView bigSaveImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bigSaveImg == null) {
        break missingId;
      }

      id = R.id.big_switch;
      TextView bigSwitch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bigSwitch == null) {
        break missingId;
      }

      id = R.id.big_text;
      TextView bigText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      id = R.id.big_text_img;
      ImageView bigTextImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bigTextImg == null) {
        break missingId;
      }

      id = R.id.image_count;
      TextView imageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all nine children have been found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here instead of the missing-view
      // error.
      return new BigPictureActivityBinding((ConstraintLayout) rootView, bigBack, bigExport, bigSave,
          bigSaveImg, bigSwitch, bigText, bigTextImg, imageCount, viewPager);
    }
    // Suppose big_save is the only absent child. big_back and big_export are found, id still holds
    // R.id.big_save when the block is left, and the message ends with the full resource name
    // ending in :id/big_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
