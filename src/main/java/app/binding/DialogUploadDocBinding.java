/*
 * Binds the dialog_upload_doc layout. inflate builds the tree from that resource, and bind finds
 * nine child views by id and stores them with the root in final fields of a new instance. Several
 * fields are named apart from their ids, so the lookups in bind show which id backs which field.
 * bind either returns a complete binding or throws, naming the first id it could not find.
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
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUploadDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id imageView2, and imageViewBottom below to imageView3.
   */
  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final ImageView imageViewBottom;

  @NonNull
  public final ImageView moreArrow;

  @NonNull
  public final ConstraintLayout moreContent;

  @NonNull
  public final TextView moreContentSubtitle;

  @NonNull
  public final TextView moreContentTitle;

  /**
   * Bound to id textView6.
   */
  @NonNull
  public final TextView tipText;

  /**
   * Declared as MaterialButton, so the view with id upload must be that class, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final MaterialButton upload;

  /**
   * Bound to id view0 and typed only as View, so any view class under that id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Stores the nine views in the order bind passes them; bind is the only caller.
   */
  private DialogUploadDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewTop, @NonNull ImageView imageViewBottom,
      @NonNull ImageView moreArrow, @NonNull ConstraintLayout moreContent,
      @NonNull TextView moreContentSubtitle, @NonNull TextView moreContentTitle,
      @NonNull TextView tipText, @NonNull MaterialButton upload, @NonNull View divider) {
    this.rootView = rootView;
    this.imageViewTop = imageViewTop;
    this.imageViewBottom = imageViewBottom;
    this.moreArrow = moreArrow;
    this.moreContent = moreContent;
    this.moreContentSubtitle = moreContentSubtitle;
    this.moreContentTitle = moreContentTitle;
    this.tipText = tipText;
    this.upload = upload;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies LayoutParams; a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_upload_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadDocBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookups go in the listed order and stop at the first miss. For example, with imageView2 and
    // imageView3 present but more_arrow absent, the break leaves id at R.id.more_arrow, and only
    // that name appears in the message.
    missingId: {
      id = R.id.imageView2;
      ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottom == null) {
        break missingId;
      }

      id = R.id.more_arrow;
      ImageView moreArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreArrow == null) {
        break missingId;
      }

      id = R.id.more_content;
      ConstraintLayout moreContent = ViewBindings.findChildViewById(rootView, id);
      if (moreContent == null) {
        break missingId;
      }

      id = R.id.more_content_subtitle;
      TextView moreContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (moreContentSubtitle == null) {
        break missingId;
      }

      id = R.id.more_content_title;
      TextView moreContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreContentTitle == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.upload;
      MaterialButton upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.view0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view message.
      return new DialogUploadDocBinding((ConstraintLayout) rootView, imageViewTop,
          imageViewBottom, moreArrow, moreContent, moreContentSubtitle, moreContentTitle,
          tipText, upload, divider);
    }
    // getResourceName turns the id left by the failed lookup into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
