/*
 * Binds the activity_practice_v7 layout to typed references for twenty child views under a
 * ConstraintLayout root: four MaterialButtons, seven TextViews, three nested ConstraintLayouts, a
 * ScrollView, an ImageView, a plain View, a LinearProgressIndicator, a LottieAnimationView and a
 * ViewStub. Both inflate overloads end in bind, which looks the children up in field order and
 * constructs the binding only after all twenty are found; otherwise it throws with the first id
 * that is absent. The references are fixed once bind returns, so views added later, such as what
 * the stub inflates, are not reachable through this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class PracticeV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final MaterialButton correct;

  @NonNull
  public final TextView current;

  /**
   * Declared as a plain View, so any view class under R.id.line satisfies the lookup and its
   * assignment cannot throw ClassCastException.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView progressTip;

  @NonNull
  public final TextView questTitle;

  @NonNull
  public final ConstraintLayout questView;

  /**
   * A ViewStub removes itself from the tree when inflated, and this field keeps the detached stub.
   * The inflated content must therefore be taken from the return value of ViewStub.inflate().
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
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final MaterialButton wrong;

  /**
   * Private; bind is the only caller and passes in twenty references it has already checked for
   * null.
   */
  private PracticeV7Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn,
      @NonNull ImageView close, @NonNull ConstraintLayout contentLayout,
      @NonNull ScrollView contentScroll, @NonNull MaterialButton correct, @NonNull TextView current,
      @NonNull View line, @NonNull ConstraintLayout mainLayout, @NonNull MaterialButton next,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView progressTip,
      @NonNull TextView questTitle, @NonNull ConstraintLayout questView, @NonNull ViewStub resultStub,
      @NonNull TextView source, @NonNull LottieAnimationView speakTarget,
      @NonNull TextView target, @NonNull TextView title, @NonNull TextView total,
      @NonNull MaterialButton wrong) {
    this.rootView = rootView;
    this.btn = btn;
    this.close = close;
    this.contentLayout = contentLayout;
    this.contentScroll = contentScroll;
    this.correct = correct;
    this.current = current;
    this.line = line;
    this.mainLayout = mainLayout;
    this.next = next;
    this.progressBar = progressBar;
    this.progressTip = progressTip;
    this.questTitle = questTitle;
    this.questView = questView;
    this.resultStub = resultStub;
    this.source = source;
    this.speakTarget = speakTarget;
    this.target = target;
    this.title = title;
    this.total = total;
    this.wrong = wrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView, which requires a non-null parent
    // whenever attachToParent is true; otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_practice_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeV7Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.correct;
      MaterialButton correct = ViewBindings.findChildViewById(rootView, id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tip;
      TextView progressTip = ViewBindings.findChildViewById(rootView, id);
      if (progressTip == null) {
        break missingId;
      }

      id = R.id.quest_title;
      TextView questTitle = ViewBindings.findChildViewById(rootView, id);
      if (questTitle == null) {
        break missingId;
      }

      id = R.id.quest_view;
      ConstraintLayout questView = ViewBindings.findChildViewById(rootView, id);
      if (questView == null) {
        break missingId;
      }

      // The stub is looked up like any other child, so bind has to run while the stub is still in
      // the tree; calling it once the stub has been inflated fails at this lookup.
      id = R.id.result_stub;
      ViewStub resultStub = ViewBindings.findChildViewById(rootView, id);
      if (resultStub == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // The speak_target view must be a LottieAnimationView or a subclass, since the generic
      // lookup casts it on assignment.
      id = R.id.speak_target;
      LottieAnimationView speakTarget = ViewBindings.findChildViewById(rootView, id);
      if (speakTarget == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      // As with the title in DialogCustomerPhoneBinding, this id comes from com.mobile.auth.R
      // rather than the app's R; only its integer value is compared in the search.
      id = com.mobile.auth.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.wrong;
      MaterialButton wrong = ViewBindings.findChildViewById(rootView, id);
      if (wrong == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all twenty lookups, so a root
      // of another type throws ClassCastException rather than the missing-view message.
      return new PracticeV7Binding((ConstraintLayout) rootView, btn, close, contentLayout,
          contentScroll, correct, current, line, mainLayout, next, progressBar, progressTip,
          questTitle, questView, resultStub, source, speakTarget, target, title, total, wrong);
    }
    // After a break, id is the first id not found in field order. For example, if correct and
    // wrong are both absent, the message names correct, resolved by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
