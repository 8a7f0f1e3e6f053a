/*
 * Binds the activity_translate layout to twenty-six typed views under a ConstraintLayout root: a
 * text input and action buttons, language labels and a LangBar, a RecyclerView, Lottie animation
 * views and three ConstraintLayout Group helpers. inflate builds the tree and calls bind. bind
 * looks every id up in the order the fields are listed and either returns a fully populated
 * binding or throws naming the first id it could not find. The fields are public and final, so
 * code using the binding reads the views directly and cannot replace them.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;
import com.tools.app.ui.view.LangBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView clearButton;

  /**
   * contentLayout is a ScrollView, which takes only one direct child; content added in code has to
   * go inside that child.
   */
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView copyDst;

  @NonNull
  public final TextView copySrc;

  /**
   * Kept as plain View because bind applies no cast to the divider lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView exchangeButton;

  @NonNull
  public final TextView favorite;

  /**
   * Bound from R.id.from, an id separate from R.id.from_lang, which backs fromLang. toText and
   * toLang below follow the same split with R.id.to and R.id.to_lang.
   */
  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView fromLang;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view it references
   * in the layout. historyGroup, resultGroup and statusGroup can therefore show or hide whole
   * sections with one call.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final TextView historyTitle;

  /**
   * Typed as EditText; it is the only editable view in this binding.
   */
  @NonNull
  public final EditText input;

  /**
   * LangBar is an app view class. bind casts to it, so the layout must declare R.id.lang_bar with
   * that class or a subclass.
   */
  @NonNull
  public final LangBar langBar;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final TextView startTranslate;

  /**
   * statusAnimation and toSpeak are both LottieAnimationView, found under R.id.status and
   * R.id.to_speak respectively.
   */
  @NonNull
  public final LottieAnimationView statusAnimation;

  @NonNull
  public final Group statusGroup;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView toHistory;

  @NonNull
  public final TextView toLang;

  @NonNull
  public final LottieAnimationView toSpeak;

  /**
   * The argument order must match the call in bind exactly. Many neighbouring parameters share a
   * type, such as the runs of TextView, so a swapped pair would still compile and silently bind
   * the wrong view.
   */
  private TranslateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull CardView card, @NonNull ImageView clearButton, @NonNull ScrollView contentLayout,
      @NonNull TextView copyDst, @NonNull TextView copySrc, @NonNull View divider,
      @NonNull ImageView exchangeButton, @NonNull TextView favorite, @NonNull TextView fromText,
      @NonNull TextView fromLang, @NonNull Group historyGroup, @NonNull TextView historyTitle,
      @NonNull EditText input, @NonNull LangBar langBar, @NonNull ImageView micButton,
      @NonNull RecyclerView recyclerView, @NonNull Group resultGroup,
      @NonNull TextView startTranslate, @NonNull LottieAnimationView statusAnimation,
      @NonNull Group statusGroup, @NonNull TextView statusText, @NonNull TextView toText,
      @NonNull TextView toHistory, @NonNull TextView toLang,
      @NonNull LottieAnimationView toSpeak) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.card = card;
    this.clearButton = clearButton;
    this.contentLayout = contentLayout;
    this.copyDst = copyDst;
    this.copySrc = copySrc;
    this.divider = divider;
    this.exchangeButton = exchangeButton;
    this.favorite = favorite;
    this.fromText = fromText;
    this.fromLang = fromLang;
    this.historyGroup = historyGroup;
    this.historyTitle = historyTitle;
    this.input = input;
    this.langBar = langBar;
    this.micButton = micButton;
    this.recyclerView = recyclerView;
    this.resultGroup = resultGroup;
    this.startTranslate = startTranslate;
    this.statusAnimation = statusAnimation;
    this.statusGroup = statusGroup;
    this.statusText = statusText;
    this.toText = toText;
    this.toHistory = toHistory;
    this.toLang = toLang;
    this.toSpeak = toSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the screen root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind's ConstraintLayout cast. The parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copy_dst;
      TextView copyDst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyDst == null) {
        break missingId;
      }

      id = R.id.copy_src;
      TextView copySrc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copySrc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchangeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.from;
      TextView fromText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.from_lang;
      TextView fromLang = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromLang == null) {
        break missingId;
      }

      id = R.id.history_group;
      Group historyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = (LangBar) ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView micButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_group;
      Group resultGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.start_translate;
      TextView startTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTranslate == null) {
        break missingId;
      }

      id = R.id.status;
      // A view under R.id.status that is not a LottieAnimationView throws ClassCastException here
      // rather than producing the missing-view message.
      LottieAnimationView statusAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (statusAnimation == null) {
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

      id = R.id.to;
      TextView toText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.to_history;
      TextView toHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toHistory == null) {
        break missingId;
      }

      id = R.id.to_lang;
      TextView toLang = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toLang == null) {
        break missingId;
      }

      id = R.id.to_speak;
      LottieAnimationView toSpeak = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (toSpeak == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. The root is cast last, so a root that
      // is some other ViewGroup fails here with ClassCastException.
      return new TranslateBinding((ConstraintLayout) rootView, backButton, card, clearButton,
          contentLayout, copyDst, copySrc, divider, exchangeButton, favorite, fromText, fromLang,
          historyGroup, historyTitle, input, langBar, micButton, recyclerView, resultGroup,
          startTranslate, statusAnimation, statusGroup, statusText, toText, toHistory, toLang,
          toSpeak);
    }
    // id still holds the value set just before the failed lookup. For example, if every view up to
    // history_title exists but input does not, the message names input and lang_bar onward are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
