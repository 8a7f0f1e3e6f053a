/*
 * Holds a flat table of named int constants, one per string entry, and nothing else: no method
 * reads, changes or combines them, and other code uses an entry only by naming its field. Field
 * names run in ASCII order and the values strictly increase with them, so no two fields share a
 * value. Every field is static, final and set from a literal, which makes each a compile-time
 * constant. Java copies such a value into each class that uses it rather than reading it here at
 * run time, and it may also appear as a switch case label.
 */
package com.tools.app.base;

/**
 * All strings used in library.
 */
public final class R$string {
  /**
   * The private constructor and the final class modifier together mean the class can be neither
   * instantiated nor subclassed. It serves only as a namespace for its static fields, so an
   * instance member added here could never be reached through an object.
   */
  private R$string() {
  }

  /**
   * Because Java copies compile-time constants into the classes that use them, a changed value
   * here reaches a caller only once that caller is compiled again. A caller that is not compiled
   * again keeps the old number, which then no longer matches this table.
   */
  public static final int abc_action_bar_home_description = 2131820555;

  /**
   * The abc_ fields form one unbroken run: the first is 2131820555 and each following abc_ field
   * adds one, ending at 2131820581 for abc_toolbar_collapse_description, 27 fields in all. Within
   * this run a value equals 2131820555 plus the field's position counted from zero. That holds
   * only here and not across the whole table.
   */
  public static final int abc_action_bar_up_description = 2131820556;

  public static final int abc_action_menu_overflow_description = 2131820557;

  public static final int abc_action_mode_done = 2131820558;

  public static final int abc_activity_chooser_view_see_all = 2131820559;

  public static final int abc_activitychooserview_choose_application = 2131820560;

  public static final int abc_capital_off = 2131820561;

  public static final int abc_capital_on = 2131820562;

  public static final int abc_menu_alt_shortcut_label = 2131820563;

  public static final int abc_menu_ctrl_shortcut_label = 2131820564;

  public static final int abc_menu_delete_shortcut_label = 2131820565;

  public static final int abc_menu_enter_shortcut_label = 2131820566;

  public static final int abc_menu_function_shortcut_label = 2131820567;

  public static final int abc_menu_meta_shortcut_label = 2131820568;

  public static final int abc_menu_shift_shortcut_label = 2131820569;

  public static final int abc_menu_space_shortcut_label = 2131820570;

  public static final int abc_menu_sym_shortcut_label = 2131820571;

  public static final int abc_prepend_shortcut_label = 2131820572;

  public static final int abc_search_hint = 2131820573;

  public static final int abc_searchview_description_clear = 2131820574;

  public static final int abc_searchview_description_query = 2131820575;

  public static final int abc_searchview_description_search = 2131820576;

  public static final int abc_searchview_description_submit = 2131820577;

  public static final int abc_searchview_description_voice = 2131820578;

  public static final int abc_shareactionprovider_share_with = 2131820579;

  public static final int abc_shareactionprovider_share_with_application = 2131820580;

  public static final int abc_toolbar_collapse_description = 2131820581;

  /**
   * The values jump here: abc_toolbar_collapse_description is 2131820581 while androidx_startup is
   * 2131820669, a step of 88. No field's value can therefore be computed by adding an offset to
   * another field outside a run checked by hand.
   */
  public static final int androidx_startup = 2131820669;

  /**
   * app_name is 2131820671, two above androidx_startup, and appbar_scrolling_view_behavior jumps
   * to 2131820682. So even fields whose names sort next to each other can differ by more than one.
   */
  public static final int app_name = 2131820671;

  public static final int appbar_scrolling_view_behavior = 2131820682;

  public static final int bottom_sheet_behavior = 2131820695;

  public static final int bottomsheet_action_collapse = 2131820696;

  public static final int bottomsheet_action_expand = 2131820697;

  public static final int bottomsheet_action_expand_halfway = 2131820698;

