/*
 * Binds the fragment_main7 layout, whose root is a DrawerLayout, to typed fields, including two
 * nested bindings built from child views. bind resolves each child by ID in order. For main_chat
 * and menu, it wraps the found view with ChatItemBinding.bind and MenuBinding.bind, so this object
 * reaches both direct children and the children of those two sections. Any failure, here or inside
 * the nested bind calls, leaves the method by exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;
import com.tools.app.v7ui.view.InputView;
import com.tools.app.v7ui.view.LangBar;

public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final LangBar langBar;

  /**
   * Binding for the main_chat child view, built by ChatItemBinding.bind rather than held as a
   * plain view reference.
   */
  @NonNull
  public final ChatItemBinding mainChat;

  @NonNull
  public final MenuBinding menu;

  private MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout content,
      @NonNull InputView inputView, @NonNull ImageView settings, @NonNull ImageView vip,
      @NonNull LangBar langBar, @NonNull ChatItemBinding mainChat, @NonNull MenuBinding menu) {
    this.rootView = rootView;
    this.content = content;
    this.inputView = inputView;
    this.settings = settings;
    this.vip = vip;
    this.langBar = langBar;
    this.mainChat = mainChat;
    this.menu = menu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.bxg.goldtrans.k1.R, while the unqualified R in this file refers to
    // the imported com.mobile.auth.R.
    View root = inflater.inflate(com.bxg.goldtrans.k1.R.layout.fragment_main7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only content uses the imported R; every other ID below is qualified with
      // com.bxg.goldtrans.k1.R.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.bxg.goldtrans.k1.R.id.inputView;
      InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = com.bxg.goldtrans.k1.R.id.iv_setting;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = com.bxg.goldtrans.k1.R.id.iv_vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = com.bxg.goldtrans.k1.R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = com.bxg.goldtrans.k1.R.id.main_chat;
      View mainChat = ViewBindings.findChildViewById(rootView, id);
      if (mainChat == null) {
        break missingId;
      }
      // The nested bind runs only after main_chat was found. If it throws for its own missing
      // children, that exception propagates unchanged and this method's own message is never
      // produced.
      ChatItemBinding binding_mainChat = ChatItemBinding.bind(mainChat);

      id = com.bxg.goldtrans.k1.R.id.menu;
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      MenuBinding binding_menu = MenuBinding.bind(menu);

      // The root cast assumes a DrawerLayout root; a different root type throws
      // ClassCastException.
      return new MainDrawerBinding((DrawerLayout) rootView, content, inputView, settings, vip,
          langBar, binding_mainChat, binding_menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
