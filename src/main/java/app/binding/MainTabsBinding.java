/*
 * Binds the main tabbed screen layout, exposing the fragment container and the tab row as typed
 * fields. inflate creates the layout and passes its root to bind. bind finds both children, casts
 * the root to ConstraintLayout and builds the instance, or throws naming the first child it could
 * not find. Both fields are set once and stay fixed for the life of the binding.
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

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitSystemWindowFrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout tabLayout;

  private MainTabsBinding(@NonNull ConstraintLayout rootView,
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
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added to parent after
    // inflation, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // fragment_container is checked before tab_layout, so if both are absent only
    // fragment_container is named in the exception.
    missingId: {
      id = R.id.fragment_container;
      FitSystemWindowFrameLayout fragmentContainer =
          (FitSystemWindowFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new MainTabsBinding((ConstraintLayout) rootView, fragmentContainer, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
