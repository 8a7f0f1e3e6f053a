/*
 * Binds the fragment_main layout to nineteen typed fields. These cover the camera, voice and more
 * buttons, the input and translated texts, language and voice bars, a RecyclerView, an offline
 * section with its own ConstraintLayout, switch and texts, a panel and a Group. inflate builds the
 * tree and passes its root to bind, which looks up every child in a fixed order and throws on the
 * first one absent. Only a complete set reaches the private constructor, and because the fields
 * are public and final, callers read them directly once bind returns.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tools.app.ui.view.LangBar;
import com.tools.app.ui.view.VoiceBar;

public final class MainFragmentBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cameraButton;

  @NonNull
  public final ImageView cameraBadge;

  @NonNull
  public final ImageView clearButton;

  /**
   * A ConstraintLayout Group helper refers to other views by id instead of holding them as
   * children, yet bind checks for it like any other child.
   */
  @NonNull
  public final Group funcGroup;

  @NonNull
  public final EditText inputText;

  /**
   * bind assigns the looked-up view to this LangBar type, so a view of another class under
   * R.id.lang_bar fails there with a ClassCastException.
   */
  @NonNull
  public final LangBar langBar;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final TextView offlineDownload;

  @NonNull
  public final ImageView offlineIcon;

  /**
   * offlineLayout and panel are ConstraintLayouts nested below the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout offlineLayout;

  @NonNull
  public final SwitchMaterial offlineSwitch;

  @NonNull
  public final TextView offlineTitle;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView translateText;

  @NonNull
  public final MaterialButton voiceButton;

  @NonNull
  public final VoiceBar voiceBar;

  /**
   * Private, so instances come only from bind. Several parameters share a type (TextView,
   * ImageView, MaterialButton), so a swapped argument at the call in bind would still compile;
   * keep this order and that call in step.
   */
  private MainFragmentBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cameraButton, @NonNull ImageView cameraBadge,
      @NonNull ImageView clearButton, @NonNull Group funcGroup, @NonNull EditText inputText,
      @NonNull LangBar langBar, @NonNull MaterialButton moreButton,
      @NonNull TextView offlineDownload, @NonNull ImageView offlineIcon,
      @NonNull ConstraintLayout offlineLayout, @NonNull SwitchMaterial offlineSwitch,
      @NonNull TextView offlineTitle, @NonNull ConstraintLayout panel,
      @NonNull RecyclerView recyclerView, @NonNull ImageView settingIcon,
      @NonNull TextView titleText, @NonNull TextView translateText,
      @NonNull MaterialButton voiceButton, @NonNull VoiceBar voiceBar) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cameraBadge = cameraBadge;
    this.clearButton = clearButton;
    this.funcGroup = funcGroup;
    this.inputText = inputText;
    this.langBar = langBar;
    this.moreButton = moreButton;
    this.offlineDownload = offlineDownload;
    this.offlineIcon = offlineIcon;
    this.offlineLayout = offlineLayout;
    this.offlineSwitch = offlineSwitch;
    this.offlineTitle = offlineTitle;
    this.panel = panel;
    this.recyclerView = recyclerView;
    this.settingIcon = settingIcon;
    this.titleText = titleText;
    this.translateText = translateText;
    this.voiceButton = voiceButton;
    this.voiceBar = voiceBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the layout's own root rather than the
    // parent. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each step assigns id before searching, so whichever lookup breaks out leaves its own id in
    // the variable for the message below.
    missingId: {
      id = R.id.camera;
      MaterialButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.camera_badge;
      ImageView cameraBadge = ViewBindings.findChildViewById(rootView, id);
      if (cameraBadge == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.func_group;
      // A Group is found like any view; a different view class under R.id.func_group fails at this
      // assignment.
      Group funcGroup = ViewBindings.findChildViewById(rootView, id);
      if (funcGroup == null) {
        break missingId;
      }

      id = R.id.input;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.offline_download;
      TextView offlineDownload = ViewBindings.findChildViewById(rootView, id);
      if (offlineDownload == null) {
        break missingId;
      }

      id = R.id.offline_icon;
      ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      ConstraintLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.offline_switch;
      SwitchMaterial offlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offlineSwitch == null) {
        break missingId;
      }

      id = R.id.offline_title;
      TextView offlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineTitle == null) {
        break missingId;
      }

      id = R.id.panel;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      // The title id is read from the com.mobile.auth R class rather than the app's R, so the
      // matching view must carry that id value.
      id = com.mobile.auth.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      id = R.id.voice;
      MaterialButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.voice_bar;
      // VoiceBar is the last lookup; reaching it means the eighteen earlier views were all found.
      VoiceBar voiceBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new MainFragmentBinding2((ConstraintLayout) rootView, cameraButton, cameraBadge,
          clearButton, funcGroup, inputText, langBar, moreButton, offlineDownload, offlineIcon,
          offlineLayout, offlineSwitch, offlineTitle, panel, recyclerView, settingIcon, titleText,
          translateText, voiceButton, voiceBar);
    }
    // getResourceName turns the numeric id into its resource name. If voice_bar were the only view
    // missing, all earlier lookups pass and the message ends in id/voice_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
