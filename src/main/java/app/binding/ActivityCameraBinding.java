/*
 * Binds the camera screen's layout to typed fields. inflate builds the view tree from
 * activity_camera_v7 and hands its root to bind. bind finds twenty-five child views by id in a
 * fixed order and passes them, with the root, to the private constructor. That is the only path to
 * an instance, so each view field refers to a view that was found in the tree, and callers reach
 * the views only through the public fields and getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.tools.app.v7ui.view.LangBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, through the private constructor, and every field is final, so the
 * set of views never changes after binding.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraBottom;

  @NonNull
  public final ConstraintLayout cameraCropView;

  @NonNull
  public final View cameraFocusBg;

  @NonNull
  public final ConstraintLayout cameraInputView;

  @NonNull
  public final ConstraintLayout cameraOutputView;

  @NonNull
  public final ImageView capture;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView cropCount;

  @NonNull
  public final ShapeableImageView cropImage;

  @NonNull
  public final TextView cropText;

  /**
   * Looked up under the id gp_musk, so a search by field name will not find it in the layout.
   */
  @NonNull
  public final Group muskGroup;

  @NonNull
  public final ImageView inputImage;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final RecyclerView modeRecyclerview;

  /**
   * Bound to id musk_1, and muskImage2 below to musk_2, unlike most fields here, whose names
   * follow their ids.
   */
  @NonNull
  public final ImageView muskImage;

  @NonNull
  public final ImageView muskImage2;

  @NonNull
  public final View muskBarBg;

  @NonNull
  public final ImageView muskClose;

  @NonNull
  public final TextView muskText;

  @NonNull
  public final View muskTextBg;

  @NonNull
  public final View muskView;

  @NonNull
  public final ImageView outputImage;

  @NonNull
  public final TextView outputText;

  @NonNull
  public final View overlay;

  /**
   * Only stores its arguments; all checking happens in bind, the only caller, so the argument
   * order there must match this parameter list.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraBottom, @NonNull ConstraintLayout cameraCropView,
      @NonNull View cameraFocusBg, @NonNull ConstraintLayout cameraInputView,
      @NonNull ConstraintLayout cameraOutputView, @NonNull ImageView capture,
      @NonNull ImageView close, @NonNull TextView cropCount, @NonNull ShapeableImageView cropImage,
      @NonNull TextView cropText, @NonNull Group muskGroup, @NonNull ImageView inputImage,
      @NonNull TextView inputText, @NonNull LangBar langBar, @NonNull RecyclerView modeRecyclerview,
      @NonNull ImageView muskImage, @NonNull ImageView muskImage2, @NonNull View muskBarBg,
      @NonNull ImageView muskClose, @NonNull TextView muskText, @NonNull View muskTextBg,
      @NonNull View muskView, @NonNull ImageView outputImage, @NonNull TextView outputText,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.cameraBottom = cameraBottom;
    this.cameraCropView = cameraCropView;
    this.cameraFocusBg = cameraFocusBg;
    this.cameraInputView = cameraInputView;
    this.cameraOutputView = cameraOutputView;
    this.capture = capture;
    this.close = close;
    this.cropCount = cropCount;
    this.cropImage = cropImage;
    this.cropText = cropText;
    this.muskGroup = muskGroup;
    this.inputImage = inputImage;
    this.inputText = inputText;
    this.langBar = langBar;
    this.modeRecyclerview = modeRecyclerview;
    this.muskImage = muskImage;
    this.muskImage2 = muskImage2;
    this.muskBarBg = muskBarBg;
    this.muskClose = muskClose;
    this.muskText = muskText;
    this.muskTextBg = muskTextBg;
    this.muskView = muskView;
    this.outputImage = outputImage;
    this.outputText = outputText;
    this.overlay = overlay;
  }

  /**
   * Returns the exact view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root gets no LayoutParams from a
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent, when given, only supplies
    // LayoutParams, and root stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_camera_v7, parent, false);
    // When attachToParent is true with a null parent, this throws NullPointerException before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, not only one from inflate; each lookup assigns to a
   * typed local, so a view of the wrong class throws ClassCastException at that assignment.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed lookup's id;
    // the block ends in a return, so success never reaches the throw.
    missingId: {
      // Lookups stop at the first miss: if camera_bottom is found but camera_crop_view is not, id
      // stays R.id.camera_crop_view and only that view is reported, even if later ones are missing
      // too.
      id = R.id.camera_bottom;
      ConstraintLayout cameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (cameraBottom == null) {
        break missingId;
      }

      id = R.id.camera_crop_view;
      ConstraintLayout cameraCropView = ViewBindings.findChildViewById(rootView, id);
      if (cameraCropView == null) {
        break missingId;
      }

      id = R.id.camera_focus_bg;
      View cameraFocusBg = ViewBindings.findChildViewById(rootView, id);
      if (cameraFocusBg == null) {
        break missingId;
      }

      id = R.id.camera_input_view;
      ConstraintLayout cameraInputView = ViewBindings.findChildViewById(rootView, id);
      if (cameraInputView == null) {
        break missingId;
      }

      id = R.id.camera_output_view;
      ConstraintLayout cameraOutputView = ViewBindings.findChildViewById(rootView, id);
      if (cameraOutputView == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.crop_count;
      TextView cropCount = ViewBindings.findChildViewById(rootView, id);
      if (cropCount == null) {
        break missingId;
      }

      id = R.id.crop_image;
      ShapeableImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.crop_text;
      TextView cropText = ViewBindings.findChildViewById(rootView, id);
      if (cropText == null) {
        break missingId;
      }

      id = R.id.gp_musk;
      Group muskGroup = ViewBindings.findChildViewById(rootView, id);
      if (muskGroup == null) {
        break missingId;
      }

      id = R.id.input_image;
      ImageView inputImage = ViewBindings.findChildViewById(rootView, id);
      if (inputImage == null) {
        break missingId;
      }

      id = R.id.input_text;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.mode_recyclerview;
      RecyclerView modeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (modeRecyclerview == null) {
        break missingId;
      }

      id = R.id.musk_1;
      ImageView muskImage = ViewBindings.findChildViewById(rootView, id);
      if (muskImage == null) {
        break missingId;
      }

      id = R.id.musk_2;
      ImageView muskImage2 = ViewBindings.findChildViewById(rootView, id);
      if (muskImage2 == null) {
        break missingId;
      }

      id = R.id.musk_bar_bg;
      View muskBarBg = ViewBindings.findChildViewById(rootView, id);
      if (muskBarBg == null) {
        break missingId;
      }

      id = R.id.musk_close;
      ImageView muskClose = ViewBindings.findChildViewById(rootView, id);
      if (muskClose == null) {
        break missingId;
      }

      id = R.id.musk_text;
      TextView muskText = ViewBindings.findChildViewById(rootView, id);
      if (muskText == null) {
        break missingId;
      }

      id = R.id.musk_text_bg;
      View muskTextBg = ViewBindings.findChildViewById(rootView, id);
      if (muskTextBg == null) {
        break missingId;
      }

      id = R.id.musk_view;
      View muskView = ViewBindings.findChildViewById(rootView, id);
      if (muskView == null) {
        break missingId;
      }

      id = R.id.output_image;
      ImageView outputImage = ViewBindings.findChildViewById(rootView, id);
      if (outputImage == null) {
        break missingId;
      }

      id = R.id.output_text;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The cast runs only after all twenty-five lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view message.
      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraBottom, cameraCropView,
          cameraFocusBg, cameraInputView, cameraOutputView, capture, close, cropCount, cropImage,
          cropText, muskGroup, inputImage, inputText, langBar, modeRecyclerview, muskImage,
          muskImage2, muskBarBg, muskClose, muskText, muskTextBg, muskView, outputImage,
          outputText, overlay);
    }
    // getResourceName gives the package:type/entry form, so the traced case above ends in
    // id/camera_crop_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never partly built; callers get either a complete instance or this unchecked
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