  public static final int bottomsheet_drag_handle_clicked = 2131820699;

  public static final int bottomsheet_drag_handle_content_description = 2131820700;

  public static final int call_notification_answer_action = 2131820701;

  public static final int call_notification_answer_video_action = 2131820702;

  public static final int call_notification_decline_action = 2131820703;

  public static final int call_notification_hang_up_action = 2131820704;

  public static final int call_notification_incoming_text = 2131820705;

  public static final int call_notification_ongoing_text = 2131820706;

  public static final int call_notification_screening_text = 2131820707;

  /**
   * cancel shares no prefix with its neighbours, like ok, loading and go_to_setting, yet it still
   * sits where its name falls in sorted order. That slot lies between
   * call_notification_screening_text (2131820707) and character_counter_content_description
   * (2131820721), and its value falls between theirs.
   */
  public static final int cancel = 2131820716;

  public static final int character_counter_content_description = 2131820721;

  public static final int character_counter_overflowed_content_description = 2131820722;

  public static final int character_counter_pattern = 2131820723;

  public static final int clear_text_end_icon_content_description = 2131820734;

  public static final int dest_title = 2131820787;

  /**
   * The three empty_ fields take consecutive values 2131820822 to 2131820824. error_a11y_label
   * then skips one to 2131820826.
   */
  public static final int empty_no_data_tips = 2131820822;

  public static final int empty_no_net_button = 2131820823;

  public static final int empty_no_net_tips = 2131820824;

  public static final int error_a11y_label = 2131820826;

  public static final int error_icon_content_description = 2131820827;

  public static final int exposed_dropdown_menu_content_description = 2131820832;

  public static final int fab_transformation_scrim_behavior = 2131820833;

  public static final int fab_transformation_sheet_behavior = 2131820834;

  public static final int go_to_setting = 2131820854;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820855;

  public static final int icon_content_description = 2131820911;

  public static final int item_view_role_description = 2131820918;

  public static final int loading = 2131820922;

  /**
   * m3_ names sort before material_ names because the digit 3 has a lower character code than the
   * letter a. That is why the m3_ run, 2131820930 to 2131820945, ends just below
   * material_clock_display_divider at 2131820946.
   */
  public static final int m3_exceed_max_badge_text_suffix = 2131820930;

  public static final int m3_ref_typeface_brand_medium = 2131820931;

  public static final int m3_ref_typeface_brand_regular = 2131820932;

  public static final int m3_ref_typeface_plain_medium = 2131820933;

  public static final int m3_ref_typeface_plain_regular = 2131820934;

  public static final int m3_sys_motion_easing_emphasized = 2131820935;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131820936;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131820937;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131820938;

  public static final int m3_sys_motion_easing_legacy = 2131820939;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131820940;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131820941;

  public static final int m3_sys_motion_easing_linear = 2131820942;

  public static final int m3_sys_motion_easing_standard = 2131820943;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131820944;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131820945;

  public static final int material_clock_display_divider = 2131820946;

  public static final int material_clock_toggle_content_description = 2131820947;

  public static final int material_hour_24h_suffix = 2131820948;

  public static final int material_hour_selection = 2131820949;

  public static final int material_hour_suffix = 2131820950;

  public static final int material_minute_selection = 2131820951;

  public static final int material_minute_suffix = 2131820952;

  public static final int material_motion_easing_accelerated = 2131820953;

  public static final int material_motion_easing_decelerated = 2131820954;

  public static final int material_motion_easing_emphasized = 2131820955;

  public static final int material_motion_easing_linear = 2131820956;

  public static final int material_motion_easing_standard = 2131820957;

  public static final int material_slider_range_end = 2131820958;

  public static final int material_slider_range_start = 2131820959;

  public static final int material_slider_value = 2131820960;

  public static final int material_timepicker_am = 2131820961;

  public static final int material_timepicker_clock_mode_description = 2131820962;

  public static final int material_timepicker_hour = 2131820963;

