/*
 * Binds the item_record_text2 layout, a row of text, language, time and action views plus a speak
 * animation, to fourteen typed fields and the root. inflate creates the hierarchy without letting
 * the inflater attach it and forwards to bind, which resolves every child by ID in field order and
 * stops at the first absent one with an exception naming it. Only a complete binding is ever
 * returned, so callers can use the fields without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecordTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView copyDst;

  @NonNull
  public final TextView copySrc;

  @NonNull
  public final TextView delete;

  /**
   * Typed as plain View, so any widget with R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromLang;

  /**
   * Resolved from com.mobile.auth.R.id.time, not the app's own R class.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toLang;

  /**
   * The layout's to_speak element must be a LottieAnimationView or subclass; otherwise assigning
   * the lookup result in bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView toSpeak;

  private RecordTextBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView check, @NonNull TextView copyDst, @NonNull TextView copySrc,
      @NonNull TextView delete, @NonNull View divider, @NonNull ImageView exchange,
      @NonNull TextView favorite, @NonNull TextView from, @NonNull TextView fromLang,
      @NonNull TextView time, @NonNull TextView to, @NonNull TextView toLang,
      @NonNull LottieAnimationView toSpeak) {
    this.rootView = rootView;
    this.card = card;
    this.check = check;
    this.copyDst = copyDst;
    this.copySrc = copySrc;
    this.delete = delete;
    this.divider = divider;
    this.exchange = exchange;
    this.favorite = favorite;
    this.from = from;
    this.fromLang = fromLang;
    this.time = time;
    this.to = to;
    this.toLang = toLang;
    this.toSpeak = toSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a true attachToParent adds the root via addView, which
    // needs a non-null parent, and bind then runs on the attached root.
    View root = inflater.inflate(R.layout.item_record_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // Fourteen lookups run in field order, and id carries the current one so that a break reports
    // it. With card through favorite present and from absent, the message names id/from, whatever
    // the state of later children.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.copy_dst;
      TextView copyDst = ViewBindings.findChildViewById(rootView, id);
      if (copyDst == null) {
        break missingId;
      }

      id = R.id.copy_src;
      TextView copySrc = ViewBindings.findChildViewById(rootView, id);
      if (copySrc == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_lang;
      TextView fromLang = ViewBindings.findChildViewById(rootView, id);
      if (fromLang == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_lang;
      TextView toLang = ViewBindings.findChildViewById(rootView, id);
      if (toLang == null) {
        break missingId;
      }

      id = R.id.to_speak;
      LottieAnimationView toSpeak = ViewBindings.findChildViewById(rootView, id);
      if (toSpeak == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; it runs only after all fourteen children are
      // found.
      return new RecordTextBinding((ConstraintLayout) rootView, card, check, copyDst, copySrc,
          delete, divider, exchange, favorite, from, fromLang, time, to, toLang, toSpeak);
    }
    // Reached only through a break, when id names a child for which findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
