/*
 * Binds an already inflated voice-input overlay, with a language bar, mask, voice images, tip
 * text, a SoundWaveView and a constraint Layer, to typed fields. There is no inflate; callers pass
 * the root to bind, which resolves eight children by ID and throws naming the first absent one.
 * The root is stored as a plain View with no cast, so any root type is accepted.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.tools.app.ui.view.LangBar;
import com.tools.app.ui.view.SoundWaveView;

public final class VoiceWaveBinding implements ViewBinding {
  /**
   * Kept as View, and getRoot returns it unchanged, so callers needing a specific container type
   * must cast it themselves.
   */
  @NonNull
  private final View rootView;

  /**
   * This LangBar is com.tools.app.ui.view.LangBar, a different class from the v7ui LangBar used in
   * CropPictureBinding.
   */
  @NonNull
  public final LangBar langBar;

  @NonNull
  public final View mask;

  @NonNull
  public final ImageView voiceBg;

  @NonNull
  public final ImageView voiceCancel;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final TextView voiceTip;

  @NonNull
  public final SoundWaveView wave;

  /**
   * A constraintlayout Layer helper, found by ID like any other child.
   */
  @NonNull
  public final Layer waveLayer;

  private VoiceWaveBinding(@NonNull View rootView, @NonNull LangBar langBar,
      @NonNull View mask, @NonNull ImageView voiceBg, @NonNull ImageView voiceCancel,
      @NonNull ImageView voiceIcon, @NonNull TextView voiceTip, @NonNull SoundWaveView wave,
      @NonNull Layer waveLayer) {
    this.rootView = rootView;
    this.langBar = langBar;
    this.mask = mask;
    this.voiceBg = voiceBg;
    this.voiceCancel = voiceCancel;
    this.voiceIcon = voiceIcon;
    this.voiceTip = voiceTip;
    this.wave = wave;
    this.waveLayer = waveLayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceWaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // id tracks each lookup; if lang_bar through voice_tip exist but wave does not, the break
      // leaves id at R.id.wave and the message names id/wave.
      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.voice_bg;
      ImageView voiceBg = ViewBindings.findChildViewById(rootView, id);
      if (voiceBg == null) {
        break missingId;
      }

      id = R.id.voice_cancel;
      ImageView voiceCancel = ViewBindings.findChildViewById(rootView, id);
      if (voiceCancel == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_tip;
      TextView voiceTip = ViewBindings.findChildViewById(rootView, id);
      if (voiceTip == null) {
        break missingId;
      }

      id = R.id.wave;
      SoundWaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      id = R.id.wave_layer;
      Layer waveLayer = ViewBindings.findChildViewById(rootView, id);
      if (waveLayer == null) {
        break missingId;
      }

      // No cast here, so this return succeeds for any root type once all eight children are found.
      return new VoiceWaveBinding(rootView, langBar, mask, voiceBg, voiceCancel, voiceIcon,
          voiceTip, wave, waveLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
