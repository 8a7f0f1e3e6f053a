/*
 * Binds the two child views of R.layout.fragment_main6, a FitSystemWindowFrameLayout container and
 * a LinearLayout with id tab_layout, under a ConstraintLayout root. inflate creates the tree and
 * hands it to bind. bind finds fragment_container and then tab_layout, and throws
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.tools.app.ui.view.FitSystemWindowFrameLayout;

public final class FragmentMain6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitSystemWindowFrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Private, and bind is its only caller, so both fields are always non-null.
   */
  private FragmentMain6Binding(@NonNull ConstraintLayout rootView,
      @NonNull FitSystemWindowFrameLayout fragmentContainer, @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root, not the parent; the parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_main6, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      // The match is not type-checked. A view with this id of another class makes the cast throw
      // ClassCastException.
      FitSystemWindowFrameLayout fragmentContainer = (FitSystemWindowFrameLayout) ViewBindings
          .findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentMain6Binding((ConstraintLayout) rootView, fragmentContainer, tabLayout);
    }
    // id still holds the failing lookup, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
