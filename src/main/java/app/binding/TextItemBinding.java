/*
 * Holds the eleven required views of a text item whose root is a CardView. They include source and
 * target texts with their language labels, copy, delete and favorite controls, an exchange icon, a
 * divider and a Lottie animation view. inflate builds the item from item_text2 and passes its root
 * to bind. bind finds each child in a fixed order and either constructs the binding or throws,
 * naming the first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;

public final class TextItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a CardView, the root class that bind casts to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView copyDst;

  @NonNull
  public final TextView copySrc;

  /**
   * Several field names differ from their ids: deleteText comes from delete, exchangeIcon from
   * exchange, favoriteText from favorite, fromText from from, and toText from to. Search by id
   * when editing the layout.
   */
  @NonNull
  public final TextView deleteText;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView exchangeIcon;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView fromLang;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView toLang;

  /**
   * Filled from the to_speak id and typed as a Lottie animation view, so the layout must use that
   * class there.
   */
  @NonNull
  public final LottieAnimationView toSpeakAnimation;

  private TextItemBinding(@NonNull CardView rootView, @NonNull TextView copyDst,
      @NonNull TextView copySrc, @NonNull TextView deleteText, @NonNull View divider,
      @NonNull ImageView exchangeIcon, @NonNull TextView favoriteText, @NonNull TextView fromText,
      @NonNull TextView fromLang, @NonNull TextView toText, @NonNull TextView toLang,
      @NonNull LottieAnimationView toSpeakAnimation) {
    this.rootView = rootView;
    this.copyDst = copyDst;
    this.copySrc = copySrc;
    this.deleteText = deleteText;
    this.divider = divider;
    this.exchangeIcon = exchangeIcon;
    this.favoriteText = favoriteText;
    this.fromText = fromText;
    this.fromLang = fromLang;
    this.toText = toText;
    this.toLang = toLang;
    this.toSpeakAnimation = toSpeakAnimation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, with attachToRoot false. Inflate therefore returns
    // the card itself rather than the parent, and that card is what bind casts.
    View root = inflater.inflate(R.layout.item_text2, parent, false);
    // Attaching is done by hand, which requires parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so a break reports the view that failed. For example, a
      // layout with copy_dst but no copy_src reports copy_src.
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
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIcon == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      // from and from_lang are separate lookups. A layout that has only one of them fails on the
      // other one.
      id = R.id.from;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.from_lang;
      TextView fromLang = ViewBindings.findChildViewById(rootView, id);
      if (fromLang == null) {
        break missingId;
      }

      id = R.id.to;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.to_lang;
      TextView toLang = ViewBindings.findChildViewById(rootView, id);
      if (toLang == null) {
        break missingId;
      }

      id = R.id.to_speak;
      LottieAnimationView toSpeakAnimation = ViewBindings.findChildViewById(rootView, id);
      if (toSpeakAnimation == null) {
        break missingId;
      }

      // The cast requires a CardView root. The arguments must stay in constructor order, since
      // most of them are TextViews and a swap would compile unnoticed.
      return new TextItemBinding((CardView) rootView, copyDst, copySrc, deleteText, divider,
          exchangeIcon, favoriteText, fromText, fromLang, toText, toLang, toSpeakAnimation);
    }
    // Reached only by a break. getResourceName turns the numeric id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
