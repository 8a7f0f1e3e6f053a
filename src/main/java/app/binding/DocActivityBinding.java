/*
 * Gives a screen typed access to seventeen required views under a ConstraintLayout root, including
 * a TitleBar, a LangBar, a record list with its Group, and an upload MaterialButton. The
 * one-argument inflate forwards to the three-argument one with no parent. The three-argument
 * inflate inflates activity_doc and passes the root to bind. bind checks the children in a fixed
 * order and throws with the resource name of the first one absent. Otherwise it builds the
 * instance through the private constructor, so callers never see a partly filled binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.tools.app.ui.view.LangBar;
import com.tools.app.view.TitleBar;

public final class DocActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; the layout's other views are reached through the
   * public fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final TextView fromTip;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final ImageView moreArrow;

  @NonNull
  public final ConstraintLayout moreContent;

  @NonNull
  public final TextView moreContentSubtitle;

  @NonNull
  public final TextView moreContentTitle;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final ConstraintLayout pickBg;

  @NonNull
  public final TextView recordAll;

  /**
   * Group is a ConstraintLayout helper that references other views rather than containing them.
   * bind still requires it to be present under the root.
   */
  @NonNull
  public final Group recordGroup;

  /**
   * Only located here; nothing in this class adds rows to the list.
   */
  @NonNull
  public final LinearLayout recordList;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView toTip;

  @NonNull
  public final MaterialButton upload;

  private DocActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull TextView fromTip, @NonNull LangBar langBar, @NonNull ImageView moreArrow,
      @NonNull ConstraintLayout moreContent, @NonNull TextView moreContentSubtitle,
      @NonNull TextView moreContentTitle, @NonNull TextView moreTitle,
      @NonNull ConstraintLayout pickBg, @NonNull TextView recordAll, @NonNull Group recordGroup,
      @NonNull LinearLayout recordList, @NonNull TextView recordTitle,
      @NonNull AppCompatTextView tips, @NonNull TitleBar titleBar, @NonNull TextView toTip,
      @NonNull MaterialButton upload) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.fromTip = fromTip;
    this.langBar = langBar;
    this.moreArrow = moreArrow;
    this.moreContent = moreContent;
    this.moreContentSubtitle = moreContentSubtitle;
    this.moreContentTitle = moreContentTitle;
    this.moreTitle = moreTitle;
    this.pickBg = pickBg;
    this.recordAll = recordAll;
    this.recordGroup = recordGroup;
    this.recordList = recordList;
    this.recordTitle = recordTitle;
    this.tips = tips;
    this.titleBar = titleBar;
    this.toTip = toTip;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater takes no layout params from a container. Because
    // attachToParent is false, addView is never called on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToRoot stays false. Inflate therefore
    // returns the layout's own root, which bind must receive instead of the parent.
    View root = inflater.inflate(R.layout.activity_doc, parent, false);
    // Attaching is done here by hand, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in the shared variable. The first null result decides
      // which id the exception reports, even if later views are missing as well.
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.from_tip;
      TextView fromTip = ViewBindings.findChildViewById(rootView, id);
      if (fromTip == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      // LangBar is a custom view class. A different widget class at this id fails with a
      // ClassCastException at this assignment rather than taking the missing-view path.
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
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

      id = R.id.more_title;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.pick_bg;
      ConstraintLayout pickBg = ViewBindings.findChildViewById(rootView, id);
      if (pickBg == null) {
        break missingId;
      }

      id = R.id.record_all;
      TextView recordAll = ViewBindings.findChildViewById(rootView, id);
      if (recordAll == null) {
        break missingId;
      }

      id = R.id.record_group;
      Group recordGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordGroup == null) {
        break missingId;
      }

      id = R.id.record_list;
      LinearLayout recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      // Typed as AppCompatTextView rather than TextView, so the layout must declare that class or
      // a subclass at this id.
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Same rule as the LangBar lookup: the view at title_bar must be a TitleBar or a subclass of
      // it.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_tip;
      TextView toTip = ViewBindings.findChildViewById(rootView, id);
      if (toTip == null) {
        break missingId;
      }

      id = R.id.upload;
      MaterialButton upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. The argument order
      // must match the constructor, because swapping two TextViews would still compile but bind
      // the wrong views.
      return new DocActivityBinding((ConstraintLayout) rootView, anchor, fromTip, langBar,
          moreArrow, moreContent, moreContentSubtitle, moreContentTitle, moreTitle, pickBg,
          recordAll, recordGroup, recordList, recordTitle, tips, titleBar, toTip, upload);
    }
    // Reached only by a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
