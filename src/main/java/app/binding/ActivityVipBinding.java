/*
 * Binds the activity_vip layout. inflate builds the tree and bind finds three child views by id,
 * back, find_account and fragment_container, in that order. It stores them with the root in final
 * fields. A binding is returned only when all three are found; otherwise bind throws, naming the
 * first missing id.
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
import androidx.fragment.app.FragmentContainerView;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under id back, so the field name differs from the id.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView findAccount;

  /**
   * Typed FragmentContainerView, so the fragment_container view must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView findAccount, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.findAccount = findAccount;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, when given, only supplies LayoutParams; the
    // addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // If back is found but find_account is not, the break leaves id at R.id.find_account, and the
    // fragment_container lookup never runs.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.find_account;
      TextView findAccount = ViewBindings.findChildViewById(rootView, id);
      if (findAccount == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityVipBinding((ConstraintLayout) rootView, backButton, findAccount,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
