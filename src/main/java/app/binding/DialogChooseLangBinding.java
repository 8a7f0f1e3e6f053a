/*
 * Gathers the views of the language chooser dialog layout into typed fields held by one object.
 * inflate builds R.layout.dialog_choose_lang and passes the root to bind. bind looks up thirteen
 * ids in order and throws on the first one it cannot find, so each field of a returned binding is
 * set. Besides ordinary views, some fields are ConstraintLayout helpers that take part in layout
 * without being drawn.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.tools.app.ui.view.SideIndexBar;

public final class DialogChooseLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is not drawn. It positions itself from the views
   * it references, so other views can constrain to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final ImageView fromArrow;

  @NonNull
  public final TextView fromLang;

  /**
   * A Group is not drawn either. Setting its visibility changes the visibility of every view it
   * references, so code should toggle the group rather than those views one by one.
   */
  @NonNull
  public final Group langBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView select;

  @NonNull
  public final SideIndexBar side;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toArrow;

  @NonNull
  public final TextView toLang;

  /**
   * Only bind calls this, after each argument has been found, so no field is ever null.
   */
  private DialogChooseLangBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView close, @NonNull ImageView exchange, @NonNull ImageView fromArrow,
      @NonNull TextView fromLang, @NonNull Group langBar, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchInput, @NonNull TextView select, @NonNull SideIndexBar side,
      @NonNull TextView title, @NonNull ImageView toArrow, @NonNull TextView toLang) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.close = close;
    this.exchange = exchange;
    this.fromArrow = fromArrow;
    this.fromLang = fromLang;
    this.langBar = langBar;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.select = select;
    this.side = side;
    this.title = title;
    this.toArrow = toArrow;
    this.toLang = toLang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLangBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself; the parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_choose_lang, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLangBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can name the id that broke out.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first missing view. If one is missing,
      // the views after it are never looked up.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      id = R.id.lang_bar;
      Group langBar = (Group) ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.side;
      SideIndexBar side = (SideIndexBar) ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The root cast requires the layout's top-level view to be a ConstraintLayout; otherwise it
      // throws ClassCastException.
      return new DialogChooseLangBinding((ConstraintLayout) rootView, barrier, close, exchange,
          fromArrow, fromLang, langBar, recyclerView, searchInput, select, side, title, toArrow,
          toLang);
    }
    // getResourceName gives the id as package:id/entry. For example, the name ends in
    // id/search_input when the search box is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
