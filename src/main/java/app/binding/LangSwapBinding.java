/*
 * Binds a language-swap row, holding the swap icon, the two arrows and the source and target
 * language labels as typed fields. Only bind is offered, so the caller supplies a view it has
 * already inflated. The root is kept as a plain View with no cast, so any root type is accepted as
 * long as all five children are found beneath it. A missing child stops the lookups and throws
 * with that child's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class LangSwapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final ImageView fromArrow;

  @NonNull
  public final TextView fromLang;

  @NonNull
  public final ImageView toArrow;

  @NonNull
  public final TextView toLang;

  private LangSwapBinding(@NonNull View rootView, @NonNull ImageView exchange,
      @NonNull ImageView fromArrow, @NonNull TextView fromLang, @NonNull ImageView toArrow,
      @NonNull TextView toLang) {
    this.rootView = rootView;
    this.exchange = exchange;
    this.fromArrow = fromArrow;
    this.fromLang = fromLang;
    this.toArrow = toArrow;
    this.toLang = toLang;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LangSwapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from exchange through to_lang. A null result skips the rest and leaves id set
    // for the error message below.
    missingId: {
      id = R.id.exchange;
      ImageView exchange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.from_arrow;
      ImageView fromArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fromArrow == null) {
        break missingId;
      }

      id = R.id.from_lang;
      TextView fromLang = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromLang == null) {
        break missingId;
      }

      id = R.id.to_arrow;
      ImageView toArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toArrow == null) {
        break missingId;
      }

      id = R.id.to_lang;
      TextView toLang = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toLang == null) {
        break missingId;
      }

      return new LangSwapBinding(rootView, exchange, fromArrow, fromLang, toArrow, toLang);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
