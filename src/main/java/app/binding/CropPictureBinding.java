/*
 * Holds typed references to the crop-picture screen's views, all resolved from the
 * activity_crop_picture layout. Callers either call inflate, which creates the hierarchy and hands
 * it to bind, or call bind directly on an already inflated root; both paths end in the same
 * lookup. bind resolves nine child views by ID and stores them with the root in final fields, so
 * an instance is only ever built complete. Any absent child stops construction with an exception
 * naming that ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bxg.goldtrans.k1.R;
import com.tools.app.v7ui.view.LangBar;

public final class CropPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final TextView operationCrop;

  @NonNull
  public final TextView operationLeft;

  @NonNull
  public final TextView operationRecog;

  @NonNull
  public final TextView operationRight;

  @NonNull
  public final ConstraintLayout recognitionLayout;

  private CropPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView imageCount, @NonNull ViewPager2 imagePager, @NonNull LangBar langBar,
      @NonNull TextView operationCrop, @NonNull TextView operationLeft,
      @NonNull TextView operationRecog, @NonNull TextView operationRight,
      @NonNull ConstraintLayout recognitionLayout) {
    this.rootView = rootView;
    this.close = close;
    this.imageCount = imageCount;
    this.imagePager = imagePager;
    this.langBar = langBar;
    this.operationCrop = operationCrop;
    this.operationLeft = operationLeft;
    this.operationRecog = operationRecog;
    this.operationRight = operationRight;
    this.recognitionLayout = recognitionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new hierarchy is detached and its root gets no layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout parameters here;
    // attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crop_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropPictureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it still holds the ID that failed.
      // Example: if close and image_count are found but image_pager is not, the block exits with
      // id equal to R.id.image_pager and the message ends with id/image_pager.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image_count;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.image_pager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.operation_crop;
      TextView operationCrop = ViewBindings.findChildViewById(rootView, id);
      if (operationCrop == null) {
        break missingId;
      }

      id = R.id.operation_left;
      TextView operationLeft = ViewBindings.findChildViewById(rootView, id);
      if (operationLeft == null) {
        break missingId;
      }

      id = R.id.operation_recog;
      TextView operationRecog = ViewBindings.findChildViewById(rootView, id);
      if (operationRecog == null) {
        break missingId;
      }

      id = R.id.operation_right;
      TextView operationRight = ViewBindings.findChildViewById(rootView, id);
      if (operationRight == null) {
        break missingId;
      }

      id = R.id.recognition_layout;
      ConstraintLayout recognitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recognitionLayout == null) {
        break missingId;
      }

      return new CropPictureBinding((ConstraintLayout) rootView, close, imageCount, imagePager,
          langBar, operationCrop, operationLeft, operationRecog, operationRight, recognitionLayout);
    }
    // getResourceName turns the integer ID into its package:type/entry form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
