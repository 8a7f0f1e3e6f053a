/*
 * Gives typed access to nineteen views under a ConstraintLayout root: a RecyclerView, a Lottie
 * animation view, three further ConstraintLayouts, and their text and image views. Only bind is
 * offered, so the caller must already hold an inflated hierarchy and pass its root in. bind looks
 * up every child in a fixed order and throws with the resource name of the first one absent.
 * Otherwise the private constructor stores all of them at once, so the final public fields are
 * never null afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;

public final class MultiTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view the caller passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView multiFailBtn;

  @NonNull
  public final TextView multiFailCount;

  @NonNull
  public final ImageView multiFailImg;

  @NonNull
  public final TextView multiFailText;

  /**
   * One of three ConstraintLayout fields, together with multiProgressView and multiSuccessView.
   * This class does not decide which of them is visible; that is left to the code holding the
   * binding.
   */
  @NonNull
  public final ConstraintLayout multiFailView;

  /**
   * Only located here; the adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView multiList;

  @NonNull
  public final TextView multiProgressCount;

  /**
   * Typed as a Lottie animation view, so the layout must use that class at this id. Starting or
   * stopping playback is left to the caller.
   */
  @NonNull
  public final LottieAnimationView multiProgressLoad;

  @NonNull
  public final TextView multiProgressText;

  @NonNull
  public final ConstraintLayout multiProgressView;

  /**
   * A plain TextView with no counterpart panel field of its own; it is found like the others and
   * must be present for bind to succeed.
   */
  @NonNull
  public final TextView multiSendCount;

  @NonNull
  public final TextView multiSuccessCount;

  @NonNull
  public final TextView multiSuccessOriginal;

  @NonNull
  public final ImageView multiSuccessSave;

  @NonNull
  public final ImageView multiSuccessShare;

  /**
   * Typed as an ImageView and filled from the multi_success_text id, so the layout must place an
   * image view there. multiSuccessTranslate is the TextView of the pair.
   */
  @NonNull
  public final ImageView multiSuccessText;

  @NonNull
  public final ImageView multiSuccessTrans;

  @NonNull
  public final TextView multiSuccessTranslate;

  @NonNull
  public final ConstraintLayout multiSuccessView;

  private MultiTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView multiFailBtn,
      @NonNull TextView multiFailCount, @NonNull ImageView multiFailImg,
      @NonNull TextView multiFailText, @NonNull ConstraintLayout multiFailView,
      @NonNull RecyclerView multiList, @NonNull TextView multiProgressCount,
      @NonNull LottieAnimationView multiProgressLoad, @NonNull TextView multiProgressText,
      @NonNull ConstraintLayout multiProgressView, @NonNull TextView multiSendCount,
      @NonNull TextView multiSuccessCount, @NonNull TextView multiSuccessOriginal,
      @NonNull ImageView multiSuccessSave, @NonNull ImageView multiSuccessShare,
      @NonNull ImageView multiSuccessText, @NonNull ImageView multiSuccessTrans,
      @NonNull TextView multiSuccessTranslate, @NonNull ConstraintLayout multiSuccessView) {
    this.rootView = rootView;
    this.multiFailBtn = multiFailBtn;
    this.multiFailCount = multiFailCount;
    this.multiFailImg = multiFailImg;
    this.multiFailText = multiFailText;
    this.multiFailView = multiFailView;
    this.multiList = multiList;
    this.multiProgressCount = multiProgressCount;
    this.multiProgressLoad = multiProgressLoad;
    this.multiProgressText = multiProgressText;
    this.multiProgressView = multiProgressView;
    this.multiSendCount = multiSendCount;
    this.multiSuccessCount = multiSuccessCount;
    this.multiSuccessOriginal = multiSuccessOriginal;
    this.multiSuccessSave = multiSuccessSave;
    this.multiSuccessShare = multiSuccessShare;
    this.multiSuccessText = multiSuccessText;
    this.multiSuccessTrans = multiSuccessTrans;
    this.multiSuccessTranslate = multiSuccessTranslate;
    this.multiSuccessView = multiSuccessView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no inflate method here, this is the only way to build the binding. rootView must be the
   * ConstraintLayout root of the matching layout.
   */
  @NonNull
  public static MultiTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view. For
      // example, with multi_fail_btn and multi_fail_count present but multi_fail_img absent, the
      // exception names multi_fail_img and the remaining sixteen lookups never run.
      id = R.id.multi_fail_btn;
      TextView multiFailBtn = ViewBindings.findChildViewById(rootView, id);
      if (multiFailBtn == null) {
        break missingId;
      }

      id = R.id.multi_fail_count;
      TextView multiFailCount = ViewBindings.findChildViewById(rootView, id);
      if (multiFailCount == null) {
        break missingId;
      }

      id = R.id.multi_fail_img;
      ImageView multiFailImg = ViewBindings.findChildViewById(rootView, id);
      if (multiFailImg == null) {
        break missingId;
      }

      id = R.id.multi_fail_text;
      TextView multiFailText = ViewBindings.findChildViewById(rootView, id);
      if (multiFailText == null) {
        break missingId;
      }

      id = R.id.multi_fail_view;
      ConstraintLayout multiFailView = ViewBindings.findChildViewById(rootView, id);
      if (multiFailView == null) {
        break missingId;
      }

      id = R.id.multi_list;
      // The generic lookup is assigned to a RecyclerView, so a different view class at this id
      // throws a ClassCastException instead of reaching the missing-view path.
      RecyclerView multiList = ViewBindings.findChildViewById(rootView, id);
      if (multiList == null) {
        break missingId;
      }

      id = R.id.multi_progress_count;
      TextView multiProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (multiProgressCount == null) {
        break missingId;
      }

      id = R.id.multi_progress_load;
      LottieAnimationView multiProgressLoad = ViewBindings.findChildViewById(rootView, id);
      if (multiProgressLoad == null) {
        break missingId;
      }

      id = R.id.multi_progress_text;
      TextView multiProgressText = ViewBindings.findChildViewById(rootView, id);
      if (multiProgressText == null) {
        break missingId;
      }

      id = R.id.multi_progress_view;
      ConstraintLayout multiProgressView = ViewBindings.findChildViewById(rootView, id);
      if (multiProgressView == null) {
        break missingId;
      }

      id = R.id.multi_send_count;
      TextView multiSendCount = ViewBindings.findChildViewById(rootView, id);
      if (multiSendCount == null) {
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

      id = R.id.multi_success_text;
      ImageView multiSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (multiSuccessText == null) {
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

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the many TextViews or ImageViews, would compile but bind the wrong views.
      return new MultiTaskBinding((ConstraintLayout) rootView, multiFailBtn, multiFailCount,
          multiFailImg, multiFailText, multiFailView, multiList, multiProgressCount,
          multiProgressLoad, multiProgressText, multiProgressView, multiSendCount,
          multiSuccessCount, multiSuccessOriginal, multiSuccessSave, multiSuccessShare,
          multiSuccessText, multiSuccessTrans, multiSuccessTranslate, multiSuccessView);
    }
    // Only reached through a break. The numeric id is turned into its package:type/name form so
    // the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
