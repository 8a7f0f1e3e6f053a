/*
 * Binds the layout_home_more layout. inflate builds the tree, and bind finds its five TextView
 * children by id in order and wraps them together with the ConstraintLayout root. An instance
 * exists only when all five were found, so every field is non-null; a missing child stops bind
 * with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView docText;

  @NonNull
  public final TextView phraseText;

  @NonNull
  public final TextView picText;

  @NonNull
  public final TextView realtimeText;

  private HomeMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatText,
      @NonNull TextView docText, @NonNull TextView phraseText, @NonNull TextView picText,
      @NonNull TextView realtimeText) {
    this.rootView = rootView;
    this.chatText = chatText;
    this.docText = docText;
    this.phraseText = phraseText;
    this.picText = picText;
    this.realtimeText = realtimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches manually, so bind receives the layout's root
    // rather than parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The first null lookup breaks out with id still set to that child's id. For example, if
    // R.id.doc is absent, chat is found, doc fails, and phrase through realtime are never
    // searched.
    missingId: {
      id = R.id.chat;
      // Each lookup casts to TextView, so a child of a different class under one of these ids
      // throws ClassCastException rather than the missing-view error.
      TextView chatText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.doc;
      TextView docText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (docText == null) {
        break missingId;
      }

      id = R.id.phrase;
      TextView phraseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phraseText == null) {
        break missingId;
      }

      id = R.id.pic;
      TextView picText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (picText == null) {
        break missingId;
      }

      id = R.id.realtime;
      TextView realtimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realtimeText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is checked only here, after all five children were
      // found.
      return new HomeMoreBinding((ConstraintLayout) rootView, chatText, docText, phraseText, picText,
          realtimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
