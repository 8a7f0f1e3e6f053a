/*
 * Gives typed references to the three child views of the item_lang_choose layout and to its
 * ConstraintLayout root. inflate builds that layout and hands the root to bind. bind looks up
 * download_progress, name and offline_icon in turn and returns a binding only when all three
 * exist; otherwise it throws, naming the first missing id.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LangChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator downloadProgress;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView offlineIcon;

  private LangChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator downloadProgress, @NonNull TextView name,
      @NonNull ImageView offlineIcon) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.name = name;
    this.offlineIcon = offlineIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item's own root, with layout params from parent when parent
    // is given; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_lang_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangChooseItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A miss on download_progress breaks out before name or offline_icon is looked up, so the
    // message always names the earliest missing view in this order.
    missingId: {
      id = R.id.download_progress;
      CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offline_icon;
      ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new LangChooseItemBinding((ConstraintLayout) rootView, downloadProgress, name,
          offlineIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
