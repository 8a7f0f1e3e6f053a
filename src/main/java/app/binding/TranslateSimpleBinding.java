/*
 * Binds the activity_translate_simple layout and exposes nineteen of its children as typed,
 * non-null fields. They include an EditText for input, a TextView for the result, a
 * LottieAnimationView, three constraint Groups and a LangBar. inflate creates the tree and passes
 * it to bind, which looks up all nineteen ids in the order the fields are declared and hands them
 * to the private constructor. bind can also be called on its own with a tree inflated elsewhere.
 * The first absent id stops the lookups and is named in a NullPointerException, so an instance
 * exists only with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.tools.app.ui.view.LangBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TranslateSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group is a helper view found by id like any other child, so it must exist in the
   * layout even though it only governs the visibility of the views it references.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final ImageView copyDst;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView history;

  @NonNull
  public final EditText input;

  /**
   * A nested ConstraintLayout, separate from the root, which is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final TextView result;

  /**
   * resultDivider and topBg are plain View fields, so bind applies no cast to them and any view
   * class under those ids passes.
   */
  @NonNull
  public final View resultDivider;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final ImageView speak;

  /**
   * The lookup for status casts to LottieAnimationView, so an ordinary ImageView under that id
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final LottieAnimationView status;

  @NonNull
  public final Group statusGroup;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View topBg;

  @NonNull
  public final MaterialButton translate;

  /**
   * Takes the root plus nineteen views in the same order bind finds them. Adding a field means
   * extending this parameter list, the assignments and the constructor call in bind together.
   */
  private TranslateSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionGroup,
      @NonNull ImageView back, @NonNull ImageView clear, @NonNull ScrollView contentLayout,
      @NonNull ImageView copyDst, @NonNull ImageView favorite, @NonNull ImageView history,
      @NonNull EditText input, @NonNull ConstraintLayout inputLayout, @NonNull LangBar langBar,
      @NonNull TextView result, @NonNull View resultDivider, @NonNull Group resultGroup,
      @NonNull ImageView speak, @NonNull LottieAnimationView status,
      @NonNull Group statusGroup, @NonNull TextView statusText, @NonNull View topBg,
      @NonNull MaterialButton translate) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.back = back;
    this.clear = clear;
    this.contentLayout = contentLayout;
    this.copyDst = copyDst;
    this.favorite = favorite;
    this.history = history;
    this.input = input;
    this.inputLayout = inputLayout;
    this.langBar = langBar;
    this.result = result;
    this.resultDivider = resultDivider;
    this.resultGroup = resultGroup;
    this.speak = speak;
    this.status = status;
    this.statusGroup = statusGroup;
    this.statusText = statusText;
    this.topBg = topBg;
    this.translate = translate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params from the root's layout_ attributes.
    // A container that adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the parent only shapes the layout params. The addView below
    // attaches the view solely when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_translate_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateSimpleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run from action_group through translate. Only the first absent id is ever named,
      // and the ids after it are not checked.
      id = R.id.action_group;
      Group actionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copy_dst;
      ImageView copyDst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyDst == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      // The cast to LangBar succeeds only when the layout inflates that class or a subclass under
      // lang_bar.
      LangBar langBar = (LangBar) ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_divider;
      View resultDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultDivider == null) {
        break missingId;
      }

      id = R.id.result_group;
      Group resultGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.speak;
      ImageView speak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.status;
      LottieAnimationView status = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_group;
      Group statusGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.translate;
      MaterialButton translate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups pass, so a root of the wrong class shows
      // up here as ClassCastException, not as the missing-view error.
      return new TranslateSimpleBinding((ConstraintLayout) rootView, actionGroup, back, clear,
          contentLayout, copyDst, favorite, history, input, inputLayout, langBar, result,
          resultDivider, resultGroup, speak, status, statusGroup, statusText, topBg, translate);
    }
    // Suppose every child except the one under status_group is present. The fifteen lookups before
    // it succeed, id holds R.id.status_group when the block is left, and the message names
    // status_group while status_text, top_bg and translate stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
