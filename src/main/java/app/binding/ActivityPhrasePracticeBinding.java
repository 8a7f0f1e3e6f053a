/*
 * Finds the views of the phrase practice screen layout and keeps them in one object, so callers
 * reach each view through a typed field instead of repeated lookups. Either inflate overload
 * builds the view tree from R.layout.activity_phrase_practice and hands its root to bind. bind
 * looks up seventeen child ids in a fixed order and passes the results to the private constructor.
 * If any id is absent, bind throws instead of returning a partly filled binding, so every public
 * field of a returned object is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tools.app.view.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPhrasePracticeBinding implements ViewBinding {
  /**
   * The inflated top-level view. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final MaterialButton correct;

  @NonNull
  public final TextView current;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView progressTip;

  @NonNull
  public final TextView qa;

  /**
   * Holds the stub as found at bind time. Once inflated, a ViewStub removes itself from the
   * hierarchy, so this field then still refers to the detached stub and not to the inflated
   * result.
   */
  @NonNull
  public final ViewStub resultStub;

  @NonNull
  public final TextView source;

  @NonNull
  public final LottieAnimationView speakTarget;

  @NonNull
  public final TextView target;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final MaterialButton wrong;

  /**
   * Private, so bind is the only way to build one, which keeps every field non-null. The arguments
   * come in the same order in which bind finds the views.
   */
  private ActivityPhrasePracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn, @NonNull ConstraintLayout contentLayout,
      @NonNull ScrollView contentScroll, @NonNull MaterialButton correct, @NonNull TextView current,
      @NonNull ConstraintLayout mainLayout, @NonNull MaterialButton next,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView progressTip,
      @NonNull TextView qa, @NonNull ViewStub resultStub, @NonNull TextView source,
      @NonNull LottieAnimationView speakTarget, @NonNull TextView target,
      @NonNull TitleBar titleBar, @NonNull TextView total, @NonNull MaterialButton wrong) {
    this.rootView = rootView;
    this.btn = btn;
    this.contentLayout = contentLayout;
    this.contentScroll = contentScroll;
    this.correct = correct;
    this.current = current;
    this.mainLayout = mainLayout;
    this.next = next;
    this.progressBar = progressBar;
    this.progressTip = progressTip;
    this.qa = qa;
    this.resultStub = resultStub;
    this.source = source;
    this.speakTarget = speakTarget;
    this.target = target;
    this.titleBar = titleBar;
    this.total = total;
    this.wrong = wrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhrasePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_ attributes get no LayoutParams from a parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhrasePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // LayoutParams for the root, and inflate returns the root itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_phrase_practice, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhrasePracticeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each step sets id before its lookup. The first missing view in this order is the one
      // reported, and later ids are not checked.
      id = R.id.btn;
      // findChildViewById searches below rootView. The cast throws ClassCastException if a view
      // with this id exists but has another type.
      MaterialButton btn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.correct;
      MaterialButton correct = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tip;
      TextView progressTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTip == null) {
        break missingId;
      }

      id = R.id.qa;
      TextView qa = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qa == null) {
        break missingId;
      }

      id = R.id.result_stub;
      ViewStub resultStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (resultStub == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.speak_target;
      LottieAnimationView speakTarget = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (speakTarget == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.wrong;
      MaterialButton wrong = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (wrong == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new ActivityPhrasePracticeBinding((ConstraintLayout) rootView, btn, contentLayout,
          contentScroll, correct, current, mainLayout, next, progressBar, progressTip, qa,
          resultStub, source, speakTarget, target, titleBar, total, wrong);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view; a missing wrong button is reported as ending in id/wrong.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, since the annotations promise callers a non-null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
