/*
 * Binds the layout_pic_trans_record_item layout, a count label and a cover image inside a
 * ConstraintLayout, to typed fields. inflate creates the root against the given parent, and bind
 * resolves both children by ID, throwing if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PicTransRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ShapeableImageView cover;

  private PicTransRecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ShapeableImageView cover) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicTransRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false avoids automatic attachment, so the parent only contributes layout parameters
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pic_trans_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicTransRecordItemBinding bind(@NonNull View rootView) {
    // If count is found but cover is not, id is still R.id.cover at the break, so the exception
    // names cover.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PicTransRecordItemBinding((ConstraintLayout) rootView, count, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
