/*
 * Maps the fragment_camera layout, whose FrameLayout root holds a TextView and a CameraX
 * PreviewView, onto typed fields. The inflate overloads build the tree and pass its root to bind.
 * bind finds both children in order and throws NullPointerException naming the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires it to be a FrameLayout because of the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView permission;

  @NonNull
  public final PreviewView previewView;

  private FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull TextView permission,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.permission = permission;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is always this layout's own FrameLayout. When attachToParent
    // is true, the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // The permission view is looked up first, so if both children were absent the error would
      // name permission.
      id = R.id.permission;
      TextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when both children were
      // found.
      return new FragmentCameraBinding((FrameLayout) rootView, permission, previewView);
    }
    // id still holds the failed lookup. For example, preview_view is reported when only permission
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
