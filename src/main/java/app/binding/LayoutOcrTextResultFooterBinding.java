/*
 * Binds the seven action text views of R.layout.layout_ocr_text_result_footer, so callers can set
 * a listener or text on each one through a field. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves each action_ id in order and either returns a
 * fully populated binding or throws NullPointerException naming the first id it could not find.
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

public final class LayoutOcrTextResultFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All seven actions are declared TextView, so the layout may use TextView or any subclass for
   * them. Any other type makes the cast in bind fail.
   */
  @NonNull
  public final TextView actionConvert;

  @NonNull
  public final TextView actionCopy;

  @NonNull
  public final TextView actionDownload;

  @NonNull
  public final TextView actionExcel;

  @NonNull
  public final TextView actionPdf;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final TextView actionWord;

  /**
   * Only reached through bind, so no argument is null here.
   */
  private LayoutOcrTextResultFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionConvert, @NonNull TextView actionCopy, @NonNull TextView actionDownload,
      @NonNull TextView actionExcel, @NonNull TextView actionPdf, @NonNull TextView actionSave,
      @NonNull TextView actionWord) {
    this.rootView = rootView;
    this.actionConvert = actionConvert;
    this.actionCopy = actionCopy;
    this.actionDownload = actionDownload;
    this.actionExcel = actionExcel;
    this.actionPdf = actionPdf;
    this.actionSave = actionSave;
    this.actionWord = actionWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcrTextResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root keeps no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcrTextResultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets inflate attach, so the return value is always the footer root even when a parent
    // is passed.
    View root = inflater.inflate(R.layout.layout_ocr_text_result_footer, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcrTextResultFooterBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id survives the break.
    int id;
    missingId: {
      // Order matters only for the report: when two views are missing, the one that comes earlier
      // here is named.
      id = R.id.action_convert;
      TextView actionConvert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionConvert == null) {
        break missingId;
      }

      id = R.id.action_copy;
      TextView actionCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.action_download;
      TextView actionDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.action_excel;
      TextView actionExcel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionExcel == null) {
        break missingId;
      }

      id = R.id.action_pdf;
      TextView actionPdf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionPdf == null) {
        break missingId;
      }

      id = R.id.action_save;
      TextView actionSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.action_word;
      TextView actionWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionWord == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
      return new LayoutOcrTextResultFooterBinding((ConstraintLayout) rootView, actionConvert,
          actionCopy, actionDownload, actionExcel, actionPdf, actionSave, actionWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
