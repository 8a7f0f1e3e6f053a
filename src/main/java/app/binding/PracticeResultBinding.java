/*
 * Gives typed access to the thirteen required child views of a ConstraintLayout-rooted layout.
 * Only bind is offered, so the caller inflates the layout itself and passes the root in. bind
 * checks each id in a fixed order and throws a NullPointerException naming the first absent one,
 * so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PracticeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView correct;

  @NonNull
  public final TextView correctTitle;

  /**
   * A nested ConstraintLayout. Each child lookup searches that child's whole subtree, so both this
   * layout and any view below it can be found.
   */
  @NonNull
  public final ConstraintLayout dataView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView percentTitle;

  @NonNull
  public final MaterialButton practiceForgot;

  @NonNull
  public final MaterialButton restart;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView wrong;

  @NonNull
  public final TextView wrongTitle;

  private PracticeResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView correct,
      @NonNull TextView correctTitle, @NonNull ConstraintLayout dataView, @NonNull ImageView icon,
      @NonNull View line1, @NonNull View line2, @NonNull TextView percent,
      @NonNull TextView percentTitle, @NonNull MaterialButton practiceForgot,
      @NonNull MaterialButton restart, @NonNull TextView tip, @NonNull TextView wrong,
      @NonNull TextView wrongTitle) {
    this.rootView = rootView;
    this.correct = correct;
    this.correctTitle = correctTitle;
    this.dataView = dataView;
    this.icon = icon;
    this.line1 = line1;
    this.line2 = line2;
    this.percent = percent;
    this.percentTitle = percentTitle;
    this.practiceForgot = practiceForgot;
    this.restart = restart;
    this.tip = tip;
    this.wrong = wrong;
    this.wrongTitle = wrongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id tracks the lookup in progress, which lets the code after the block name the missing view.
    missingId: {
      id = R.id.correct;
      TextView correct = ViewBindings.findChildViewById(rootView, id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.correct_title;
      TextView correctTitle = ViewBindings.findChildViewById(rootView, id);
      if (correctTitle == null) {
        break missingId;
      }

      id = R.id.data_view;
      ConstraintLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      // icon, line1 and percent take their ids from com.mobile.auth.R rather than the imported R.
      // The lookup compares integer values, so the layout's views must carry the values those
      // constants hold.
      id = com.mobile.auth.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.percent;
      // findChildViewById returns a generic type, so a view of another class at this id throws
      // ClassCastException on assignment rather than yielding null.
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percent_title;
      TextView percentTitle = ViewBindings.findChildViewById(rootView, id);
      if (percentTitle == null) {
        break missingId;
      }

      id = R.id.practice_forgot;
      MaterialButton practiceForgot = ViewBindings.findChildViewById(rootView, id);
      if (practiceForgot == null) {
        break missingId;
      }

      id = R.id.restart;
      MaterialButton restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.wrong;
      TextView wrong = ViewBindings.findChildViewById(rootView, id);
      if (wrong == null) {
        break missingId;
      }

      id = R.id.wrong_title;
      TextView wrongTitle = ViewBindings.findChildViewById(rootView, id);
      if (wrongTitle == null) {
        break missingId;
      }

      // All thirteen lookups passed. The cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new PracticeResultBinding((ConstraintLayout) rootView, correct, correctTitle, dataView,
          icon, line1, line2, percent, percentTitle, practiceForgot, restart, tip, wrong,
          wrongTitle);
    }
    // Resolves the id to its resource name for the message. An id with no resource entry makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
