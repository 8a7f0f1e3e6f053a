/*
 * Gives typed, non-null references to the nine child views of the fragment_chat_v7_left_right
 * layout and to its ConstraintLayout root. inflate builds the view tree from that layout and
 * passes its root to bind. bind finds each child by id in a fixed order, then either returns a
 * filled binding or throws a NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to get an instance. bind calls it only after
 * every lookup has succeeded, so each final field below is non-null for the binding's whole life.
 */
public final class ChatLeftRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton en;

  @NonNull
  public final LinearLayout enMic;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivSwitchState;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialButton zh;

  @NonNull
  public final LinearLayout zhMic;

  private ChatLeftRightBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton en,
      @NonNull LinearLayout enMic, @NonNull Guideline guideline, @NonNull ImageView ivSwitchState,
      @NonNull ImageView leftIcon, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MaterialButton zh,
      @NonNull LinearLayout zhMic) {
    this.rootView = rootView;
    this.en = en;
    this.enMic = enMic;
    this.guideline = guideline;
    this.ivSwitchState = ivSwitchState;
    this.leftIcon = leftIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.zh = zh;
    this.zhMic = zhMic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout's own root instead of parent, but still uses
    // parent, when given, to build the root's layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_chat_v7_left_right, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftRightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block past the return, so the code after the block runs
    // only with id set to the first missing view, and later views are not looked up. If en is
    // found but en_mic is not, the error names en_mic.
    missingId: {
      id = R.id.en;
      MaterialButton en = ViewBindings.findChildViewById(rootView, id);
      if (en == null) {
        break missingId;
      }

      id = R.id.en_mic;
      LinearLayout enMic = ViewBindings.findChildViewById(rootView, id);
      if (enMic == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_switch_state;
      ImageView ivSwitchState = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchState == null) {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.zh;
      MaterialButton zh = ViewBindings.findChildViewById(rootView, id);
      if (zh == null) {
        break missingId;
      }

      id = R.id.zh_mic;
      LinearLayout zhMic = ViewBindings.findChildViewById(rootView, id);
      if (zhMic == null) {
        break missingId;
      }

      // bind requires a ConstraintLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new ChatLeftRightBinding((ConstraintLayout) rootView, en, enMic, guideline,
          ivSwitchState, leftIcon, recyclerView, refreshLayout, zh, zhMic);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example ending in id/en_mic, rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
