/*
 * Gives typed access to the title bar's back button, both language labels, the swap button and the
 * translate group. Its layout is a merge, so inflate adds the children straight into the given
 * parent and binds against that parent, which then serves as the root. bind finds each view by id
 * in order and throws on the first missing one, naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

/**
 * Binding for layout_translate_title_bar, the content TranslateTitleBar merges into itself: back, the two
 * languages and the swap between them.
 */
public final class TranslateTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dstLanguage;

  @NonNull
  public final TextView srcLanguage;

  @NonNull
  public final ImageView swap;

  @NonNull
  public final Group translateGroup;

  /**
   * rootView is a plain View because it is whatever container received the merged children.
   */
  private TranslateTitleBarBinding(@NonNull View rootView, @NonNull ImageView back, @NonNull TextView dstLanguage, @NonNull TextView srcLanguage, @NonNull ImageView swap, @NonNull Group translateGroup) {
    this.rootView = rootView;
    this.back = back;
    this.dstLanguage = dstLanguage;
    this.srcLanguage = srcLanguage;
    this.swap = swap;
    this.translateGroup = translateGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the merge layout into parent, which becomes the root. */
  @NonNull
  public static TranslateTitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with an explicit
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the merged children to parent, and a merge layout cannot
    // be inflated without one.
    inflater.inflate(R.layout.layout_translate_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static TranslateTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dst_language;
      TextView dstLanguage = ViewBindings.findChildViewById(rootView, id);
      if (dstLanguage == null) {
        break missingId;
      }

      id = R.id.src_language;
      TextView srcLanguage = ViewBindings.findChildViewById(rootView, id);
      if (srcLanguage == null) {
        break missingId;
      }

      id = R.id.swap;
      ImageView swap = ViewBindings.findChildViewById(rootView, id);
      if (swap == null) {
        break missingId;
      }

      id = R.id.translate_group;
      Group translateGroup = ViewBindings.findChildViewById(rootView, id);
      if (translateGroup == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any container type works as the parent.
      return new TranslateTitleBarBinding(rootView, back, dstLanguage, srcLanguage, swap, translateGroup);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
