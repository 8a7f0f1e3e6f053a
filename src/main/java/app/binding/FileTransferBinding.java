/*
 * Gives typed access to eleven child views of an already inflated layout; there is no inflate
 * here, so callers build the hierarchy themselves and pass its root to bind. bind resolves each
 * child in a fixed order, keeps them in final fields next to the root, and throws naming the first
 * ID it cannot find. Several field names differ from their layout IDs, so the mapping is visible
 * only in bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class FileTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView from;

  @NonNull
  public final ConstraintLayout imageSuccessView;

  /**
   * Resolved from R.id.imageView4.
   */
  @NonNull
  public final ImageView leadingImage;

  /**
   * Resolved from R.id.img_to_download.
   */
  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView docTypeIcon;

  /**
   * Resolved from an ID in com.mobile.auth.R rather than the app's own R, so the layout must use
   * that same id resource for this view.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  /**
   * Resolved from the generic R.id.view and typed only as View, so any widget with that ID
   * satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  private FileTransferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView from,
      @NonNull ConstraintLayout imageSuccessView, @NonNull ImageView leadingImage,
      @NonNull ImageView downloadImage, @NonNull ImageView docTypeIcon, @NonNull TextView title,
      @NonNull ImageView titleIcon, @NonNull TextView to, @NonNull TextView fileName,
      @NonNull TextView fileSize, @NonNull View bottomView) {
    this.rootView = rootView;
    this.from = from;
    this.imageSuccessView = imageSuccessView;
    this.leadingImage = leadingImage;
    this.downloadImage = downloadImage;
    this.docTypeIcon = docTypeIcon;
    this.title = title;
    this.titleIcon = titleIcon;
    this.to = to;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // Because id is reassigned before each of the eleven lookups, the exception text names exactly
    // the first absent child; a layout lacking tv_file_size but holding everything before it fails
    // with id/tv_file_size even if view is also absent.
    missingId: {
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.image_success_view;
      ConstraintLayout imageSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccessView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.img_to_download;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.iv_doc_type;
      ImageView docTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (docTypeIcon == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind also fails with a ClassCastException, after
      // all children were found, if the passed view is of another type.
      return new FileTransferBinding((ConstraintLayout) rootView, from, imageSuccessView,
          leadingImage, downloadImage, docTypeIcon, title, titleIcon, to, fileName, fileSize,
          bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
