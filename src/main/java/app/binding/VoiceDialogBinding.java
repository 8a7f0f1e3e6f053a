/*
 * Wraps the seven required views of the dialog_voice layout under a ConstraintLayout root: close
 * and keyboard icons, a main MaterialButton, status and title texts, a SoundWaveView and a Layer.
 * The one-argument inflate forwards with no parent. The three-argument inflate inflates the layout
 * and delegates to bind. bind finds each child in a fixed order and throws, naming the first one
 * missing, or else builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.tools.app.ui.view.SoundWaveView;

public final class VoiceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView keyboardIcon;

  @NonNull
  public final MaterialButton mainButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final SoundWaveView waveView;

  /**
   * Layer is a ConstraintLayout helper that references other views rather than containing them.
   * bind still requires it under the root.
   */
  @NonNull
  public final Layer waveLayer;

  private VoiceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView keyboardIcon, @NonNull MaterialButton mainButton,
      @NonNull TextView status, @NonNull TextView title, @NonNull SoundWaveView waveView,
      @NonNull Layer waveLayer) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.keyboardIcon = keyboardIcon;
    this.mainButton = mainButton;
    this.status = status;
    this.title = title;
    this.waveView = waveView;
    this.waveLayer = waveLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container layout params are applied, and attachToParent false keeps
    // addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is left to addView. This keeps the
    // returned view the dialog's own root, as bind needs.
    View root = inflater.inflate(R.layout.dialog_voice, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing view. For example,
      // if close exists but keyboard does not, the message names keyboard.
      id = R.id.close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ImageView keyboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIcon == null) {
        break missingId;
      }

      id = R.id.main_btn;
      MaterialButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, but the view must still be a
      // TextView under this root.
      id = com.mobile.auth.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wave;
      // SoundWaveView is a custom class, so a different widget at this id fails with a
      // ClassCastException rather than the missing-view exception.
      SoundWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.wave_layer;
      Layer waveLayer = ViewBindings.findChildViewById(rootView, id);
      if (waveLayer == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout.
      return new VoiceDialogBinding((ConstraintLayout) rootView, closeIcon, keyboardIcon,
          mainButton, status, title, waveView, waveLayer);
    }
    // Reached only through a break. The numeric id becomes its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
