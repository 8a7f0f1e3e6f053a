/*
 * Maps drawable resource names to fixed int identifiers, so other code can pass a number to
 * resource lookups instead of a string. Most fields are compile-time constants set inline, and
 * javac copies those values into any class that reads them. A smaller group is declared blank and
 * assigned in the static initializer, so code that reads one of those loads this class at run time
 * and takes the value from the field. There are no methods and no instance state; the class only
 * holds values.
 */
package com.google.android.material;

/**
 * Final, with a private constructor, so it serves only as a namespace for static int fields and
 * nothing can extend or instantiate it. All values share the same upper sixteen bits, 0x7f07, and
 * no two fields hold the same number. The sequence has gaps, however, and the last group is not
 * sorted. Code must therefore look an identifier up by its field name rather than compute it from
 * a neighbour's value or from its position in the list.
 */
public final class R$drawable {
    /**
     * An inline literal initializer makes this a constant variable under Java rules. Callers
     * compiled against it embed the literal itself, so changing the number here does not reach
     * already compiled callers until they are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070028;
    public static final int abc_action_bar_item_background_material = 0x7f070029;
    public static final int abc_btn_borderless_material = 0x7f07002a;
    public static final int abc_btn_check_material = 0x7f07002b;
    public static final int abc_btn_check_material_anim = 0x7f07002c;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002e;
    public static final int abc_btn_colored_material = 0x7f07002f;
    public static final int abc_btn_default_mtrl_shape = 0x7f070030;
    public static final int abc_btn_radio_material = 0x7f070031;
    public static final int abc_btn_radio_material_anim = 0x7f070032;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070033;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070034;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070035;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070036;
    public static final int abc_cab_background_internal_bg = 0x7f070037;
    public static final int abc_cab_background_top_material = 0x7f070038;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070039;
    public static final int abc_control_background_material = 0x7f07003a;
    public static final int abc_dialog_material_background = 0x7f07003b;
    public static final int abc_edit_text_material = 0x7f07003c;
    public static final int abc_ic_ab_back_material = 0x7f07003d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07003e;
    public static final int abc_ic_clear_material = 0x7f07003f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070040;
    public static final int abc_ic_go_search_api_material = 0x7f070041;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070042;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070043;
    public static final int abc_ic_menu_overflow_material = 0x7f070044;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070045;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070046;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070047;
    public static final int abc_ic_search_api_material = 0x7f070048;
    public static final int abc_ic_voice_search_api_material = 0x7f070049;
    public static final int abc_item_background_holo_dark = 0x7f07004a;
    public static final int abc_item_background_holo_light = 0x7f07004b;
    public static final int abc_list_divider_material = 0x7f07004c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07004d;
    public static final int abc_list_focused_holo = 0x7f07004e;
    public static final int abc_list_longpressed_holo = 0x7f07004f;
    public static final int abc_list_pressed_holo_dark = 0x7f070050;
    public static final int abc_list_pressed_holo_light = 0x7f070051;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070052;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070053;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070054;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070055;
    public static final int abc_list_selector_holo_dark = 0x7f070056;
    public static final int abc_list_selector_holo_light = 0x7f070057;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070058;
    public static final int abc_popup_background_mtrl_mult = 0x7f070059;
    public static final int abc_ratingbar_indicator_material = 0x7f07005a;
    public static final int abc_ratingbar_material = 0x7f07005b;
    public static final int abc_ratingbar_small_material = 0x7f07005c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07005d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070060;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070061;
    public static final int abc_seekbar_thumb_material = 0x7f070062;
    public static final int abc_seekbar_tick_mark_material = 0x7f070063;
    public static final int abc_seekbar_track_material = 0x7f070064;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070065;
    public static final int abc_spinner_textfield_background_material = 0x7f070066;
    public static final int abc_star_black_48dp = 0x7f070067;
    public static final int abc_star_half_black_48dp = 0x7f070068;
    public static final int abc_switch_thumb_material = 0x7f070069;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07006a;
    public static final int abc_tab_indicator_material = 0x7f07006b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07006c;
    public static final int abc_text_cursor_material = 0x7f07006d;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07006e;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07006f;
    public static final int abc_text_select_handle_right_mtrl = 0x7f070070;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070071;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070072;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070073;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070074;
    public static final int abc_textfield_search_material = 0x7f070075;
    public static final int abc_vector_test = 0x7f070076;
    /**
     * The step from the previous field's 0x7f070076 to 0x7f070095 is 31, not 1. The identifiers
     * are not contiguous, so arithmetic on them cannot produce a valid neighbour.
     */
    public static final int avd_hide_password = 0x7f070095;
    public static final int avd_show_password = 0x7f070096;
    public static final int btn_checkbox_checked_mtrl = 0x7f070111;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070112;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070113;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070114;
    public static final int btn_radio_off_mtrl = 0x7f070115;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070116;
    public static final int btn_radio_on_mtrl = 0x7f070117;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070118;
    public static final int design_fab_background = 0x7f070165;
    public static final int design_ic_visibility = 0x7f070166;
    public static final int design_ic_visibility_off = 0x7f070167;
    /**
     * Declared without an initializer, this is a blank final that the static initializer must
     * assign exactly once. Because it is not a constant variable, it cannot be a switch case
     * label, and every read goes through the field at run time. Its value, 0x7f070168, falls
     * between 0x7f070167 and 0x7f070169 on the lines around it.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f070169;
    public static final int ic_m3_chip_check = 0x7f0701f7;
    public static final int ic_m3_chip_checked_circle = 0x7f0701f8;
    public static final int ic_m3_chip_close = 0x7f0701f9;
    public static final int ic_mtrl_checked_circle = 0x7f0701fe;
    public static final int ic_mtrl_chip_checked_black = 0x7f0701ff;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070200;
    public static final int ic_mtrl_chip_close_circle = 0x7f070201;
    public static final int m3_avd_hide_password = 0x7f07026f;
    public static final int m3_avd_show_password = 0x7f070270;
    public static final int m3_bottom_sheet_drag_handle = 0x7f070271;
    public static final int m3_password_eye = 0x7f070272;
    public static final int m3_popupmenu_background_overlay = 0x7f070273;
    public static final int m3_radiobutton_ripple = 0x7f070274;
    public static final int m3_selection_control_ripple = 0x7f070275;
    public static final int m3_tabs_background = 0x7f070276;
    public static final int m3_tabs_line_indicator = 0x7f070277;
    public static final int m3_tabs_rounded_line_indicator = 0x7f070278;
    public static final int m3_tabs_transparent_background = 0x7f070279;
    public static final int material_cursor_drawable = 0x7f07027a;
    public static final int material_ic_clear_black_24dp = 0x7f07027c;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07027e;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07027f;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070280;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070281;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070282;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070283;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f070297;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f07029b;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f07029c;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f07029d;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f07029e;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f07029f;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0702a0;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0702a1;
    public static final int mtrl_dialog_background = 0x7f0702a2;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0702a5;
    public static final int mtrl_ic_check_mark = 0x7f0702a7;
    public static final int mtrl_ic_checkbox_checked = 0x7f0702a8;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0702a9;
    public static final int mtrl_ic_error = 0x7f0702aa;
    public static final int mtrl_ic_indeterminate = 0x7f0702ab;
    public static final int mtrl_navigation_bar_item_background = 0x7f0702ac;
    public static final int mtrl_popupmenu_background = 0x7f0702ad;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0702ae;
    public static final int mtrl_switch_thumb = 0x7f0702af;
    public static final int mtrl_switch_thumb_checked = 0x7f0702b0;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f0702b1;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0702b2;
    public static final int mtrl_switch_thumb_pressed = 0x7f0702b3;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0702b4;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0702b5;
    public static final int mtrl_switch_thumb_unchecked = 0x7f0702b6;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0702b7;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0702b8;
    public static final int mtrl_switch_track = 0x7f0702b9;
    public static final int mtrl_switch_track_decoration = 0x7f0702ba;
    public static final int mtrl_tabs_default_indicator = 0x7f0702bb;
    public static final int notification_action_background = 0x7f0702c3;
    public static final int notification_bg = 0x7f0702c4;
    public static final int notification_bg_low = 0x7f0702c5;
    public static final int notification_bg_low_normal = 0x7f0702c6;
    public static final int notification_bg_low_pressed = 0x7f0702c7;
    public static final int notification_bg_normal = 0x7f0702c8;
    public static final int notification_bg_normal_pressed = 0x7f0702c9;
    public static final int notification_icon_background = 0x7f0702ca;
    public static final int notification_template_icon_bg = 0x7f0702cc;
    public static final int notification_template_icon_low_bg = 0x7f0702cd;
    public static final int notification_tile_bg = 0x7f0702ce;
    public static final int notify_panel_notification_icon_bg = 0x7f0702cf;
    public static final int test_level_drawable = 0x7f070342;
    public static final int tooltip_frame_dark = 0x7f070347;
    public static final int tooltip_frame_light = 0x7f070348;
    /**
     * From here to the end the two styles mix. Some fields, like the next few, carry inline
     * constants, while this one and most of the rest are blank finals filled in by the static
     * initializer.
     */
    public static final int ic_arrow_back_black_24;
    /**
     * 0x7f0701c4 is lower than tooltip_frame_light's 0x7f070348 above. From this point the
     * declaration order no longer follows numeric order, so a search that assumes sorted values
     * would miss entries.
     */
    public static final int ic_clear_black_24 = 0x7f0701c4;
    public static final int ic_clock_black_24dp = 0x7f0701c5;
    /**
     * 0x7f0701f3 comes just before ic_m3_chip_check's 0x7f0701f7 declared earlier, so this entry
     * also fits into a gap in the main run.
     */
    public static final int ic_keyboard_black_24dp = 0x7f0701f3;
    public static final int ic_search_black_24;
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_edit_black_24dp;
    /**
     * These three checkbox entries receive 0x7f070298, 0x7f070299 and 0x7f07029a in the static
     * block. That exactly fills the space between mtrl_bottomsheet_drag_handle at 0x7f070297 and
     * mtrl_checkbox_button_icon_checked_indeterminate at 0x7f07029b.
     */
    public static final int mtrl_checkbox_button;
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button_icon;
    /**
     * With the next two fields this receives 0x7f0702a3, 0x7f0702a4 and 0x7f0702a6. These sit
     * around mtrl_dialog_background at 0x7f0702a2, mtrl_ic_arrow_drop_up at 0x7f0702a5 and
     * mtrl_ic_check_mark at 0x7f0702a7.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_cancel;
    public static final int navigation_empty_icon;

    static {
        // Runs once, during class initialization, before any other class can read these fields
        // through normal access. Every blank final declared above must be assigned here exactly
        // once. Dropping an assignment, or assigning the same field twice, is a compile error.
        design_password_eye = 0x7f070168;
        // 0x7f0701b4 lies in the gap between design_snackbar_background at 0x7f070169 and
        // ic_clear_black_24 at 0x7f0701c4.
        ic_arrow_back_black_24 = 0x7f0701b4;
        // 0x7f070227 lies between ic_mtrl_chip_close_circle at 0x7f070201 and m3_avd_hide_password
        // at 0x7f07026f, another slot in a gap of the main run.
        ic_search_black_24 = 0x7f070227;
        // 0x7f07027b and 0x7f07027d, on this line and the next, alternate with
        // material_cursor_drawable at 0x7f07027a, material_ic_clear_black_24dp at 0x7f07027c and
        // material_ic_keyboard_arrow_left_black_24dp at 0x7f07027e. Together they form an unbroken
        // run from 0x7f07027a to 0x7f07027e.
        material_ic_calendar_black_24dp = 0x7f07027b;
        material_ic_edit_black_24dp = 0x7f07027d;
        mtrl_checkbox_button = 0x7f070298;
        mtrl_checkbox_button_checked_unchecked = 0x7f070299;
        mtrl_checkbox_button_icon = 0x7f07029a;
        mtrl_dropdown_arrow = 0x7f0702a3;
        mtrl_ic_arrow_drop_down = 0x7f0702a4;
        mtrl_ic_cancel = 0x7f0702a6;
        // 0x7f0702c0 falls between mtrl_tabs_default_indicator at 0x7f0702bb and
        // notification_action_background at 0x7f0702c3. The values in between are not used by any
        // field here.
        navigation_empty_icon = 0x7f0702c0;
    }

    /**
     * Private and empty, so no instance can be created from outside. Every use goes through the
     * static fields, and the class has no state to construct.
     */
    private R$drawable() {
    }
}
