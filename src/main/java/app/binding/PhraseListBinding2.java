/*
 * Binds the phrase list screen: an action button, a clear icon, an empty-state view, a text input,
 * a language bar, close and more icons, a title, a recycler view and one untyped view. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * without attaching, optionally adds the root to the parent, then calls bind. bind resolves all
 * ten children under the root in field order and builds the binding only when every one is
 * present, casting the root to ConstraintLayout. Field names follow their ids, except button,
 * which is found under R.id.btn.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.tools.app.v7ui.view.LangBar;
import com.tools.app.view.EmptyView;

public final class PhraseListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final EditText input;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final ImageView listClose;

  @NonNull
  public final ImageView listMore;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view3;

  private PhraseListBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ImageView clear, @NonNull EmptyView empty, @NonNull EditText input,
      @NonNull LangBar langBar, @NonNull ImageView listClose, @NonNull ImageView listMore,
      @NonNull TextView listTitle, @NonNull RecyclerView recyclerView, @NonNull View view3) {
    this.rootView = rootView;
    this.button = button;
    this.clear = clear;
    this.empty = empty;
    this.input = input;
    this.langBar = langBar;
    this.listClose = listClose;
    this.listMore = listMore;
    this.listTitle = listTitle;
    this.recyclerView = recyclerView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhraseListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach flag mean the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhraseListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phrase_list_v7, parent, false);
    // Adding after inflation keeps the returned root as the layout's own root. A null parent with
    // true here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhraseListBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null breaks out with id still set, so only that one id reaches the exception and
    // the remaining children are not searched.
    missingId: {
      id = R.id.btn;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.empty;
      // EmptyView and LangBar are custom view types. If the view under that id is of another
      // class, the cast throws ClassCastException, not the missing-view error.
      EmptyView empty = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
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

      id = R.id.list_close;
      ImageView listClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listClose == null) {
        break missingId;
      }

      id = R.id.list_more;
      ImageView listMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listMore == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view3;
      // view3 is left as a plain View, so no cast check applies to it.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new PhraseListBinding2((ConstraintLayout) rootView, button, clear, empty, input,
          langBar, listClose, listMore, listTitle, recyclerView, view3);
    }
    // For example, if input is absent, id holds R.id.input here and the message ends with that
    // id's full resource name, of the form package:id/input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
