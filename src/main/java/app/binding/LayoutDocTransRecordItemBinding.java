/*
 * Gives typed access to the views of one document record row so callers skip repeated id lookups.
 * inflate builds the row from layout_doc_trans_record_item and passes its root to bind. bind finds
 * the six child views in a fixed order and stops at the first one absent, throwing with that
 * view's resource name. The constructor is reached only after every lookup succeeded, so no public
 * field is null.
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

import com.bxg.goldtrans.k1.R;

/**
 * Binding for layout_doc_trans_record_item, one translated document in the records: its type icon, title,
 * languages, size, download button and the check mark of the edit mode.
 */
public final class LayoutDocTransRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final TextView languages;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeIcon;

  private LayoutDocTransRecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check, @NonNull ImageView downloadButton, @NonNull TextView languages, @NonNull TextView size, @NonNull TextView title, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.check = check;
    this.downloadButton = downloadButton;
    this.languages = languages;
    this.size = size;
    this.title = title;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocTransRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes get no LayoutParams from a parent, and the
    // row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocTransRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated detached, so the parent only supplies LayoutParams; it is added below if
    // asked, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_doc_trans_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocTransRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id holding the missing view's id when it breaks out of this block.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.languages;
      TextView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a ConstraintLayout.
      return new LayoutDocTransRecordItemBinding((ConstraintLayout) rootView, check, downloadButton, languages, size, title, typeIcon);
    }
    // getResourceName yields the full package:id/name form, which the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
