/*
 * Binds the activity_pic_translate screen layout to fifteen typed child references plus its
 * ConstraintLayout root. inflate creates the tree and optionally attaches it. bind looks up the
 * children by ID in a fixed order, from close to view_pager, and builds the object only when all
 * fifteen are present. Otherwise it throws, naming the first missing ID in that order. The object
 * is immutable once built and holds no state besides these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.open.tube.ui.widget.Indicator;
import com.tools.app.ui.view.LangBar;

public final class PicTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView count;

  @NonNull
  public final MaterialButton export;

  @NonNull
  public final ImageView history;

  @NonNull
  public final Indicator indicator;

  /**
   * This is com.tools.app.ui.view.LangBar, a different class from the
   * com.tools.app.v7ui.view.LangBar used by MainDrawerBinding.
   */
  @NonNull
  public final LangBar langBar;

  /**
   * A ConstraintLayout Group is found by ID like any child. It is a helper that references other
   * views in the layout rather than containing them, and its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group resultGroup;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final ImageView scanning;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView toggle;

  @NonNull
  public final TextView toggleTip;

  @NonNull
  public final MaterialButton translate;

  /**
   * A ViewPager2 whose pages come from whatever adapter the caller sets; this binding supplies
   * none.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private PicTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView count, @NonNull MaterialButton export, @NonNull ImageView history,
      @NonNull Indicator indicator, @NonNull LangBar langBar, @NonNull Group resultGroup,
      @NonNull TextView save, @NonNull TextView scanText, @NonNull ImageView scanning,
      @NonNull TextView text, @NonNull TextView toggle, @NonNull TextView toggleTip,
      @NonNull MaterialButton translate, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.count = count;
    this.export = export;
    this.history = history;
    this.indicator = indicator;
    this.langBar = langBar;
    this.resultGroup = resultGroup;
    this.save = save;
    this.scanText = scanText;
    this.scanning = scanning;
    this.text = text;
    this.toggle = toggle;
    this.toggleTip = toggleTip;
    this.translate = translate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, so the root has no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false applies its layout parameters without attaching;
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_pic_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicTranslateBinding bind(@NonNull View rootView) {
    // Holds the ID under test, so a break leaves it on the missing child. If close, count and
    // export are present but history is absent, id is R.id.history, and the message is the literal
    // prefix plus history's package:id/entry name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.export;
      MaterialButton export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.indicator;
      Indicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.result_group;
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scan_text;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.scanning;
      ImageView scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
        break missingId;
      }

      // Only text uses com.mobile.auth.R for its ID constant; all other lookups use the app's R
      // class imported above.
      id = com.mobile.auth.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toggle;
      TextView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_tip;
      TextView toggleTip = ViewBindings.findChildViewById(rootView, id);
      if (toggleTip == null) {
        break missingId;
      }

      id = R.id.translate;
      MaterialButton translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast then requires a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new PicTranslateBinding((ConstraintLayout) rootView, close, count, export, history,
          indicator, langBar, resultGroup, save, scanText, scanning, text, toggle, toggleTip,
          translate, viewPager);
    }
    // getResourceName produces package:id/entry text, and throws Resources.NotFoundException if
    // the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
