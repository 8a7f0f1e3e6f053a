/*
 * Maps an existing view tree containing a list, several text and image views, and a nested
 * ConstraintLayout onto typed fields. The class offers only bind, so callers pass a view that was
 * already inflated, and nothing here inflates or attaches anything. bind looks up ten children in
 * a fixed order and builds the instance only when all are found. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiSuccessBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It must be a ConstraintLayout for bind's final
   * cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView multiList;

  @NonNull
  public final TextView multiSuccessCount;

  @NonNull
  public final TextView multiSuccessOriginal;

  @NonNull
  public final ImageView multiSuccessSave;

  @NonNull
  public final ImageView multiSuccessShare;

  @NonNull
  public final ImageView multiSuccessTrans;

  @NonNull
  public final TextView multiSuccessTranslate;

  /**
   * A ConstraintLayout found below rootView, so it is a separate view from the root even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout multiSuccessView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  private MultiSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView multiList,
      @NonNull TextView multiSuccessCount, @NonNull TextView multiSuccessOriginal,
      @NonNull ImageView multiSuccessSave, @NonNull ImageView multiSuccessShare,
      @NonNull ImageView multiSuccessTrans, @NonNull TextView multiSuccessTranslate,
      @NonNull ConstraintLayout multiSuccessView, @NonNull TextView title,
      @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.multiList = multiList;
    this.multiSuccessCount = multiSuccessCount;
    this.multiSuccessOriginal = multiSuccessOriginal;
    this.multiSuccessSave = multiSuccessSave;
    this.multiSuccessShare = multiSuccessShare;
    this.multiSuccessTrans = multiSuccessTrans;
    this.multiSuccessTranslate = multiSuccessTranslate;
    this.multiSuccessView = multiSuccessView;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to create an instance. rootView must already contain all ten children as
   * descendants, since lookups do not match rootView itself.
   */
  @NonNull
  public static MultiSuccessBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a failed lookup leaves the id of the absent view here for the
    // error message.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.multi_list;
      RecyclerView multiList = ViewBindings.findChildViewById(rootView, id);
      if (multiList == null) {
        break missingId;
      }

      id = R.id.multi_success_count;
      TextView multiSuccessCount = ViewBindings.findChildViewById(rootView, id);
      if (multiSuccessCount == null) {
        break missingId;
      }

      id = R.id.multi_success_original;
      TextView multiSuccessOriginal = ViewBindings.findChildViewById(rootView, id);
      if (multiSuccessOriginal == null) {
        break missingId;
      }

      id = R.id.multi_success_save;
      ImageView multiSuccessSave = ViewBindings.findChildViewById(rootView, id);
      if (multiSuccessSave == null) {
        break missingId;
      }

      id = R.id.multi_success_share;
      ImageView multiSuccessShare = ViewBindings.findChildViewById(rootView, id);
      if (multiSuccessShare == null) {
        break missingId;
      }

      id = R.id.multi_success_trans;
      ImageView multiSuccessTrans = ViewBindings.findChildViewById(rootView, id);
      if (multiSuccessTrans == null) {
        break missingId;
      }

      id = R.id.multi_success_translate;
      TextView multiSuccessTranslate = ViewBindings.findChildViewById(rootView, id);
      if (multiSuccessTranslate == null) {
        break missingId;
      }

      id = R.id.multi_success_view;
      ConstraintLayout multiSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (multiSuccessView == null) {
        break missingId;
      }

      // This id constant is read from another package's R class. The title TextView in the bound
      // tree must carry that same id value, or this lookup returns null and bind throws.
      id = com.mobile.auth.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The only id in this method written in camelCase. It must match the id exactly as declared
      // in the layout resource.
      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new MultiSuccessBinding((ConstraintLayout) rootView, multiList, multiSuccessCount,
          multiSuccessOriginal, multiSuccessSave, multiSuccessShare, multiSuccessTrans,
          multiSuccessTranslate, multiSuccessView, title, titleIcon);
    }
    // For example, if multi_list through multi_success_view are all found but the title lookup
    // fails, the message names the resource behind that other package's title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
