/*
 * Gives the chat screen typed access to ten child views plus the root, so callers avoid repeated
 * id lookups. inflate() builds the view tree from the fragment_chat_v7_top_bottom layout and
 * passes its root to bind(). bind() finds each child by id in a fixed order and throws on the
 * first one that is absent. Every reference is final and set once by the private constructor, so a
 * binding keeps pointing at one tree for its whole life, and a new tree needs a new bind() call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton enButton;

  @NonNull
  public final LinearLayout enMicLayout;

  @NonNull
  public final ImageView switchStateIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayoutTop;

  @NonNull
  public final MaterialButton zhButton;

  @NonNull
  public final LinearLayout zhMicLayout;

  private ChatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton enButton,
      @NonNull LinearLayout enMicLayout, @NonNull ImageView switchStateIcon,
      @NonNull ImageView leftIcon, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SmartRefreshLayout refreshLayoutTop, @NonNull MaterialButton zhButton,
      @NonNull LinearLayout zhMicLayout) {
    this.rootView = rootView;
    this.enButton = enButton;
    this.enMicLayout = enMicLayout;
    this.switchStateIcon = switchStateIcon;
    this.leftIcon = leftIcon;
    this.recyclerView = recyclerView;
    this.recyclerViewTop = recyclerViewTop;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutTop = refreshLayoutTop;
    this.zhButton = zhButton;
    this.zhMicLayout = zhMicLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.fragment_chat_v7_top_bottom, parent, false);
    // Calling inflate() with attachToRoot true would return the parent, not the layout's root, and
    // bind() would then search the wrong view. Adding the view here keeps root as the layout's own
    // top view. A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. When a search returns null, the break
    // leaves id naming that view, and no later lookups run.
    missingId: {
      id = R.id.en;
      MaterialButton enButton = ViewBindings.findChildViewById(rootView, id);
      if (enButton == null) {
        break missingId;
      }

      id = R.id.en_mic;
      LinearLayout enMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (enMicLayout == null) {
        break missingId;
      }

      id = R.id.iv_switch_state;
      ImageView switchStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchStateIcon == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_top;
      RecyclerView recyclerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout_top;
      SmartRefreshLayout refreshLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutTop == null) {
        break missingId;
      }

      id = R.id.zh;
      MaterialButton zhButton = ViewBindings.findChildViewById(rootView, id);
      if (zhButton == null) {
        break missingId;
      }

      id = R.id.zh_mic;
      LinearLayout zhMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhMicLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, and it runs after the child checks, so a missing child is
      // reported before a wrong root type.
      return new ChatLayoutBinding((ConstraintLayout) rootView, enButton, enMicLayout,
          switchStateIcon, leftIcon, recyclerView, recyclerViewTop, refreshLayout, refreshLayoutTop,
          zhButton, zhMicLayout);
    }
    // getResourceName returns the full resource name. For example, if en_mic is the first view
    // missing, the exception reads "Missing required view with ID: <package>:id/en_mic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
