/*
 * Gives typed access to the 24 child views of a translate-result ConstraintLayout. There is no
 * inflate method: the caller creates the view tree elsewhere and passes its root to bind. bind
 * looks up every child in a fixed order and stops at the first id it cannot find, throwing with
 * that id's resource name; otherwise it builds the holder with every reference set. The public
 * fields are then the only way the holder exposes those views, along with getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TranslateResultBinding2 implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromLabel;

  /**
   * Group is a ConstraintLayout helper; setting its visibility applies to every view it
   * references. The three Group fields therefore switch whole blocks of this layout at once.
   */
  @NonNull
  public final Group recipientVoiceGroup;

  @NonNull
  public final Group senderVoiceGroup;

  @NonNull
  public final Group translateResultGroup;

  @NonNull
  public final ImageView iconState;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView playVoiceIcon;

  /**
   * Lottie views are cast like the others; a view of another class under the lv_trans_load or
   * lv_voice_load id throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView translateLoadAnimation;

  @NonNull
  public final LottieAnimationView voiceLoadAnimation;

  @NonNull
  public final ImageView singleTextCopy;

  @NonNull
  public final ImageView singleTextDelete;

  @NonNull
  public final ImageView singleTextFrame;

  @NonNull
  public final LottieAnimationView singleTextPlay;

  /**
   * A ConstraintLayout nested inside the root, found by its own id and separate from rootView.
   */
  @NonNull
  public final ConstraintLayout successView;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final TextView reloadText;

  @NonNull
  public final TextView translateState;

  @NonNull
  public final TextView voiceState;

  @NonNull
  public final TextView voiceTextSource;

  @NonNull
  public final TextView voiceTextTarget;

  /**
   * Typed only as View because its lookup does no cast, so any view class placed under voice_tip
   * is accepted.
   */
  @NonNull
  public final View voiceTip;

  /**
   * Private, so bind is the only creator; it passes a view only after that view's null check.
   */
  private TranslateResultBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView fromLabel,
      @NonNull Group recipientVoiceGroup, @NonNull Group senderVoiceGroup,
      @NonNull Group translateResultGroup, @NonNull ImageView iconState,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView copyIcon,
      @NonNull ImageView editIcon, @NonNull ImageView playVoiceIcon,
      @NonNull LottieAnimationView translateLoadAnimation,
      @NonNull LottieAnimationView voiceLoadAnimation, @NonNull ImageView singleTextCopy,
      @NonNull ImageView singleTextDelete, @NonNull ImageView singleTextFrame,
      @NonNull LottieAnimationView singleTextPlay, @NonNull ConstraintLayout successView,
      @NonNull TextView toLabel, @NonNull TextView reloadText, @NonNull TextView translateState,
      @NonNull TextView voiceState, @NonNull TextView voiceTextSource,
      @NonNull TextView voiceTextTarget, @NonNull View voiceTip) {
    this.rootView = rootView;
    this.fromLabel = fromLabel;
    this.recipientVoiceGroup = recipientVoiceGroup;
    this.senderVoiceGroup = senderVoiceGroup;
    this.translateResultGroup = translateResultGroup;
    this.iconState = iconState;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.copyIcon = copyIcon;
    this.editIcon = editIcon;
    this.playVoiceIcon = playVoiceIcon;
    this.translateLoadAnimation = translateLoadAnimation;
    this.voiceLoadAnimation = voiceLoadAnimation;
    this.singleTextCopy = singleTextCopy;
    this.singleTextDelete = singleTextDelete;
    this.singleTextFrame = singleTextFrame;
    this.singleTextPlay = singleTextPlay;
    this.successView = successView;
    this.toLabel = toLabel;
    this.reloadText = reloadText;
    this.translateState = translateState;
    this.voiceState = voiceState;
    this.voiceTextSource = voiceTextSource;
    this.voiceTextTarget = voiceTextTarget;
    this.voiceTip = voiceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateResultBinding2 bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Field names need not match ids: from fills fromLabel and iv_copy fills copyIcon. Renaming
      // a field leaves the looked-up id unchanged.
      id = R.id.from;
      TextView fromLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it names the failing view. If from
      // is found but gp_recipient_voice is not, id stays R.id.gp_recipient_voice and the remaining
      // 22 lookups are skipped.
      id = R.id.gp_recipient_voice;
      Group recipientVoiceGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (recipientVoiceGroup == null) {
        break missingId;
      }

      id = R.id.gp_sender_voice;
      Group senderVoiceGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (senderVoiceGroup == null) {
        break missingId;
      }

      id = R.id.gp_translate_result;
      Group translateResultGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (translateResultGroup == null) {
        break missingId;
      }

      id = R.id.icon_state;
      ImageView iconState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconState == null) {
        break missingId;
      }

      // imageView4 and imageView5 keep the same names as their ids.
      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView copyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_voice;
      ImageView playVoiceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playVoiceIcon == null) {
        break missingId;
      }

      id = R.id.lv_trans_load;
      LottieAnimationView translateLoadAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (translateLoadAnimation == null) {
        break missingId;
      }

      id = R.id.lv_voice_load;
      LottieAnimationView voiceLoadAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (voiceLoadAnimation == null) {
        break missingId;
      }

      id = R.id.single_text_copy;
      ImageView singleTextCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextCopy == null) {
        break missingId;
      }

      id = R.id.single_text_del;
      ImageView singleTextDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextDelete == null) {
        break missingId;
      }

      id = R.id.single_text_frame;
      ImageView singleTextFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextFrame == null) {
        break missingId;
      }

      id = R.id.single_text_play;
      // single_text_play is a LottieAnimationView even though its sibling copy, delete and frame
      // views are plain ImageViews; the cast must match the class in the layout.
      LottieAnimationView singleTextPlay = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (singleTextPlay == null) {
        break missingId;
      }

      id = R.id.success_view;
      ConstraintLayout successView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.to;
      TextView toLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView reloadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reloadText == null) {
        break missingId;
      }

      id = R.id.tv_translate_state;
      TextView translateState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (translateState == null) {
        break missingId;
      }

      id = R.id.tv_voice_state;
      TextView voiceState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceState == null) {
        break missingId;
      }

      id = R.id.voice_text_source;
      TextView voiceTextSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceTextSource == null) {
        break missingId;
      }

      id = R.id.voice_text_target;
      TextView voiceTextTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceTextTarget == null) {
        break missingId;
      }

      id = R.id.voice_tip;
      // The only lookup without a cast, so it cannot throw ClassCastException; a null result still
      // breaks out like the rest.
      View voiceTip = ViewBindings.findChildViewById(rootView, id);
      if (voiceTip == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type throws ClassCastException only after all 24
      // children were found.
      return new TranslateResultBinding2((ConstraintLayout) rootView, fromLabel, recipientVoiceGroup, senderVoiceGroup, translateResultGroup, iconState, imageView4, imageView5, copyIcon, editIcon, playVoiceIcon, translateLoadAnimation, voiceLoadAnimation, singleTextCopy, singleTextDelete, singleTextFrame, singleTextPlay, successView, toLabel, reloadText, translateState, voiceState, voiceTextSource, voiceTextTarget, voiceTip);
    }
    // getResourceName gives the package:type/entry name of whichever id was last assigned, and
    // throwing keeps bind's @NonNull result from being null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
