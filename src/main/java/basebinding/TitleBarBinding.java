/*
 * Same pattern as the empty view's binding, for the title bar merge layout. inflate attaches the
 * children into parent and binds against parent as root. bind requires back_icon, right_text and
 * title and throws NullPointerException naming the first one absent.
 */
package basebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

/**
 * Binding for layout_title_bar, the content TitleBar merges into itself: back icon, title and right text.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  private TitleBarBinding(@NonNull View rootView, @NonNull ImageView backIcon, @NonNull TextView rightText, @NonNull TextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightText = rightText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the merge layout into parent, which becomes the root. */
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A Java caller can pass null here; merge inflation needs a real parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The merge layout's children become direct children of parent, so no separate root view
    // exists.
    inflater.inflate(R.layout.layout_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message below names whichever view was not found.
    int id;
    // Leaving the block by break skips the constructor and reaches the throw.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TitleBarBinding(rootView, backIcon, rightText, title);
    }
    // Converts the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