  public static final int material_timepicker_minute = 2131820964;

  public static final int material_timepicker_pm = 2131820965;

  public static final int material_timepicker_select_time = 2131820966;

  public static final int material_timepicker_text_input_mode_description = 2131820967;

  /**
   * The value steps from 2131820967 on the last material_ field to 2131820970 here. From this
   * field through mtrl_timepicker_confirm at 2131821031, each field adds exactly one, 62 fields
   * with none skipped.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820970;

  public static final int mtrl_checkbox_button_icon_path_checked = 2131820971;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2131820972;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131820973;

  public static final int mtrl_checkbox_button_icon_path_name = 2131820974;

  public static final int mtrl_checkbox_button_path_checked = 2131820975;

  public static final int mtrl_checkbox_button_path_group_name = 2131820976;

  public static final int mtrl_checkbox_button_path_name = 2131820977;

  public static final int mtrl_checkbox_button_path_unchecked = 2131820978;

  public static final int mtrl_checkbox_state_description_checked = 2131820979;

  public static final int mtrl_checkbox_state_description_indeterminate = 2131820980;

  public static final int mtrl_checkbox_state_description_unchecked = 2131820981;

  public static final int mtrl_chip_close_icon_content_description = 2131820982;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131820983;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820984;

  public static final int mtrl_picker_a11y_next_month = 2131820985;

  public static final int mtrl_picker_a11y_prev_month = 2131820986;

  public static final int mtrl_picker_announce_current_range_selection = 2131820987;

  public static final int mtrl_picker_announce_current_selection = 2131820988;

  public static final int mtrl_picker_announce_current_selection_none = 2131820989;

  public static final int mtrl_picker_cancel = 2131820990;

  public static final int mtrl_picker_confirm = 2131820991;

  public static final int mtrl_picker_date_header_selected = 2131820992;

  public static final int mtrl_picker_date_header_title = 2131820993;

  public static final int mtrl_picker_date_header_unselected = 2131820994;

  public static final int mtrl_picker_day_of_week_column_header = 2131820995;

  public static final int mtrl_picker_end_date_description = 2131820996;

  public static final int mtrl_picker_invalid_format = 2131820997;

  public static final int mtrl_picker_invalid_format_example = 2131820998;

  public static final int mtrl_picker_invalid_format_use = 2131820999;

  public static final int mtrl_picker_invalid_range = 2131821000;

  public static final int mtrl_picker_navigate_to_current_year_description = 2131821001;

  public static final int mtrl_picker_navigate_to_year_description = 2131821002;

  public static final int mtrl_picker_out_of_range = 2131821003;

  public static final int mtrl_picker_range_header_only_end_selected = 2131821004;

  public static final int mtrl_picker_range_header_only_start_selected = 2131821005;

  public static final int mtrl_picker_range_header_selected = 2131821006;

  public static final int mtrl_picker_range_header_title = 2131821007;

  public static final int mtrl_picker_range_header_unselected = 2131821008;

  public static final int mtrl_picker_save = 2131821009;

  public static final int mtrl_picker_start_date_description = 2131821010;

  public static final int mtrl_picker_text_input_date_hint = 2131821011;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821012;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821013;

  public static final int mtrl_picker_text_input_day_abbr = 2131821014;

  public static final int mtrl_picker_text_input_month_abbr = 2131821015;

  public static final int mtrl_picker_text_input_year_abbr = 2131821016;

  public static final int mtrl_picker_today_description = 2131821017;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821018;

  public static final int mtrl_picker_toggle_to_day_selection = 2131821019;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821020;

  public static final int mtrl_picker_toggle_to_year_selection = 2131821021;

  public static final int mtrl_switch_thumb_group_name = 2131821022;

  public static final int mtrl_switch_thumb_path_checked = 2131821023;

  public static final int mtrl_switch_thumb_path_morphing = 2131821024;

  public static final int mtrl_switch_thumb_path_name = 2131821025;

  public static final int mtrl_switch_thumb_path_pressed = 2131821026;

  public static final int mtrl_switch_thumb_path_unchecked = 2131821027;

  public static final int mtrl_switch_track_decoration_path = 2131821028;

  public static final int mtrl_switch_track_path = 2131821029;

  public static final int mtrl_timepicker_cancel = 2131821030;

  public static final int mtrl_timepicker_confirm = 2131821031;

  public static final int nav_app_bar_navigate_up_description = 2131821038;

  public static final int nav_app_bar_open_drawer_description = 2131821039;

  /**
   * ok is 2131821061, which is 22 above nav_app_bar_open_drawer_description at 2131821039. This is
   * another place where fields next to each other in the listing hold values far apart.
   */
  public static final int ok = 2131821061;

