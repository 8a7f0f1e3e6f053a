/*
 * Maps the activity_doc_translate_result layout onto typed fields for its nine child views,
 * including a FragmentContainerView that hosts content. The inflate overloads inflate the layout
 * and hand its root to bind. bind resolves the children one by one and stops with a
 * NullPointerException at the first id it cannot find. On success it returns an instance whose
 * fields stay fixed to those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDocTranslateResultBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout, returned by getRoot. It is kept apart from the
   * topBar field, which is a nested ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final ImageView history;

  @NonNull
  public final TextView originalTitle;

  @NonNull
  public final FragmentContainerView resultContent;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView translateTitle;

  private ActivityDocTranslateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout bottomLayout,
      @NonNull MaterialButton download, @NonNull ImageView history,
      @NonNull TextView originalTitle, @NonNull FragmentContainerView resultContent,
      @NonNull MaterialButton save, @NonNull ConstraintLayout topBar,
      @NonNull TextView translateTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.download = download;
    this.history = history;
    this.originalTitle = originalTitle;
    this.resultContent = resultContent;
    this.save = save;
    this.topBar = topBar;
    this.translateTitle = translateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned binding wraps the inflated layout and not
    // the parent. Adding the view happens only through the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_doc_translate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocTranslateResultBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below reports the exact id whose view was absent.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // This id constant is read from another package's R class, not this app's R. The lookup
      // succeeds only if the bottom LinearLayout in this layout carries that same id value.
      id = com.huawei.hms.pay.R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.download;
      MaterialButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.original_title;
      TextView originalTitle = ViewBindings.findChildViewById(rootView, id);
      if (originalTitle == null) {
        break missingId;
      }

      id = R.id.result_content;
      FragmentContainerView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // topBar is a plain ConstraintLayout here, while ActivityDocRecordBinding uses the same id
      // for a TitleBar. The type declared in each binding must match the view in its own layout,
      // or the assignment throws ClassCastException.
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.translate_title;
      TextView translateTitle = ViewBindings.findChildViewById(rootView, id);
      if (translateTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found. rootView must be a ConstraintLayout for the
      // cast to succeed.
      return new ActivityDocTranslateResultBinding((ConstraintLayout) rootView, back, bottomLayout,
          download, history, originalTitle, resultContent, save, topBar, translateTitle);
    }
    // Builds the message from the id at the point the block was left. For example, a layout
    // lacking save but having back through result_content reports the save resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
