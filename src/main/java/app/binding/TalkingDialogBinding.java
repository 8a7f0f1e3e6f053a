/*
 * Binds the dialog_talking layout to typed fields. The layout is a ConstraintLayout with a mic
 * image, two text views, a background view and a custom SoundWaveView. inflate creates the tree
 * and calls bind, which resolves the five ids in a fixed order and throws naming the first absent
 * one. A returned binding therefore always holds five non-null views.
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

import com.bxg.goldtrans.k1.R;
import com.tools.app.v7ui.view.SoundWaveView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TalkingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView micIcon;

  /**
   * Bound from R.id.textView4. The field name and the id differ, so search the layout by id, not
   * by field name.
   */
  @NonNull
  public final TextView primaryText;

  /**
   * Bound from R.id.textView5, the lookup made right after primaryText.
   */
  @NonNull
  public final TextView secondaryText;

  /**
   * Found under R.id.view_taking_bg and kept as plain View, since bind applies no cast to it.
   */
  @NonNull
  public final View takingBackground;

  @NonNull
  public final SoundWaveView soundWave;

  private TalkingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView micIcon,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull View takingBackground,
      @NonNull SoundWaveView soundWave) {
    this.rootView = rootView;
    this.micIcon = micIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.takingBackground = takingBackground;
    this.soundWave = soundWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the dialog root for bind's ConstraintLayout cast. A given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_talking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_mic;
      ImageView micIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.view_taking_bg;
      View takingBackground = ViewBindings.findChildViewById(rootView, id);
      if (takingBackground == null) {
        break missingId;
      }

      id = R.id.wave;
      // SoundWaveView is an app class. The cast succeeds only if the layout uses that class, or a
      // subclass, for R.id.wave.
      SoundWaveView soundWave = (SoundWaveView) ViewBindings.findChildViewById(rootView, id);
      if (soundWave == null) {
        break missingId;
      }

      return new TalkingDialogBinding((ConstraintLayout) rootView, micIcon, primaryText,
          secondaryText, takingBackground, soundWave);
    }
    // Reached with id set to the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