  public static final int password_toggle_content_description = 2131821064;

  /**
   * Names with a shared prefix sort shortest first. path_password_eye therefore precedes
   * path_password_eye_mask_strike_through, which precedes path_password_eye_mask_visible.
   * path_password_strike_through comes last because s sorts after e.
   */
  public static final int path_password_eye = 2131821065;

  public static final int path_password_eye_mask_strike_through = 2131821066;

  public static final int path_password_eye_mask_visible = 2131821067;

  public static final int path_password_strike_through = 2131821068;

  /**
   * permission_apply_audio (2131821149) and permission_to_settings (2131821154) are neighbours in
   * the listing yet differ by 5. please_allow_audio_record_permission (2131821173) and
   * plz_grant_storage (2131821177) differ by 4.
   */
  public static final int permission_apply_audio = 2131821149;

  public static final int permission_to_settings = 2131821154;

  public static final int please_allow_audio_record_permission = 2131821173;

  public static final int plz_grant_storage = 2131821177;

  /**
   * The searchbar_ and searchview_ fields follow search_menu_title because the underscore (code
   * 95) sorts before any lowercase letter. This gives the run 2131821228 to 2131821231.
   */
  public static final int search_menu_title = 2131821228;

  public static final int searchbar_scrolling_view_behavior = 2131821229;

  public static final int searchview_clear_text_content_description = 2131821230;

  public static final int searchview_navigation_content_description = 2131821231;

  public static final int side_sheet_accessibility_pane_title = 2131821237;

  public static final int side_sheet_behavior = 2131821238;

  /**
   * The srl_ fields form one unbroken run of seventeen values, from srl_component_falsify at
   * 2131821256 to srl_header_update at 2131821272. Footer names precede header names because f
   * sorts before h.
   */
  public static final int srl_component_falsify = 2131821256;

  public static final int srl_content_empty = 2131821257;

  public static final int srl_footer_failed = 2131821258;

  public static final int srl_footer_finish = 2131821259;

  public static final int srl_footer_loading = 2131821260;

  public static final int srl_footer_nothing = 2131821261;

  public static final int srl_footer_pulling = 2131821262;

  public static final int srl_footer_refreshing = 2131821263;

  public static final int srl_footer_release = 2131821264;

  public static final int srl_header_failed = 2131821265;

  public static final int srl_header_finish = 2131821266;

  public static final int srl_header_loading = 2131821267;

  public static final int srl_header_pulling = 2131821268;

  public static final int srl_header_refreshing = 2131821269;

  public static final int srl_header_release = 2131821270;

  public static final int srl_header_secondary = 2131821271;

  public static final int srl_header_update = 2131821272;

  /**
   * status_bar_notification_info_overflow is 2131821276, four above srl_header_update.
   * tap_to_retry then jumps 41 to 2131821317.
   */
  public static final int status_bar_notification_info_overflow = 2131821276;

  public static final int tap_to_retry = 2131821317;

  public static final int tip_title = 2131821321;

  /**
   * warm_tip_title holds both the last name in sort order and the largest value, 2131821405. That
   * is 84 above tip_title at 2131821321.
   */
  public static final int warm_tip_title = 2131821405;
}
