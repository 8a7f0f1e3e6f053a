/*
 * Binds a large input screen to twenty-four typed child views plus its ConstraintLayout root.
 * These are an EditText, two constraint Groups, a RelativeLayout, six ImageViews, four TextViews
 * and ten LinearLayouts. Only bind() is offered, so the caller inflates the tree and passes in its
 * root. bind() checks every id in alphabetical order of id name and throws on the first one it
 * cannot find. The private constructor then stores all references, which never change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;

public final class TranslateMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputText;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to every view it
   * references. Toggling this one field changes several views at once.
   */
  @NonNull
  public final Group showMenuGroup;

  /**
   * A second Group, distinct from showMenuGroup, so two sets of views can be shown or hidden
   * independently.
   */
  @NonNull
  public final Group showShortcutsGroup;

  /**
   * Held as a RelativeLayout container, while the icon inside it is bound separately as
   * inputWayIcon.
   */
  @NonNull
  public final RelativeLayout inputWays;

  @NonNull
  public final ImageView inputWayIcon;

  @NonNull
  public final ImageView offlineMenuIcon;

  @NonNull
  public final ImageView offlineCloseIcon;

  @NonNull
  public final ImageView offlineOpenIcon;

  @NonNull
  public final ImageView openMenuIcon;

  @NonNull
  public final ImageView sendIcon;

  /**
   * Ten of the fields, from this one on, are LinearLayouts, even though their ids begin with tv_.
   * The declared type, not the id prefix, decides what the lookup casts to.
   */
  @NonNull
  public final LinearLayout docTranslateLayout;

  @NonNull
  public final LinearLayout menuHistoryLayout;

  @NonNull
  public final LinearLayout menuOfflineLayout;

  /**
   * The bound views include TextViews named offlineText and offlineTextLabel, which come from the
   * ids tv_offline and tv_offline_text. Those two ids differ only by a suffix, so check which one
   * is meant when editing.
   */
  @NonNull
  public final TextView offlineText;

  @NonNull
  public final TextView offlineTextLabel;

  @NonNull
  public final LinearLayout phraseBookLayout;

  @NonNull
  public final LinearLayout picTranslateLayout;

  @NonNull
  public final LinearLayout realtimeTranslateLayout;

  @NonNull
  public final LinearLayout shortcutsHistoryLayout;

  @NonNull
  public final LinearLayout shortcutsOfflineLayout;

  @NonNull
  public final LinearLayout shortcutsPicLayout;

  @NonNull
  public final LinearLayout takePictureLayout;

  @NonNull
  public final LinearLayout talkTranslateLayout;

  @NonNull
  public final TextView voiceText;

  /**
   * The constructor takes twenty-five positional parameters, many of the same type. Swapping two
   * LinearLayout or ImageView arguments still compiles but silently binds the wrong views.
   */
  private TranslateMainBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputText,
      @NonNull Group showMenuGroup, @NonNull Group showShortcutsGroup,
      @NonNull RelativeLayout inputWays, @NonNull ImageView inputWayIcon,
      @NonNull ImageView offlineMenuIcon, @NonNull ImageView offlineCloseIcon,
      @NonNull ImageView offlineOpenIcon, @NonNull ImageView openMenuIcon,
      @NonNull ImageView sendIcon, @NonNull LinearLayout docTranslateLayout,
      @NonNull LinearLayout menuHistoryLayout, @NonNull LinearLayout menuOfflineLayout,
      @NonNull TextView offlineText, @NonNull TextView offlineTextLabel,
      @NonNull LinearLayout phraseBookLayout, @NonNull LinearLayout picTranslateLayout,
      @NonNull LinearLayout realtimeTranslateLayout,
      @NonNull LinearLayout shortcutsHistoryLayout, @NonNull LinearLayout shortcutsOfflineLayout,
      @NonNull LinearLayout shortcutsPicLayout, @NonNull LinearLayout takePictureLayout,
      @NonNull LinearLayout talkTranslateLayout, @NonNull TextView voiceText) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.showMenuGroup = showMenuGroup;
    this.showShortcutsGroup = showShortcutsGroup;
    this.inputWays = inputWays;
    this.inputWayIcon = inputWayIcon;
    this.offlineMenuIcon = offlineMenuIcon;
    this.offlineCloseIcon = offlineCloseIcon;
    this.offlineOpenIcon = offlineOpenIcon;
    this.openMenuIcon = openMenuIcon;
    this.sendIcon = sendIcon;
    this.docTranslateLayout = docTranslateLayout;
    this.menuHistoryLayout = menuHistoryLayout;
    this.menuOfflineLayout = menuOfflineLayout;
    this.offlineText = offlineText;
    this.offlineTextLabel = offlineTextLabel;
    this.phraseBookLayout = phraseBookLayout;
    this.picTranslateLayout = picTranslateLayout;
    this.realtimeTranslateLayout = realtimeTranslateLayout;
    this.shortcutsHistoryLayout = shortcutsHistoryLayout;
    this.shortcutsOfflineLayout = shortcutsOfflineLayout;
    this.shortcutsPicLayout = shortcutsPicLayout;
    this.takePictureLayout = takePictureLayout;
    this.talkTranslateLayout = talkTranslateLayout;
    this.voiceText = voiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateMainBinding bind(@NonNull View rootView) {
    // id always holds the id being searched. After a break it therefore holds the first id, in
    // alphabetical order, that was missing.
    int id;
    // Lookups run from et_input to tv_voice. For example, if both iv_send and tv_voice are absent,
    // the loop stops at iv_send, and only iv_send appears in the error.
    missingId: {
      id = R.id.et_input;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.gp_show_menu;
      // The lookup is generic, so a Group must actually sit at this id. Any other type throws
      // ClassCastException here rather than reaching the missing-view path.
      Group showMenuGroup = ViewBindings.findChildViewById(rootView, id);
      if (showMenuGroup == null) {
        break missingId;
      }

      id = R.id.gp_show_shortcuts;
      Group showShortcutsGroup = ViewBindings.findChildViewById(rootView, id);
      if (showShortcutsGroup == null) {
        break missingId;
      }

      id = R.id.input_ways;
      RelativeLayout inputWays = ViewBindings.findChildViewById(rootView, id);
      if (inputWays == null) {
        break missingId;
      }

      id = R.id.iv_input_way;
      ImageView inputWayIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputWayIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu_offline;
      ImageView offlineMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_offline_close;
      ImageView offlineCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_offline_open;
      ImageView offlineOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineOpenIcon == null) {
        break missingId;
      }

      id = R.id.iv_open_menu;
      ImageView openMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (openMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.tv_doc_translate;
      // An id with a tv_ prefix is assigned to a LinearLayout. If the layout puts a TextView at
      // this id, the cast fails with ClassCastException, not the missing-view
      // NullPointerException.
      LinearLayout docTranslateLayout = ViewBindings.findChildViewById(rootView, id);
      if (docTranslateLayout == null) {
        break missingId;
      }

      id = R.id.tv_menu_history;
      LinearLayout menuHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuHistoryLayout == null) {
        break missingId;
      }

      id = R.id.tv_menu_offline;
      LinearLayout menuOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuOfflineLayout == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.tv_offline_text;
      TextView offlineTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (offlineTextLabel == null) {
        break missingId;
      }

      id = R.id.tv_phrase_book;
      LinearLayout phraseBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (phraseBookLayout == null) {
        break missingId;
      }

      id = R.id.tv_pic_translate;
      LinearLayout picTranslateLayout = ViewBindings.findChildViewById(rootView, id);
      if (picTranslateLayout == null) {
        break missingId;
      }

      id = R.id.tv_realtime_translate;
      LinearLayout realtimeTranslateLayout = ViewBindings.findChildViewById(rootView, id);
      if (realtimeTranslateLayout == null) {
        break missingId;
      }

      id = R.id.tv_shortcuts_history;
      LinearLayout shortcutsHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsHistoryLayout == null) {
        break missingId;
      }

      id = R.id.tv_shortcuts_offline;
      LinearLayout shortcutsOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsOfflineLayout == null) {
        break missingId;
      }

      id = R.id.tv_shortcuts_pic;
      LinearLayout shortcutsPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsPicLayout == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      LinearLayout takePictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePictureLayout == null) {
        break missingId;
      }

      id = R.id.tv_talk_translate;
      LinearLayout talkTranslateLayout = ViewBindings.findChildViewById(rootView, id);
      if (talkTranslateLayout == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. Argument order must match the
      // constructor, and the root cast throws ClassCastException if the view given to bind() is
      // not a ConstraintLayout.
      return new TranslateMainBinding((ConstraintLayout) rootView, inputText, showMenuGroup,
          showShortcutsGroup, inputWays, inputWayIcon, offlineMenuIcon, offlineCloseIcon,
          offlineOpenIcon, openMenuIcon, sendIcon, docTranslateLayout, menuHistoryLayout,
          menuOfflineLayout, offlineText, offlineTextLabel, phraseBookLayout, picTranslateLayout,
          realtimeTranslateLayout, shortcutsHistoryLayout, shortcutsOfflineLayout,
          shortcutsPicLayout, takePictureLayout, talkTranslateLayout, voiceText);
    }
    // getResourceName expands the failing id into a full name such as "<package>:id/tv_voice". The
    // exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
