/*
 * Holds typed references to the root ConstraintLayout of layout_image_edit and to its CropView and
 * ImageView children. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by id and either returns the finished holder or throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bxg.goldtrans.k1.R;
import com.tools.app.ui.view.CropView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final ImageView image;

  private ImageEditLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CropView cropView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params size the root, while false defers attaching so addView
    // below does it. With a null parent and attachToParent true, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.crop;
      CropView cropView = (CropView) ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      // This id comes from the com.mobile.auth R class rather than the app's own, so the lookup
      // matches only while that constant equals the id used in layout_image_edit.
      id = com.mobile.auth.R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when both children were found.
      return new ImageEditLayoutBinding((ConstraintLayout) rootView, cropView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
