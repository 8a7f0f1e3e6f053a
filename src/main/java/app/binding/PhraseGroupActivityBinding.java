/*
 * Gives typed access to the seven child views of activity_phrase_group plus its root
 * ConstraintLayout. Both inflate overloads create the tree and hand the root to bind. bind
 * resolves the children in declaration order and stops at the first id it cannot find, throwing
 * with that id's resource name. A holder is returned only when every child exists, so callers can
 * use any public field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bxg.goldtrans.k1.R;
import com.tools.app.view.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhraseGroupActivityBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookClose;

  @NonNull
  public final ImageView bookCreate;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ImageView createFolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TitleBar topBar;

  /**
   * Private, so bind is the only creator and only after all seven lookups succeed.
   */
  private PhraseGroupActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookClose, @NonNull ImageView bookCreate, @NonNull TextView bookTitle,
      @NonNull ImageView createFolder, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout top, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.bookClose = bookClose;
    this.bookCreate = bookCreate;
    this.bookTitle = bookTitle;
    this.createFolder = createFolder;
    this.recyclerView = recyclerView;
    this.top = top;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhraseGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and the XML layout params of its root are not
    // applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhraseGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView step so that inflate and bind run the same way whether
    // or not the caller attaches.
    View root = inflater.inflate(R.layout.activity_phrase_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhraseGroupActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order. If book_close is present but book_create is absent, id is
      // left at R.id.book_create and the remaining five ids are never checked.
      id = R.id.book_close;
      ImageView bookClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookClose == null) {
        break missingId;
      }

      id = R.id.book_create;
      ImageView bookCreate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookCreate == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.create_folder;
      ImageView createFolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (createFolder == null) {
        break missingId;
      }

      // Lookups are limited to views under this rootView, so sharing the recycler_view id name
      // with other layouts is harmless.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id comes from the com.mobile.auth R class; the lookup matches only while that
      // constant equals the id used in activity_phrase_group.
      id = com.mobile.auth.R.id.top;
      ConstraintLayout top = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // TitleBar is an app view class; a view of another type under top_bar throws
      // ClassCastException here instead of breaking out.
      TitleBar topBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast comes only after all children are found, so a non-ConstraintLayout root
      // throws ClassCastException rather than reporting a missing view.
      return new PhraseGroupActivityBinding((ConstraintLayout) rootView, bookClose, bookCreate,
          bookTitle, createFolder, recyclerView, top, topBar);
    }
    // The message carries the full resource name of the missing id, and throwing keeps bind's
    // @NonNull result from being null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
