/*
 * Holds a table of named int constants, one per drawable name, in the shape of an Android R
 * drawable class, with no behaviour of its own. Every field is public, static and final, so other
 * code reads a value by naming the field through the class, and nothing in this class reads them
 * itself. All fields but empty get literal values, which the Java compiler copies into each class
 * that refers to them. empty is left blank and set in the static initializer, so its value is read
 * from this class at run time, once the class is initialized. Names are listed alphabetically, and
 * the values rise strictly with them, so no two fields share a value.
 */
package com.tools.app.base;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * its fields are reached only as static members. Because each value is larger than the one above
 * it, the ascending order gives a quick check when a name is added or moved: a new entry belongs
 * where its value fits between its neighbours.
 */
public final class R$drawable {
    /**
     * The smallest value in the table, 2131165224. The run that starts here climbs by exactly one
     * per field down to abc_vector_test at 2131165302: 79 fields covering 78 steps, with no gaps.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165224;
    public static final int abc_action_bar_item_background_material = 2131165225;
    public static final int abc_btn_borderless_material = 2131165226;
    public static final int abc_btn_check_material = 2131165227;
    public static final int abc_btn_check_material_anim = 2131165228;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165229;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165230;
    public static final int abc_btn_colored_material = 2131165231;
    public static final int abc_btn_default_mtrl_shape = 2131165232;
    public static final int abc_btn_radio_material = 2131165233;
    public static final int abc_btn_radio_material_anim = 2131165234;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165235;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165236;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165237;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165238;
    public static final int abc_cab_background_internal_bg = 2131165239;
    public static final int abc_cab_background_top_material = 2131165240;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165241;
    public static final int abc_control_background_material = 2131165242;
    public static final int abc_dialog_material_background = 2131165243;
    public static final int abc_edit_text_material = 2131165244;
    public static final int abc_ic_ab_back_material = 2131165245;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165246;
    public static final int abc_ic_clear_material = 2131165247;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165248;
    public static final int abc_ic_go_search_api_material = 2131165249;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165250;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165251;
    public static final int abc_ic_menu_overflow_material = 2131165252;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165253;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165254;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165255;
    public static final int abc_ic_search_api_material = 2131165256;
    public static final int abc_ic_voice_search_api_material = 2131165257;
    public static final int abc_item_background_holo_dark = 2131165258;
    public static final int abc_item_background_holo_light = 2131165259;
    public static final int abc_list_divider_material = 2131165260;
    public static final int abc_list_divider_mtrl_alpha = 2131165261;
    public static final int abc_list_focused_holo = 2131165262;
    public static final int abc_list_longpressed_holo = 2131165263;
    public static final int abc_list_pressed_holo_dark = 2131165264;
    public static final int abc_list_pressed_holo_light = 2131165265;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165266;
    public static final int abc_list_selector_background_transition_holo_light = 2131165267;
    public static final int abc_list_selector_disabled_holo_dark = 2131165268;
    public static final int abc_list_selector_disabled_holo_light = 2131165269;
    public static final int abc_list_selector_holo_dark = 2131165270;
    public static final int abc_list_selector_holo_light = 2131165271;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165272;
    public static final int abc_popup_background_mtrl_mult = 2131165273;
    public static final int abc_ratingbar_indicator_material = 2131165274;
    public static final int abc_ratingbar_material = 2131165275;
    public static final int abc_ratingbar_small_material = 2131165276;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165277;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165278;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165279;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165280;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165281;
    public static final int abc_seekbar_thumb_material = 2131165282;
    public static final int abc_seekbar_tick_mark_material = 2131165283;
    public static final int abc_seekbar_track_material = 2131165284;
    public static final int abc_spinner_mtrl_am_alpha = 2131165285;
    public static final int abc_spinner_textfield_background_material = 2131165286;
    public static final int abc_star_black_48dp = 2131165287;
    public static final int abc_star_half_black_48dp = 2131165288;
    public static final int abc_switch_thumb_material = 2131165289;
    public static final int abc_switch_track_mtrl_alpha = 2131165290;
    public static final int abc_tab_indicator_material = 2131165291;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165292;
    public static final int abc_text_cursor_material = 2131165293;
    public static final int abc_text_select_handle_left_mtrl = 2131165294;
    public static final int abc_text_select_handle_middle_mtrl = 2131165295;
    public static final int abc_text_select_handle_right_mtrl = 2131165296;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165297;
    public static final int abc_textfield_default_mtrl_alpha = 2131165298;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165299;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165300;
    public static final int abc_textfield_search_material = 2131165301;
    public static final int abc_vector_test = 2131165302;
    /**
     * The numbering jumps here. abc_vector_test above is 2131165302 and this field is 2131165333,
     * a gap of 31, so a value cannot be derived from a field's position or from a neighbour by
     * adding a fixed offset.
     */
    public static final int avd_hide_password = 2131165333;
    public static final int avd_show_password = 2131165334;
    public static final int bg_blue_corner_20 = 2131165342;
    /**
     * Another jump: bg_blue_corner_20 above is 2131165342 and this field is 2131165366. Each value
     * has to be taken from its own field, not worked out from nearby entries.
     */
    public static final int bg_dialog_cancel = 2131165366;
    public static final int bg_grey_corner_20 = 2131165371;
    public static final int bg_primary_border_btn = 2131165405;
    public static final int bg_primary_btn = 2131165406;
    public static final int bg_toast = 2131165422;
    public static final int bg_white_bottom_corner_10 = 2131165435;
    public static final int bg_white_circle = 2131165436;
    public static final int bg_white_corner_10 = 2131165437;
    public static final int bg_white_corner_10_stroke_3 = 2131165438;
    public static final int bg_white_corner_12 = 2131165439;
    public static final int bg_white_corner_15 = 2131165440;
    public static final int bg_white_corner_20 = 2131165441;
    public static final int bg_white_corner_5 = 2131165442;
    /**
     * Skips 2131165443, since bg_white_corner_5 above holds 2131165442. Even inside a tight run,
     * names next to each other in this list do not always have numbers next to each other.
     */
    public static final int bg_white_round = 2131165444;
    public static final int bg_white_top_corner_10 = 2131165445;
    public static final int bg_white_top_corner_20 = 2131165446;
    public static final int btn_checkbox_checked_mtrl = 2131165457;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165458;
    public static final int btn_checkbox_unchecked_mtrl = 2131165459;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165460;
    public static final int btn_radio_off_mtrl = 2131165461;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165462;
    public static final int btn_radio_on_mtrl = 2131165463;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165464;
    public static final int common_arrow_right = 2131165494;
    public static final int design_fab_background = 2131165541;
    public static final int design_ic_visibility = 2131165542;
    public static final int design_ic_visibility_off = 2131165543;
    public static final int design_password_eye = 2131165544;
    public static final int design_snackbar_background = 2131165545;
    /**
     * This is the only field declared without an initializer, which makes it a blank final rather
     * than a compile-time constant. A reference to it is not folded into the calling class, it
     * cannot be used as a switch case label, and reading it first causes this class to be
     * initialized. The Java compiler rejects the class unless the static block assigns it exactly
     * once.
     */
    public static final int empty;
    /**
     * design_snackbar_background above is 2131165545 and this field is 2131165620. The distance of
     * 75 is split by empty's value, which is set in the static block rather than on its own line.
     */
    public static final int ic_arrow_back_black_24 = 2131165620;
    public static final int ic_avatar_default = 2131165621;
    public static final int ic_back = 2131165622;
    public static final int ic_back_white = 2131165623;
    /**
     * The six ic_call_ entries run without a break from 2131165624 to 2131165629. The two
     * ic_clear_ and ic_clock_ entries after them resume at 2131165636.
     */
    public static final int ic_call_answer = 2131165624;
    public static final int ic_call_answer_low = 2131165625;
    public static final int ic_call_answer_video = 2131165626;
    public static final int ic_call_answer_video_low = 2131165627;
    public static final int ic_call_decline = 2131165628;
    public static final int ic_call_decline_low = 2131165629;
    public static final int ic_clear_black_24 = 2131165636;
    public static final int ic_clock_black_24dp = 2131165637;
    public static final int ic_close = 2131165638;
    public static final int ic_dialog_close = 2131165640;
    public static final int ic_keyboard_black_24dp = 2131165683;
    public static final int ic_loading = 2131165686;
    public static final int ic_m3_chip_check = 2131165687;
    public static final int ic_m3_chip_checked_circle = 2131165688;
    public static final int ic_m3_chip_close = 2131165689;
    public static final int ic_mtrl_checked_circle = 2131165694;
    public static final int ic_mtrl_chip_checked_black = 2131165695;
    public static final int ic_mtrl_chip_checked_circle = 2131165696;
    public static final int ic_mtrl_chip_close_circle = 2131165697;
    public static final int ic_no_net = 2131165699;
    public static final int ic_search_black_24 = 2131165735;
    /**
     * The values jump from ic_search_black_24 at 2131165735 to 2131165807 here, a gap of 72. The
     * m3_ and material_ entries then run by one through 2131165827, 21 fields in a row.
     */
    public static final int m3_avd_hide_password = 2131165807;
    public static final int m3_avd_show_password = 2131165808;
    public static final int m3_bottom_sheet_drag_handle = 2131165809;
    public static final int m3_password_eye = 2131165810;
    public static final int m3_popupmenu_background_overlay = 2131165811;
    public static final int m3_radiobutton_ripple = 2131165812;
    public static final int m3_selection_control_ripple = 2131165813;
    public static final int m3_tabs_background = 2131165814;
    public static final int m3_tabs_line_indicator = 2131165815;
    public static final int m3_tabs_rounded_line_indicator = 2131165816;
    public static final int m3_tabs_transparent_background = 2131165817;
    public static final int material_cursor_drawable = 2131165818;
    public static final int material_ic_calendar_black_24dp = 2131165819;
    public static final int material_ic_clear_black_24dp = 2131165820;
    public static final int material_ic_edit_black_24dp = 2131165821;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165822;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165823;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165824;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165825;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165826;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165827;
    public static final int menu_about_v7 = 2131165828;
    /**
     * menu_contact_v7 is 2131165830 while menu_about_v7 above is 2131165828. menu_logout_v7
     * likewise skips from 2131165832 to 2131165834. The menu_ entries keep their order but are not
     * contiguous.
     */
    public static final int menu_contact_v7 = 2131165830;
    public static final int menu_feedback_v7 = 2131165831;
    public static final int menu_item_back_v7 = 2131165832;
    public static final int menu_logout_v7 = 2131165834;
    public static final int menu_offline_v7 = 2131165835;
    public static final int menu_vip_v7 = 2131165836;
    /**
     * The mtrl_ block is contiguous from 2131165847 to 2131165883: 37 fields and 37 values. Within
     * this run only, a field's value minus 2131165847 equals its zero-based position in the block;
     * for example, mtrl_dialog_background is 2131165858, the twelfth entry, at position 11.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131165847;
    public static final int mtrl_checkbox_button = 2131165848;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131165849;
    public static final int mtrl_checkbox_button_icon = 2131165850;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131165851;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131165852;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131165853;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131165854;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131165855;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131165856;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131165857;
    public static final int mtrl_dialog_background = 2131165858;
    public static final int mtrl_dropdown_arrow = 2131165859;
    public static final int mtrl_ic_arrow_drop_down = 2131165860;
    public static final int mtrl_ic_arrow_drop_up = 2131165861;
    public static final int mtrl_ic_cancel = 2131165862;
    public static final int mtrl_ic_check_mark = 2131165863;
    public static final int mtrl_ic_checkbox_checked = 2131165864;
    public static final int mtrl_ic_checkbox_unchecked = 2131165865;
    public static final int mtrl_ic_error = 2131165866;
    public static final int mtrl_ic_indeterminate = 2131165867;
    public static final int mtrl_navigation_bar_item_background = 2131165868;
    public static final int mtrl_popupmenu_background = 2131165869;
    public static final int mtrl_popupmenu_background_overlay = 2131165870;
    public static final int mtrl_switch_thumb = 2131165871;
    public static final int mtrl_switch_thumb_checked = 2131165872;
    public static final int mtrl_switch_thumb_checked_pressed = 2131165873;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131165874;
    public static final int mtrl_switch_thumb_pressed = 2131165875;
    public static final int mtrl_switch_thumb_pressed_checked = 2131165876;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131165877;
    public static final int mtrl_switch_thumb_unchecked = 2131165878;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131165879;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131165880;
    public static final int mtrl_switch_track = 2131165881;
    public static final int mtrl_switch_track_decoration = 2131165882;
    public static final int mtrl_tabs_default_indicator = 2131165883;
    /**
     * navigation_empty_icon, at 2131165888, follows mtrl_tabs_default_indicator at 2131165883, a
     * gap of 5. The values stay ascending across the change from the mtrl_ to the n names.
     */
    public static final int navigation_empty_icon = 2131165888;
    /**
     * The thirteen notification and notify entries form one unbroken run from 2131165891 to
     * 2131165903. Inserting a name among them without renumbering would break the ascending order.
     */
    public static final int notification_action_background = 2131165891;
    public static final int notification_bg = 2131165892;
    public static final int notification_bg_low = 2131165893;
    public static final int notification_bg_low_normal = 2131165894;
    public static final int notification_bg_low_pressed = 2131165895;
    public static final int notification_bg_normal = 2131165896;
    public static final int notification_bg_normal_pressed = 2131165897;
    public static final int notification_icon_background = 2131165898;
    public static final int notification_oversize_large_icon_bg = 2131165899;
    public static final int notification_template_icon_bg = 2131165900;
    public static final int notification_template_icon_low_bg = 2131165901;
    public static final int notification_tile_bg = 2131165902;
    public static final int notify_panel_notification_icon_bg = 2131165903;
    /**
     * ripple_blue_btn is 2131165965, 62 above the end of the notification run. test_level_drawable
     * below is 2131166018, 53 above this field.
     */
    public static final int ripple_blue_btn = 2131165965;
    public static final int test_level_drawable = 2131166018;
    public static final int tooltip_frame_dark = 2131166023;
    /**
     * tooltip_frame_light, at 2131166024, is the largest value in the table, so every value lies
     * between 2131165224 and 2131166024. That span of 800 holds far fewer fields than numbers,
     * which is why most neighbours differ by more than one.
     */
    public static final int tooltip_frame_light = 2131166024;

    /**
     * Private and empty, so no instance can ever be made. The class keeps no instance state, and
     * nothing inside it calls this constructor.
     */
    private R$drawable() {
    }

    static {
        // The sole assignment to the blank final empty. It runs once, during class initialization.
        // 2131165558 keeps the table ascending: it falls after design_snackbar_background at
        // 2131165545 and before ic_arrow_back_black_24 at 2131165620, which matches where the name
        // empty sits alphabetically. Removing this line, or assigning empty a second time, stops
        // the class from compiling.
        empty = 2131165558;
    }
}
