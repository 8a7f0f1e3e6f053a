/*
 * Gives 1259 int constants stable names and does nothing else: there are no methods, no mutable
 * state and no call order to follow. Every value shares the upper half 0x7f08, and the lower half
 * rises by one per declaration, from 0x0000 at ALT to 0x04ea at zh_mic. So each value equals
 * 0x7f080000 plus the number of constants declared before it. Names appear in character-code
 * order, with uppercase-initial names first, which is why a number inside a name does not always
 * track its value. Each field is a static final int with a constant initializer, so Java compilers
 * copy the value into any code that reads it, and a changed value reaches other classes only after
 * they are recompiled.
 */
package com.tools.app;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside and works purely as a namespace read as R$id.name. No field can be
 * reassigned, so every read of a given constant yields the same int for the life of the program.
 */
public final class R$id {
  /**
   * ALT is the first constant and holds the base value 0x7f080000, decimal 2131230720. Subtracting
   * this base from any constant here gives its zero-based position; for example about, 0x7f080016,
   * minus the base is 22, and 22 names are declared before it.
   */
  public static final int ALT = 0x7f080000;

  /**
   * BOTTOM_END (0x7f080001) and BOTTOM_START (0x7f080002) are adjacent only because their names
   * sort together. The similarly spelled TOP_END and TOP_START sit at 0x7f080013 and 0x7f080014,
   * so no fixed offset converts a BOTTOM_ value into the matching TOP_ value; compare each
   * constant by name.
   */
  public static final int BOTTOM_END = 0x7f080001;

  public static final int BOTTOM_START = 0x7f080002;

  /**
   * ALT, CTRL, META, SHIFT, SYM and FUNCTION hold consecutive counters, not single bits, so
   * combining them with bitwise OR loses information. ALT | CTRL is 0x7f080000 | 0x7f080003 =
   * 0x7f080003, which is CTRL alone, so a combined value cannot be split back into its parts. Test
   * these values with == rather than as masks.
   */
  public static final int CTRL = 0x7f080003;

  /**
   * FUNCTION (0x7f080004) sorts before FixedBehind (0x7f080005) because uppercase 'U' (0x55) has a
   * lower character code than lowercase 'i' (0x69). The order is by raw character code, not
   * case-insensitive, and a new name placed by any other rule would break the base-plus-position
   * relation.
   */
  public static final int FUNCTION = 0x7f080004;

  public static final int FixedBehind = 0x7f080005;

  public static final int FixedFront = 0x7f080006;

  public static final int LlHwLogin = 0x7f080007;

  /**
   * META (0x7f080008) precedes MatchLayout (0x7f080009) because the second letters 'E' (0x45) and
   * 'a' (0x61) compare by code. A case-insensitive comparison would put MatchLayout first, so code
   * that searches these names by ordering must use plain string comparison to find the right slot.
   */
  public static final int META = 0x7f080008;

  public static final int MatchLayout = 0x7f080009;

  public static final int NO_DEBUG = 0x7f08000a;

  public static final int PnPhoneInputFrag = 0x7f08000b;

  public static final int PnVerifyInputFrag = 0x7f08000c;

  public static final int SHIFT = 0x7f08000d;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive (0x0e, 0x0f, 0x10), so OR-ing two of
   * them produces an unrelated constant. SHOW_PATH | SHOW_PROGRESS = 0x7f08000f | 0x7f080010 =
   * 0x7f08001f, which is exactly the value of accessibility_custom_action_11 further down.
   */
  public static final int SHOW_ALL = 0x7f08000e;

  public static final int SHOW_PATH = 0x7f08000f;

  public static final int SHOW_PROGRESS = 0x7f080010;

  public static final int SYM = 0x7f080011;

  /**
   * Scale (0x7f080012, position 18) and the lowercase scale (0x7f080395, position 917) are two
   * separate constants, because Java names are case-sensitive. Swapping one for the other compiles
   * without complaint but yields a value 899 positions away.
   */
  public static final int Scale = 0x7f080012;

  public static final int TOP_END = 0x7f080013;

  public static final int TOP_START = 0x7f080014;

  /**
   * Translate (0x7f080015) is the last uppercase-initial name, so the 22 such constants fill
   * positions 0 to 21. The lowercase translate is a different field at 0x7f08045d, 1096 positions
   * later, and mixing the two compiles silently.
   */
  public static final int Translate = 0x7f080015;

  /**
   * about opens the lowercase names at position 22 (0x16). From here on, lowercase letters, digits
   * and '_' decide the order by code: digits (0x30 to 0x39) come first, then uppercase letters,
   * then '_' (0x5f), then lowercase letters.
   */
  public static final int about = 0x7f080016;

  public static final int about_close = 0x7f080017;

  public static final int about_title = 0x7f080018;

  public static final int accelerate = 0x7f080019;

  public static final int accept = 0x7f08001a;

  public static final int accessibility_action_clickable_span = 0x7f08001b;

  /**
   * The accessibility_custom_action_ run holds 32 constants from 0x7f08001c to 0x7f08003b, ordered
   * as strings rather than as numbers. Suffixes 10 through 19 therefore follow _1 and precede _2:
   * _0 is 0x1c, _1 is 0x1d, _10 is 0x1e and _2 is 0x28. Computing a value as the _0 value plus the
   * suffix gives the right answer only for _0 and _1.
   */
  public static final int accessibility_custom_action_0 = 0x7f08001c;

  public static final int accessibility_custom_action_1 = 0x7f08001d;

  public static final int accessibility_custom_action_10 = 0x7f08001e;

  public static final int accessibility_custom_action_11 = 0x7f08001f;

  public static final int accessibility_custom_action_12 = 0x7f080020;

  public static final int accessibility_custom_action_13 = 0x7f080021;

  public static final int accessibility_custom_action_14 = 0x7f080022;

  public static final int accessibility_custom_action_15 = 0x7f080023;

  public static final int accessibility_custom_action_16 = 0x7f080024;

  public static final int accessibility_custom_action_17 = 0x7f080025;

  public static final int accessibility_custom_action_18 = 0x7f080026;

  public static final int accessibility_custom_action_19 = 0x7f080027;

  /**
   * _2 lands at 0x7f080028, twelve places after _0, because _1 and the ten names _10 to _19 all
   * sort ahead of it. The same effect puts _3 at 0x33, after _20 through _29.
   */
  public static final int accessibility_custom_action_2 = 0x7f080028;

  public static final int accessibility_custom_action_20 = 0x7f080029;

  public static final int accessibility_custom_action_21 = 0x7f08002a;

  public static final int accessibility_custom_action_22 = 0x7f08002b;

  public static final int accessibility_custom_action_23 = 0x7f08002c;

  public static final int accessibility_custom_action_24 = 0x7f08002d;

  public static final int accessibility_custom_action_25 = 0x7f08002e;

  public static final int accessibility_custom_action_26 = 0x7f08002f;

  public static final int accessibility_custom_action_27 = 0x7f080030;

  public static final int accessibility_custom_action_28 = 0x7f080031;

  public static final int accessibility_custom_action_29 = 0x7f080032;

  /**
   * _3 (0x7f080033) is followed directly by _30 and _31 (0x34, 0x35), the only two-digit suffixes
   * that begin with 3. So _31 is 25 places after _0 rather than 31.
   */
  public static final int accessibility_custom_action_3 = 0x7f080033;

  public static final int accessibility_custom_action_30 = 0x7f080034;

  public static final int accessibility_custom_action_31 = 0x7f080035;

  /**
   * From _4 onward, the single-digit suffixes run without interruption (0x36 to 0x3b), because no
   * two-digit suffix here starts with 4 through 9. _9 at 0x7f08003b is position 59 and closes the
   * run.
   */
  public static final int accessibility_custom_action_4 = 0x7f080036;

  public static final int accessibility_custom_action_5 = 0x7f080037;

  public static final int accessibility_custom_action_6 = 0x7f080038;

  public static final int accessibility_custom_action_7 = 0x7f080039;

  public static final int accessibility_custom_action_8 = 0x7f08003a;

  public static final int accessibility_custom_action_9 = 0x7f08003b;

  /**
   * account (0x7f08003c, position 60) follows the accessibility_ names because the fourth letters
   * 'o' and 'e' compare by code. It also shows that the 32-name run above fills positions 28 to 59
   * with no gaps.
   */
  public static final int account = 0x7f08003c;

  public static final int action = 0x7f08003d;

  /**
   * action, action0, actionDown, actionDownUp, actionUp and action_bar hold 0x3d through 0x42 in
   * that order. This follows from the codes of their first differing characters: the end of the
   * string, then '0' (0x30), 'D' (0x44), 'U' (0x55) and '_' (0x5f).
   */
  public static final int action0 = 0x7f08003e;

  public static final int actionDown = 0x7f08003f;

  public static final int actionDownUp = 0x7f080040;

  public static final int actionUp = 0x7f080041;

  /**
   * Each field is a constant variable, so it may serve as a case label in a switch. The compiler
   * rejects two labels with equal values, which cannot happen with these values alone because they
   * strictly increase. Mixing them with ints from another source in one switch can still collide.
   */
  public static final int action_bar = 0x7f080042;

  public static final int action_bar_activity_content = 0x7f080043;

  public static final int action_bar_container = 0x7f080044;

  public static final int action_bar_root = 0x7f080045;

  public static final int action_bar_spinner = 0x7f080046;

  public static final int action_bar_subtitle = 0x7f080047;

  public static final int action_bar_title = 0x7f080048;

  public static final int action_container = 0x7f080049;

  public static final int action_context_bar = 0x7f08004a;

  /**
   * The action_ names from action_convert (0x7f08004b) to action_word (0x7f08005a) span 16 slots.
   * They are interleaved by spelling with action_group, the action_menu_ names, the action_mode_
   * names and others, so a numeric range check over this span also catches those.
   */
  public static final int action_convert = 0x7f08004b;

  public static final int action_copy = 0x7f08004c;

  public static final int action_divider = 0x7f08004d;

  public static final int action_download = 0x7f08004e;

  public static final int action_excel = 0x7f08004f;

  public static final int action_group = 0x7f080050;

  public static final int action_image = 0x7f080051;

  public static final int action_menu_divider = 0x7f080052;

  public static final int action_menu_presenter = 0x7f080053;

  public static final int action_mode_bar = 0x7f080054;

  public static final int action_mode_bar_stub = 0x7f080055;

  public static final int action_mode_close_button = 0x7f080056;

  public static final int action_pdf = 0x7f080057;

  public static final int action_save = 0x7f080058;

  public static final int action_text = 0x7f080059;

  public static final int action_word = 0x7f08005a;

  /**
   * actions (0x7f08005b) follows every action_ name because 's' (0x73) is above '_' (0x5f). A
   * prefix test on the string "action" would match it too, while a test on "action_" would not.
   */
  public static final int actions = 0x7f08005b;

  public static final int activity_chooser_view_content = 0x7f08005c;

  /**
   * ad_1 to ad_5 are consecutive, 0x7f08005d to 0x7f080061, so here the suffix does track the
   * value: ad_N equals 0x7f08005c + N for N from 1 to 5. That holds only while every suffix is one
   * digit; a two-digit suffix such as ad_10 would sort between ad_1 and ad_2.
   */
  public static final int ad_1 = 0x7f08005d;

  public static final int ad_2 = 0x7f08005e;

  public static final int ad_3 = 0x7f08005f;

  public static final int ad_4 = 0x7f080060;

  public static final int ad_5 = 0x7f080061;

  /**
   * add sits at 0x7f080062, position 98, directly after ad_5. That fits '_' (0x5f) sorting below
   * 'd' (0x64), and it confirms that the 98 names declared before it leave no value unused.
   */
  public static final int add = 0x7f080062;

  public static final int add_favorite = 0x7f080063;

  public static final int adjust_height = 0x7f080064;

  public static final int adjust_width = 0x7f080065;

  public static final int agree = 0x7f080066;

  public static final int agreeInfo = 0x7f080067;

  public static final int agree_text = 0x7f080068;

  public static final int agree_tip = 0x7f080069;

  public static final int ai_vip_guide = 0x7f08006a;

  public static final int alertTitle = 0x7f08006b;

  public static final int aligned = 0x7f08006c;

  public static final int alipay = 0x7f08006d;

  public static final int all = 0x7f08006e;

  /**
   * allStates (0x7f08006f) precedes allsize_textview (0x7f080070) because 'S' (0x53) is below 's'
   * (0x73). A lookup table keyed by lowercased names would merge no entries here, but it would
   * lose this order.
   */
  public static final int allStates = 0x7f08006f;

  public static final int allsize_textview = 0x7f080070;

  public static final int always = 0x7f080071;

  public static final int anchor = 0x7f080072;

  public static final int androidx_window_activity_scope = 0x7f080073;

  public static final int animateToEnd = 0x7f080074;

  public static final int animateToStart = 0x7f080075;

  public static final int antiClockwise = 0x7f080076;

  public static final int anticipate = 0x7f080077;

  public static final int app_bar = 0x7f080078;

  public static final int app_content = 0x7f080079;

  public static final int app_icon = 0x7f08007a;

  public static final int app_name = 0x7f08007b;

  public static final int app_version = 0x7f08007c;

  public static final int applog_tag_ignore = 0x7f08007d;

  public static final int applog_tag_view_exposure_observe_flag = 0x7f08007e;

  public static final int applog_tag_view_id = 0x7f08007f;

  public static final int applog_tag_view_name = 0x7f080080;

  public static final int appsize_textview = 0x7f080081;

  public static final int arc = 0x7f080082;

  public static final int arrow = 0x7f080083;

  public static final int asConfigured = 0x7f080084;

  public static final int async = 0x7f080085;

  public static final int audio_desc = 0x7f080086;

  public static final int audio_title = 0x7f080087;

  public static final int authsdk_back_btn = 0x7f080088;

  public static final int authsdk_checkbox_view = 0x7f080089;

  public static final int authsdk_iv_loading = 0x7f08008a;

  public static final int authsdk_lly_loading = 0x7f08008b;

  public static final int authsdk_login_view = 0x7f08008c;

  public static final int authsdk_logorl_view = 0x7f08008d;

  public static final int authsdk_nologobg_view = 0x7f08008e;

  public static final int authsdk_number_view = 0x7f08008f;

  public static final int authsdk_privacy_body_view = 0x7f080090;

  public static final int authsdk_privacy_protocol_view = 0x7f080091;

  public static final int authsdk_privacy_title_view = 0x7f080092;

  public static final int authsdk_progressBar = 0x7f080093;

  public static final int authsdk_protocol_view = 0x7f080094;

  public static final int authsdk_switch_view = 0x7f080095;

  public static final int authsdk_title_rl = 0x7f080096;

  public static final int authsdk_title_tv = 0x7f080097;

  public static final int authsdk_title_view = 0x7f080098;

  public static final int authsdk_webview = 0x7f080099;

  /**
   * auto through automatic hold 0x9a to 0x9e in the order auto, autoComplete, autoCompleteToEnd,
   * autoCompleteToStart, automatic. automatic comes last because 'C' (0x43) sorts below 'm'
   * (0x6d), not because of any relation between the values.
   */
  public static final int auto = 0x7f08009a;

  public static final int autoComplete = 0x7f08009b;

  public static final int autoCompleteToEnd = 0x7f08009c;

  public static final int autoCompleteToStart = 0x7f08009d;

  public static final int automatic = 0x7f08009e;

  public static final int avatar = 0x7f08009f;

  /**
   * back begins the b names at position 160 (0xa0), so the a names occupy positions 22 to 159. For
   * example 0x7f0800a0 minus the base 0x7f080000 is 0xa0, which is 160.
   */
  public static final int back = 0x7f0800a0;

  public static final int badge = 0x7f0800a1;

  public static final int banner = 0x7f0800a2;

  public static final int banner_data_key = 0x7f0800a3;

  public static final int banner_pos_key = 0x7f0800a4;

  public static final int barrier = 0x7f0800a5;

  public static final int baseline = 0x7f0800a6;

  public static final int beginOnFirstDraw = 0x7f0800a7;

  public static final int beginning = 0x7f0800a8;

  public static final int bestChoice = 0x7f0800a9;

  public static final int bg = 0x7f0800aa;

  public static final int big_back = 0x7f0800ab;

  public static final int big_export = 0x7f0800ac;

  public static final int big_origin_image = 0x7f0800ad;

  public static final int big_save = 0x7f0800ae;

  public static final int big_save_img = 0x7f0800af;

  public static final int big_switch = 0x7f0800b0;

  public static final int big_text = 0x7f0800b1;

  public static final int big_text_img = 0x7f0800b2;

  public static final int big_trans_image = 0x7f0800b3;

  public static final int blocking = 0x7f0800b4;

  public static final int blur_image = 0x7f0800b5;

  public static final int book_close = 0x7f0800b6;

  public static final int book_create = 0x7f0800b7;

  public static final int book_title = 0x7f0800b8;

  public static final int bottom = 0x7f0800b9;

  public static final int bottom_layout = 0x7f0800ba;

  /**
   * bounce, bounceBoth, bounceEnd and bounceStart are consecutive (0xbb to 0xbe). Their order
   * comes only from their letters, so code must not read any meaning into one being larger than
   * another.
   */
  public static final int bounce = 0x7f0800bb;

  public static final int bounceBoth = 0x7f0800bc;

  public static final int bounceEnd = 0x7f0800bd;

  public static final int bounceStart = 0x7f0800be;

  /**
   * btn (0xbf), btnGetPhone (0xc0), btnGetSubmit (0xc1) and button (0xc2) sort this way because
   * the third letters 'n' and 't' come before the 'u' of button. Each is a separate identifier
   * with no shared bits beyond the common 0x7f08 upper half.
   */
  public static final int btn = 0x7f0800bf;

  public static final int btnGetPhone = 0x7f0800c0;

  public static final int btnGetSubmit = 0x7f0800c1;

  public static final int button = 0x7f0800c2;

  public static final int buttonPanel = 0x7f0800c3;

  public static final int button_container = 0x7f0800c4;

  public static final int cache_measures = 0x7f0800c5;

  public static final int callMeasure = 0x7f0800c6;

  public static final int camera = 0x7f0800c7;

  public static final int camera_badge = 0x7f0800c8;

  public static final int camera_bottom = 0x7f0800c9;

  public static final int camera_crop_view = 0x7f0800ca;

  public static final int camera_desc = 0x7f0800cb;

  public static final int camera_focus_bg = 0x7f0800cc;

  public static final int camera_input_view = 0x7f0800cd;

  public static final int camera_output_view = 0x7f0800ce;

  public static final int camera_title = 0x7f0800cf;

  public static final int cancel = 0x7f0800d0;

  public static final int cancel_action = 0x7f0800d1;

  public static final int cancel_bg = 0x7f0800d2;

  public static final int cancel_button = 0x7f0800d3;

  public static final int cancel_imageview = 0x7f0800d4;

  public static final int cancel_line = 0x7f0800d5;

  public static final int cancel_sub = 0x7f0800d6;

  public static final int capture = 0x7f0800d7;

  public static final int capture_badge = 0x7f0800d8;

  public static final int capture_count = 0x7f0800d9;

  public static final int capture_mode_layout = 0x7f0800da;

  public static final int card = 0x7f0800db;

  public static final int carryVelocity = 0x7f0800dc;

  /**
   * center (0xdd), centerCrop (0xde), centerInside (0xdf), center_horizontal (0xe0) and
   * center_vertical (0xe1) show camel-case names sorting ahead of underscore names with the same
   * stem, since uppercase letters sit below '_'.
   */
  public static final int center = 0x7f0800dd;

  public static final int centerCrop = 0x7f0800de;

  public static final int centerInside = 0x7f0800df;

  public static final int center_horizontal = 0x7f0800e0;

  public static final int center_vertical = 0x7f0800e1;

  /**
   * chain2 (0x7f0800e3) falls between chain (0xe2) and chains (0xe4) because '2' (0x32) sorts
   * before 's' (0x73). chain2 is not chain plus any step size beyond this one position.
   */
  public static final int chain = 0x7f0800e2;

  public static final int chain2 = 0x7f0800e3;

  public static final int chains = 0x7f0800e4;

  /**
   * The chat run holds 10 constants from chat (0xe5) to chat_voice_box (0xee). Other names
   * containing chat, such as item_main_chat_box (0x206) and main_chat (0x255), fall far outside
   * it, so a range check over 0xe5 to 0xee does not cover every name that contains chat.
   */
  public static final int chat = 0x7f0800e5;

  public static final int chat_box = 0x7f0800e6;

  public static final int chat_doc_box = 0x7f0800e7;

  public static final int chat_multi_box = 0x7f0800e8;

  public static final int chat_multi_text_box = 0x7f0800e9;

  public static final int chat_single_box = 0x7f0800ea;

  public static final int chat_single_text_box = 0x7f0800eb;

  public static final int chat_talk_box = 0x7f0800ec;

  public static final int chat_text_box = 0x7f0800ed;

  public static final int chat_voice_box = 0x7f0800ee;

  /**
   * check, checkbox and checked hold 0xef, 0xf0 and 0xf1, while unchecked sits at 0x48d. The gap
   * is 0x48d - 0xf1 = 1165 - 241 = 924, so neither value can be derived from the other by negation
   * or offset.
   */
  public static final int check = 0x7f0800ef;

  public static final int checkbox = 0x7f0800f0;

  public static final int checked = 0x7f0800f1;

  public static final int chronometer = 0x7f0800f2;

  public static final int circle_center = 0x7f0800f3;

  /**
   * clTopTitle (0xf4) comes after circle_center (0xf3) and before clear (0xf5). 'l' is above 'i',
   * and then 'T' (0x54) is below 'e' (0x65), so a capital letter in the middle of a name moves it
   * ahead of lowercase neighbours.
   */
  public static final int clTopTitle = 0x7f0800f4;

  public static final int clear = 0x7f0800f5;

  public static final int clear_text = 0x7f0800f6;

  public static final int clip_horizontal = 0x7f0800f7;

  public static final int clip_vertical = 0x7f0800f8;

  public static final int clockwise = 0x7f0800f9;

  /**
   * close (0xfa) and closest (0xfb) are adjacent because one name is a prefix of the other, and a
   * shorter prefix always sorts first. Comparing by name prefix would treat them as related, but
   * their values are just two counters.
   */
  public static final int close = 0x7f0800fa;

  public static final int closest = 0x7f0800fb;

  public static final int collapseActionView = 0x7f0800fc;

  public static final int comment_banner = 0x7f0800fd;

  public static final int comment_recycler = 0x7f0800fe;

  public static final int comment_title = 0x7f0800ff;

  public static final int compatible = 0x7f080100;

  public static final int compress = 0x7f080101;

  public static final int confirm = 0x7f080102;

  public static final int confirm_button = 0x7f080103;

  public static final int constraint = 0x7f080104;

  public static final int contact = 0x7f080105;

  public static final int contact_desc = 0x7f080106;

  public static final int contact_input = 0x7f080107;

  public static final int contact_tip = 0x7f080108;

  public static final int container = 0x7f080109;

  public static final int content = 0x7f08010a;

  public static final int contentPanel = 0x7f08010b;

  public static final int content_desc = 0x7f08010c;

  public static final int content_input = 0x7f08010d;

  public static final int content_layout = 0x7f08010e;

  public static final int content_scroll = 0x7f08010f;

  public static final int content_textview = 0x7f080110;

  public static final int content_tip = 0x7f080111;

  public static final int contiguous = 0x7f080112;

  public static final int continuousVelocity = 0x7f080113;

  public static final int coordinator = 0x7f080114;

  public static final int copy = 0x7f080115;

  public static final int copy_dst = 0x7f080116;

  public static final int copy_source = 0x7f080117;

  public static final int copy_src = 0x7f080118;

  public static final int copy_target = 0x7f080119;

  public static final int copyright = 0x7f08011a;

  public static final int correct = 0x7f08011b;

  public static final int correct_title = 0x7f08011c;

  public static final int cos = 0x7f08011d;

  /**
   * count is the fixed value 0x7f08011e, position 286; nothing in this class changes at run time,
   * so it holds no tally.
   */
  public static final int count = 0x7f08011e;

  public static final int counterclockwise = 0x7f08011f;

  public static final int cover = 0x7f080120;

  public static final int cradle = 0x7f080121;

  public static final int create = 0x7f080122;

  public static final int create_folder = 0x7f080123;

  public static final int crop = 0x7f080124;

  public static final int crop_count = 0x7f080125;

  public static final int crop_image = 0x7f080126;

  public static final int crop_text = 0x7f080127;

  /**
   * current (0x128) and currentState (0x129) are adjacent for the same prefix reason as close and
   * closest. Any new name starting with current and placed in order would push currentState and
   * everything after it up by one.
   */
  public static final int current = 0x7f080128;

  public static final int currentState = 0x7f080129;

  public static final int custom = 0x7f08012a;

  public static final int customPanel = 0x7f08012b;

  public static final int cut = 0x7f08012c;

  public static final int dark = 0x7f08012d;

  public static final int data_view = 0x7f08012e;

  public static final int date = 0x7f08012f;

  public static final int date_picker_actions = 0x7f080130;

  public static final int date_tag = 0x7f080131;

  public static final int decelerate = 0x7f080132;

  public static final int decelerateAndComplete = 0x7f080133;

  public static final int decor_content_parent = 0x7f080134;

  public static final int default_activity_button = 0x7f080135;

  /**
   * delete (0x136) is followed by delete_all, delete_divider, delete_group and delete_select
   * (0x137 to 0x13a), so these five fill one contiguous block. A range test from 0x7f080136 to
   * 0x7f08013a matches exactly these five names.
   */
  public static final int delete = 0x7f080136;

  public static final int delete_all = 0x7f080137;

  public static final int delete_divider = 0x7f080138;

  public static final int delete_group = 0x7f080139;

  public static final int delete_select = 0x7f08013a;

  public static final int deltaRelative = 0x7f08013b;

  public static final int dependency_ordering = 0x7f08013c;

  public static final int desc = 0x7f08013d;

  public static final int design_bottom_sheet = 0x7f08013e;

  public static final int design_menu_item_action_area = 0x7f08013f;

  public static final int design_menu_item_action_area_stub = 0x7f080140;

  public static final int design_menu_item_text = 0x7f080141;

  public static final int design_navigation_view = 0x7f080142;

  public static final int device_desc = 0x7f080143;

  public static final int device_title = 0x7f080144;

  public static final int dialog_button = 0x7f080145;

  public static final int dimensions = 0x7f080146;

  public static final int direct = 0x7f080147;

  public static final int disableHome = 0x7f080148;

  public static final int disableIntraAutoTransition = 0x7f080149;

  public static final int disablePostScroll = 0x7f08014a;

  public static final int disableScroll = 0x7f08014b;

  public static final int disjoint = 0x7f08014c;

  public static final int divider = 0x7f08014d;

  public static final int doc = 0x7f08014e;

  public static final int doc_translate_warning = 0x7f08014f;

  public static final int download = 0x7f080150;

  public static final int download_info_progress = 0x7f080151;

  public static final int download_progress = 0x7f080152;

  /**
   * The eight drag constants, from dragAnticlockwise (0x153) to dragUp (0x15a), run in letter
   * order: Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up. Their values therefore
   * carry no geometric meaning; for example dragLeft + 1 is dragRight only because of spelling.
   */
  public static final int dragAnticlockwise = 0x7f080153;

  public static final int dragClockwise = 0x7f080154;

  public static final int dragDown = 0x7f080155;

  public static final int dragEnd = 0x7f080156;

  public static final int dragLeft = 0x7f080157;

  public static final int dragRight = 0x7f080158;

  public static final int dragStart = 0x7f080159;

  public static final int dragUp = 0x7f08015a;

  public static final int dropdown_menu = 0x7f08015b;

  /**
   * easeIn (0x15c), easeInOut (0x15d) and easeOut (0x15e) are adjacent. easeInOut lands between
   * the other two because easeIn is its prefix and 'I' (0x49) is below 'O' (0x4f).
   */
  public static final int easeIn = 0x7f08015c;

  public static final int easeInOut = 0x7f08015d;

  public static final int easeOut = 0x7f08015e;

  public static final int east = 0x7f08015f;

  public static final int edge = 0x7f080160;

  public static final int edit = 0x7f080161;

  public static final int edit_query = 0x7f080162;

  public static final int edit_text_id = 0x7f080163;

  public static final int elastic = 0x7f080164;

  public static final int embed = 0x7f080165;

  /**
   * empty holds 0x7f080166, a nonzero value like every other constant here. Code that tests a
   * variable for "no value" by comparing with 0 never confuses that 0 with empty.
   */
  public static final int empty = 0x7f080166;

  public static final int en = 0x7f080167;

  public static final int en_mic = 0x7f080168;

  public static final int enable_service_text = 0x7f080169;

  /**
   * end (0x16a), endToStart (0x16b), end_padder (0x16c) and end_time (0x16d) form one block. The
   * start family appears much later, at 0x3e8 to 0x3ed, so end and start differ by 638 positions.
   */
  public static final int end = 0x7f08016a;

  public static final int endToStart = 0x7f08016b;

  public static final int end_padder = 0x7f08016c;

  public static final int end_time = 0x7f08016d;

  public static final int enterAlways = 0x7f08016e;

  public static final int enterAlwaysCollapsed = 0x7f08016f;

  /**
   * etInputPhone (0x170) and etInputVerify (0x171) precede et_input (0x172) because 'I' (0x49) is
   * below '_' (0x5f). The same rule orders the other camel-case and underscore name pairs in this
   * class.
   */
  public static final int etInputPhone = 0x7f080170;

  public static final int etInputVerify = 0x7f080171;

  public static final int et_input = 0x7f080172;

  public static final int exchange = 0x7f080173;

  public static final int exitUntilCollapsed = 0x7f080174;

  public static final int expand_activities_button = 0x7f080175;

  public static final int expanded_menu = 0x7f080176;

  public static final int export = 0x7f080177;

  public static final int fade = 0x7f080178;

  public static final int fail_btn = 0x7f080179;

  public static final int fail_img = 0x7f08017a;

  public static final int fail_text = 0x7f08017b;

  public static final int favorite = 0x7f08017c;

  public static final int feedback = 0x7f08017d;

  public static final int feedback_close = 0x7f08017e;

  public static final int feedback_title = 0x7f08017f;

  public static final int file_loading = 0x7f080180;

  public static final int file_name = 0x7f080181;

  /**
   * fill through filled hold 0x182 to 0x188. filled comes after fill_vertical because 'e' (0x65)
   * is above '_' (0x5f), so the underscore names sit inside the fill block, not after it.
   */
  public static final int fill = 0x7f080182;

  public static final int fillCenter = 0x7f080183;

  public static final int fillEnd = 0x7f080184;

  public static final int fillStart = 0x7f080185;

  public static final int fill_horizontal = 0x7f080186;

  public static final int fill_vertical = 0x7f080187;

  public static final int filled = 0x7f080188;

  public static final int find_account = 0x7f080189;

  /**
   * fitCenter (0x18a), fitEnd, fitStart, fitToContents and fitXY (0x18e) are consecutive. fitXY is
   * last because 'X' (0x58) is the highest capital among these fifth letters.
   */
  public static final int fitCenter = 0x7f08018a;

  public static final int fitEnd = 0x7f08018b;

  public static final int fitStart = 0x7f08018c;

  public static final int fitToContents = 0x7f08018d;

  public static final int fitXY = 0x7f08018e;

  public static final int fixed = 0x7f08018f;

  public static final int flAli = 0x7f080190;

  public static final int flash = 0x7f080191;

  public static final int flip = 0x7f080192;

  public static final int floating = 0x7f080193;

  public static final int flow = 0x7f080194;

  public static final int folder = 0x7f080195;

  public static final int forever = 0x7f080196;

  public static final int fragment_container = 0x7f080197;

  public static final int fragment_container_view_tag = 0x7f080198;

  public static final int frg_camera = 0x7f080199;

  public static final int from = 0x7f08019a;

  public static final int from_arrow = 0x7f08019b;

  public static final int from_lang = 0x7f08019c;

  public static final int from_tip = 0x7f08019d;

  public static final int from_to = 0x7f08019e;

  public static final int frost = 0x7f08019f;

  public static final int fullscreen_header = 0x7f0801a0;

  public static final int func_group = 0x7f0801a1;

  public static final int gallery = 0x7f0801a2;

  public static final int ghost_view = 0x7f0801a3;

  public static final int ghost_view_holder = 0x7f0801a4;

  public static final int glide_custom_view_target_tag = 0x7f0801a5;

  /**
   * gone (0x1a6), invisible (0x202) and visible (0x4ca) are three unrelated positions, so code
   * that compares them with < or > gets an order that comes from spelling alone.
   */
  public static final int gone = 0x7f0801a6;

  public static final int gp_musk = 0x7f0801a7;

  public static final int gp_recipient_voice = 0x7f0801a8;

  public static final int gp_sender_voice = 0x7f0801a9;

  public static final int gp_show_menu = 0x7f0801aa;

  public static final int gp_show_shortcuts = 0x7f0801ab;

  public static final int gp_translate_result = 0x7f0801ac;

  public static final int graph = 0x7f0801ad;

  public static final int graph_wrap = 0x7f0801ae;

  public static final int group_divider = 0x7f0801af;

  public static final int grouping = 0x7f0801b0;

  public static final int groups = 0x7f0801b1;

  public static final int guideline = 0x7f0801b2;

  /**
   * hardware (0x1b3, position 435) and software (0x3d0, position 976) are independent values 541
   * apart. Similar-looking names get no paired numbering in this class.
   */
  public static final int hardware = 0x7f0801b3;

  public static final int header_title = 0x7f0801b4;

  public static final int hide_ime_id = 0x7f0801b5;

  public static final int hideable = 0x7f0801b6;

  public static final int history = 0x7f0801b7;

  public static final int history_group = 0x7f0801b8;

  public static final int history_title = 0x7f0801b9;

  public static final int hms_message_text = 0x7f0801ba;

  public static final int hms_progress_bar = 0x7f0801bb;

  public static final int hms_progress_text = 0x7f0801bc;

  public static final int home = 0x7f0801bd;

  public static final int homeAsUp = 0x7f0801be;

  public static final int home_card_bg = 0x7f0801bf;

  public static final int honorRequest = 0x7f0801c0;

  /**
   * horizontal (0x1c1) and vertical (0x49f) follow the same rule: 0x49f - 0x1c1 = 1183 - 449 =
   * 734, and neither value can be computed from the other.
   */
  public static final int horizontal = 0x7f0801c1;

  public static final int horizontal_only = 0x7f0801c2;

  public static final int hwid_button_theme_full_title = 0x7f0801c3;

  public static final int hwid_button_theme_no_title = 0x7f0801c4;

  public static final int hwid_color_policy_black = 0x7f0801c5;

  public static final int hwid_color_policy_gray = 0x7f0801c6;

  public static final int hwid_color_policy_red = 0x7f0801c7;

  public static final int hwid_color_policy_white = 0x7f0801c8;

  public static final int hwid_color_policy_white_with_border = 0x7f0801c9;

  public static final int hwid_corner_radius_large = 0x7f0801ca;

  public static final int hwid_corner_radius_medium = 0x7f0801cb;

  public static final int hwid_corner_radius_small = 0x7f0801cc;

  /**
   * icon is position 461 (0x1cd). Adding 0x1cd to the base 0x7f080000 gives 0x7f0801cd, which
   * matches the declared value and shows the positional rule holds past the first few hundred
   * names.
   */
  public static final int icon = 0x7f0801cd;

  public static final int icon_group = 0x7f0801ce;

  public static final int icon_only = 0x7f0801cf;

  public static final int icon_state = 0x7f0801d0;

  public static final int ifRoom = 0x7f0801d1;

  public static final int ignore = 0x7f0801d2;

  public static final int ignoreRequest = 0x7f0801d3;

  /**
   * image (0x1d4) is followed directly by imageView2 to imageView5 (0x1d5 to 0x1d8), so imageViewN
   * equals 0x7f0801d3 + N for N from 2 to 5. There is no imageView or imageView1 field, so the
   * formula gives nothing valid for N below 2.
   */
  public static final int image = 0x7f0801d4;

  public static final int imageView2 = 0x7f0801d5;

  public static final int imageView3 = 0x7f0801d6;

  public static final int imageView4 = 0x7f0801d7;

  public static final int imageView5 = 0x7f0801d8;

  public static final int image_box_amplify = 0x7f0801d9;

  public static final int image_box_img = 0x7f0801da;

  public static final int image_count = 0x7f0801db;

  public static final int image_fail_view = 0x7f0801dc;

  public static final int image_indicator = 0x7f0801dd;

  public static final int image_more_original = 0x7f0801de;

  public static final int image_more_save = 0x7f0801df;

  public static final int image_more_text = 0x7f0801e0;

  public static final int image_more_trans = 0x7f0801e1;

  public static final int image_more_translate = 0x7f0801e2;

  public static final int image_next = 0x7f0801e3;

  public static final int image_pager = 0x7f0801e4;

  public static final int image_previous = 0x7f0801e5;

  public static final int image_progress_load = 0x7f0801e6;

  public static final int image_progress_view = 0x7f0801e7;

  public static final int image_share = 0x7f0801e8;

  public static final int image_status_fail = 0x7f0801e9;

  public static final int image_status_load = 0x7f0801ea;

  public static final int image_status_view = 0x7f0801eb;

  public static final int image_success_view = 0x7f0801ec;

  public static final int img_to_download = 0x7f0801ed;

  public static final int immediateStop = 0x7f0801ee;

  public static final int included = 0x7f0801ef;

  public static final int indeterminate = 0x7f0801f0;

  public static final int index_image = 0x7f0801f1;

  public static final int index_list = 0x7f0801f2;

  public static final int index_text = 0x7f0801f3;

  public static final int indicator = 0x7f0801f4;

  /**
   * indicator (0x1f4) is followed by indicator0 to indicator3 (0x1f5 to 0x1f8), so indicatorN
   * equals 0x7f0801f5 + N for N from 0 to 3. info (0x1f9) comes right after, so indicator4
   * computed this way would actually be info.
   */
  public static final int indicator0 = 0x7f0801f5;

  public static final int indicator1 = 0x7f0801f6;

  public static final int indicator2 = 0x7f0801f7;

  public static final int indicator3 = 0x7f0801f8;

  public static final int info = 0x7f0801f9;

  public static final int input = 0x7f0801fa;

  public static final int inputView = 0x7f0801fb;

  public static final int input_clear = 0x7f0801fc;

  public static final int input_image = 0x7f0801fd;

  public static final int input_layout = 0x7f0801fe;

  public static final int input_text = 0x7f0801ff;

  public static final int input_ways = 0x7f080200;

  public static final int install = 0x7f080201;

  public static final int invisible = 0x7f080202;

  public static final int inward = 0x7f080203;

  public static final int is_pooling_container_tag = 0x7f080204;

  public static final int italic = 0x7f080205;

  public static final int item_main_chat_box = 0x7f080206;

  public static final int item_touch_helper_previous_elevation = 0x7f080207;

  /**
   * Names beginning iv with an uppercase third letter precede the iv_ names, since capitals (0x41
   * to 0x5a) sort below '_' (0x5f). For example ivPlClose is 0x7f080210 and iv_copy is 0x7f080211.
   */
  public static final int ivAppLaunch = 0x7f080208;

  public static final int ivClearInput = 0x7f080209;

  public static final int ivClose = 0x7f08020a;

  public static final int ivGoAliLogin = 0x7f08020b;

  public static final int ivGoHonorLogin = 0x7f08020c;

  public static final int ivGoHwLogin = 0x7f08020d;

  public static final int ivGoWxLogin = 0x7f08020e;

  public static final int ivLoginIcon = 0x7f08020f;

  public static final int ivPlClose = 0x7f080210;

  public static final int iv_copy = 0x7f080211;

  public static final int iv_doc_type = 0x7f080212;

  public static final int iv_edit = 0x7f080213;

  public static final int iv_input_way = 0x7f080214;

  public static final int iv_menu_offline = 0x7f080215;

  public static final int iv_mic = 0x7f080216;

  public static final int iv_offline_close = 0x7f080217;

  public static final int iv_offline_open = 0x7f080218;

  public static final int iv_open_menu = 0x7f080219;

  public static final int iv_play_voice = 0x7f08021a;

  public static final int iv_send = 0x7f08021b;

  public static final int iv_setting = 0x7f08021c;

  public static final int iv_switch_state = 0x7f08021d;

  public static final int iv_vip = 0x7f08021e;

  public static final int jumpToEnd = 0x7f08021f;

  public static final int jumpToStart = 0x7f080220;

  public static final int keyboard = 0x7f080221;

  public static final int labeled = 0x7f080222;

  public static final int lang = 0x7f080223;

  public static final int lang_bar = 0x7f080224;

  public static final int lang_from = 0x7f080225;

  public static final int lang_to = 0x7f080226;

  public static final int layout = 0x7f080227;

  /**
   * left (0x228) and right (0x385) are 349 positions apart, and the related-looking leftToRight
   * (0x229) and rightToLeft (0x386) each sit one above them. The values encode spelling order, not
   * direction.
   */
  public static final int left = 0x7f080228;

  public static final int leftToRight = 0x7f080229;

  public static final int left_icon = 0x7f08022a;

  public static final int legacy = 0x7f08022b;

  public static final int license = 0x7f08022c;

  public static final int light = 0x7f08022d;

  public static final int line = 0x7f08022e;

  /**
   * line (0x22e) is followed by line1 to line3 (0x22f to 0x231), so lineN equals line + N for N
   * from 1 to 3. linear (0x232) comes next, so line4 computed this way would be linear.
   */
  public static final int line1 = 0x7f08022f;

  public static final int line2 = 0x7f080230;

  public static final int line3 = 0x7f080231;

  public static final int linear = 0x7f080232;

  public static final int listMode = 0x7f080233;

  public static final int list_close = 0x7f080234;

  public static final int list_item = 0x7f080235;

  public static final int list_more = 0x7f080236;

  public static final int list_title = 0x7f080237;

  public static final int llGoAliLogin = 0x7f080238;

  public static final int llGoHonorLogin = 0x7f080239;

  public static final int llGoHwLogin = 0x7f08023a;

  public static final int llGoWxLogin = 0x7f08023b;

  public static final int llInputArea = 0x7f08023c;

  public static final int llPLAliPayLogin = 0x7f08023d;

  public static final int llPhoneParent = 0x7f08023e;

  public static final int llPlHonorLogin = 0x7f08023f;

  public static final int llPlHuaWeiLogin = 0x7f080240;

  public static final int llPlSmsLogin = 0x7f080241;

  public static final int llPlWX = 0x7f080242;

  public static final int llVerifyParent = 0x7f080243;

  public static final int ll_target = 0x7f080244;

  public static final int loading = 0x7f080245;

  public static final int loading_text = 0x7f080246;

  public static final int locale = 0x7f080247;

  public static final int logo = 0x7f080248;

  public static final int logout = 0x7f080249;

  public static final int lose_img = 0x7f08024a;

  public static final int lose_text = 0x7f08024b;

  public static final int lose_view = 0x7f08024c;

  public static final int lottie = 0x7f08024d;

  public static final int lottie_layer_name = 0x7f08024e;

  public static final int ltr = 0x7f08024f;

  public static final int lv_progress_load = 0x7f080250;

  public static final int lv_trans_load = 0x7f080251;

  public static final int lv_voice_load = 0x7f080252;

  /**
   * m3_side_sheet (0x253) precedes main_btn (0x254) because the digit '3' (0x33) sorts below 'a'
   * (0x61). This is why the m names begin with a digit-bearing entry.
   */
  public static final int m3_side_sheet = 0x7f080253;

  public static final int main_btn = 0x7f080254;

  public static final int main_chat = 0x7f080255;

  public static final int main_layout = 0x7f080256;

  public static final int marquee = 0x7f080257;

  public static final int mask = 0x7f080258;

  public static final int masked = 0x7f080259;

  public static final int match_constraint = 0x7f08025a;

  /**
   * match_constraint (0x25a) and match_parent (0x25b) are unrelated to the uppercase MatchLayout
   * at 0x009. Case-sensitive sorting puts MatchLayout 593 positions earlier.
   */
  public static final int match_parent = 0x7f08025b;

  public static final int material_clock_display = 0x7f08025c;

  public static final int material_clock_display_and_toggle = 0x7f08025d;

  public static final int material_clock_face = 0x7f08025e;

  public static final int material_clock_hand = 0x7f08025f;

  public static final int material_clock_level = 0x7f080260;

  public static final int material_clock_period_am_button = 0x7f080261;

  public static final int material_clock_period_pm_button = 0x7f080262;

  public static final int material_clock_period_toggle = 0x7f080263;

  public static final int material_hour_text_input = 0x7f080264;

  public static final int material_hour_tv = 0x7f080265;

  public static final int material_label = 0x7f080266;

  public static final int material_minute_text_input = 0x7f080267;

  public static final int material_minute_tv = 0x7f080268;

  public static final int material_textinput_timepicker = 0x7f080269;

  public static final int material_timepicker_cancel_button = 0x7f08026a;

  public static final int material_timepicker_container = 0x7f08026b;

  public static final int material_timepicker_mode_button = 0x7f08026c;

  public static final int material_timepicker_ok_button = 0x7f08026d;

  public static final int material_timepicker_view = 0x7f08026e;

  public static final int material_value_index = 0x7f08026f;

  public static final int matrix = 0x7f080270;

  public static final int media_actions = 0x7f080271;

  /**
   * menu (0x272) opens a block of 14 constants ending at menu_vip_img (0x27f). Inside it,
   * menu_logoff and menu_logoff_line (0x279, 0x27a) come before menu_logout and menu_logout_line
   * (0x27b, 0x27c) because 'f' is below 'u'.
   */
  public static final int menu = 0x7f080272;

  public static final int menu_about = 0x7f080273;

  public static final int menu_avatar = 0x7f080274;

  public static final int menu_contact = 0x7f080275;

  public static final int menu_date = 0x7f080276;

  public static final int menu_feedback = 0x7f080277;

  public static final int menu_id = 0x7f080278;

  public static final int menu_logoff = 0x7f080279;

  public static final int menu_logoff_line = 0x7f08027a;

  public static final int menu_logout = 0x7f08027b;

  public static final int menu_logout_line = 0x7f08027c;

  public static final int menu_offline = 0x7f08027d;

  public static final int menu_title = 0x7f08027e;

  public static final int menu_vip_img = 0x7f08027f;

  public static final int message = 0x7f080280;

  public static final int mic = 0x7f080281;

  public static final int middle = 0x7f080282;

  public static final int mine_bg = 0x7f080283;

  public static final int mine_source = 0x7f080284;

  public static final int mini = 0x7f080285;

  public static final int mode = 0x7f080286;

  public static final int mode_recyclerview = 0x7f080287;

  public static final int month_grid = 0x7f080288;

  public static final int month_navigation_bar = 0x7f080289;

  public static final int month_navigation_fragment_toggle = 0x7f08028a;

  public static final int month_navigation_next = 0x7f08028b;

  public static final int month_navigation_previous = 0x7f08028c;

  public static final int month_title = 0x7f08028d;

  public static final int more = 0x7f08028e;

  public static final int more_arrow = 0x7f08028f;

  public static final int more_content = 0x7f080290;

  public static final int more_content_subtitle = 0x7f080291;

  public static final int more_content_title = 0x7f080292;

  public static final int more_title = 0x7f080293;

  public static final int motion_base = 0x7f080294;

  public static final int mtrl_anchor_parent = 0x7f080295;

  public static final int mtrl_calendar_day_selector_frame = 0x7f080296;

  public static final int mtrl_calendar_days_of_week = 0x7f080297;

  public static final int mtrl_calendar_frame = 0x7f080298;

  public static final int mtrl_calendar_main_pane = 0x7f080299;

  public static final int mtrl_calendar_months = 0x7f08029a;

  public static final int mtrl_calendar_selection_frame = 0x7f08029b;

  public static final int mtrl_calendar_text_input_frame = 0x7f08029c;

  public static final int mtrl_calendar_year_selector_frame = 0x7f08029d;

  public static final int mtrl_card_checked_layer_id = 0x7f08029e;

  public static final int mtrl_child_content_container = 0x7f08029f;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0802a0;

  public static final int mtrl_motion_snapshot_view = 0x7f0802a1;

  public static final int mtrl_picker_fullscreen = 0x7f0802a2;

  public static final int mtrl_picker_header = 0x7f0802a3;

  public static final int mtrl_picker_header_selection_text = 0x7f0802a4;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0802a5;

  public static final int mtrl_picker_header_toggle = 0x7f0802a6;

  public static final int mtrl_picker_text_input_date = 0x7f0802a7;

  public static final int mtrl_picker_text_input_range_end = 0x7f0802a8;

  public static final int mtrl_picker_text_input_range_start = 0x7f0802a9;

  public static final int mtrl_picker_title_text = 0x7f0802aa;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0802ab;

  /**
   * The names starting multi_ run as 40 constants from multi_box_amplify (0x2ac = 684) to
   * multi_text_view (0x2d3 = 723). A range test over these two values matches exactly this group.
   */
  public static final int multi_box_amplify = 0x7f0802ac;

  public static final int multi_box_img = 0x7f0802ad;

  public static final int multi_fail_btn = 0x7f0802ae;

  public static final int multi_fail_count = 0x7f0802af;

  public static final int multi_fail_img = 0x7f0802b0;

  public static final int multi_fail_text = 0x7f0802b1;

  public static final int multi_fail_view = 0x7f0802b2;

  public static final int multi_image_container = 0x7f0802b3;

  public static final int multi_image_group = 0x7f0802b4;

  public static final int multi_image_progress = 0x7f0802b5;

  public static final int multi_image_stage = 0x7f0802b6;

  public static final int multi_image_thumb = 0x7f0802b7;

  public static final int multi_image_tips = 0x7f0802b8;

  public static final int multi_list = 0x7f0802b9;

  public static final int multi_progress_count = 0x7f0802ba;

  public static final int multi_progress_load = 0x7f0802bb;

  public static final int multi_progress_text = 0x7f0802bc;

  public static final int multi_progress_view = 0x7f0802bd;

  public static final int multi_send_count = 0x7f0802be;

  public static final int multi_status_fail = 0x7f0802bf;

  public static final int multi_status_load = 0x7f0802c0;

  public static final int multi_status_view = 0x7f0802c1;

  public static final int multi_success_count = 0x7f0802c2;

  public static final int multi_success_original = 0x7f0802c3;

  public static final int multi_success_save = 0x7f0802c4;

  public static final int multi_success_share = 0x7f0802c5;

  public static final int multi_success_text = 0x7f0802c6;

  public static final int multi_success_trans = 0x7f0802c7;

  public static final int multi_success_translate = 0x7f0802c8;

  public static final int multi_success_view = 0x7f0802c9;

  public static final int multi_text = 0x7f0802ca;

  public static final int multi_text_copy = 0x7f0802cb;

  public static final int multi_text_count = 0x7f0802cc;

  public static final int multi_text_del = 0x7f0802cd;

  public static final int multi_text_frame = 0x7f0802ce;

  public static final int multi_text_list = 0x7f0802cf;

  public static final int multi_text_play = 0x7f0802d0;

  public static final int multi_text_text = 0x7f0802d1;

  public static final int multi_text_tip = 0x7f0802d2;

  public static final int multi_text_view = 0x7f0802d3;

  /**
   * multipleIvAgree (0x2d4) and multiply (0x2d5) fall just outside the multi_ block because 'p'
   * (0x70) is above '_' (0x5f). A range test for the multi_ names therefore must stop at
   * 0x7f0802d3.
   */
  public static final int multipleIvAgree = 0x7f0802d4;

  public static final int multiply = 0x7f0802d5;

  /**
   * musk_1 (0x2d6) and musk_2 (0x2d7) precede musk_bar_bg (0x2d8) because digits sort before
   * lowercase letters. The numbered pair is adjacent, but any later musk_10 would break the musk_1
   * + 1 = musk_2 pattern.
   */
  public static final int musk_1 = 0x7f0802d6;

  public static final int musk_2 = 0x7f0802d7;

  public static final int musk_bar_bg = 0x7f0802d8;

  public static final int musk_close = 0x7f0802d9;

  public static final int musk_text = 0x7f0802da;

  public static final int musk_text_bg = 0x7f0802db;

  public static final int musk_view = 0x7f0802dc;

  public static final int name = 0x7f0802dd;

  public static final int name_layout = 0x7f0802de;

  public static final int name_line = 0x7f0802df;

  public static final int name_textview = 0x7f0802e0;

  public static final int nav_controller_view_tag = 0x7f0802e1;

  public static final int nav_host_fragment_container = 0x7f0802e2;

  public static final int nav_survey_graph = 0x7f0802e3;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0802e4;

  public static final int navigation_bar_item_icon_container = 0x7f0802e5;

  public static final int navigation_bar_item_icon_view = 0x7f0802e6;

  public static final int navigation_bar_item_labels_group = 0x7f0802e7;

  public static final int navigation_bar_item_large_label_view = 0x7f0802e8;

  public static final int navigation_bar_item_small_label_view = 0x7f0802e9;

  public static final int navigation_header_container = 0x7f0802ea;

  /**
   * never is 0x7f0802eb, always is 0x7f080071 and forever is 0x7f080196. These are three
   * independent ids, not ordered settings, so their numeric order says nothing beyond spelling.
   */
  public static final int never = 0x7f0802eb;

  public static final int neverCompleteToEnd = 0x7f0802ec;

  public static final int neverCompleteToStart = 0x7f0802ed;

  public static final int new_tag = 0x7f0802ee;

  public static final int next = 0x7f0802ef;

  public static final int next_pay_amount = 0x7f0802f0;

  public static final int next_pay_amount_tip = 0x7f0802f1;

  public static final int next_pay_date = 0x7f0802f2;

  public static final int next_pay_date_tip = 0x7f0802f3;

  public static final int noMore = 0x7f0802f4;

  public static final int noScroll = 0x7f0802f5;

  public static final int noState = 0x7f0802f6;

  /**
   * Despite its name, none holds 0x7f0802f7, decimal 2131231479, not 0. No constant here is zero
   * or negative, because the smallest value is 2131230720, so callers can use 0 or -1 as a marker
   * without clashing with any field.
   */
  public static final int none = 0x7f0802f7;

  public static final int normal = 0x7f0802f8;

  public static final int north = 0x7f0802f9;

  public static final int notification_background = 0x7f0802fa;

  public static final int notification_main_column = 0x7f0802fb;

  public static final int notification_main_column_container = 0x7f0802fc;

  /**
   * off (0x2fd) and on (0x308) are 11 positions apart and are not 0 and 1. Treating either as a
   * boolean or subtracting them gives numbers that follow from spelling alone.
   */
  public static final int off = 0x7f0802fd;

  public static final int offline = 0x7f0802fe;

  public static final int offline_close = 0x7f0802ff;

  public static final int offline_download = 0x7f080300;

  public static final int offline_icon = 0x7f080301;

  public static final int offline_layout = 0x7f080302;

  public static final int offline_switch = 0x7f080303;

  public static final int offline_tip = 0x7f080304;

  public static final int offline_tips = 0x7f080305;

  public static final int offline_title = 0x7f080306;

  public static final int ok = 0x7f080307;

  public static final int on = 0x7f080308;

  public static final int onInterceptTouchReturnSwipe = 0x7f080309;

  public static final int open_search_bar_text_view = 0x7f08030a;

  public static final int open_search_view_background = 0x7f08030b;

  public static final int open_search_view_clear_button = 0x7f08030c;

  public static final int open_search_view_content_container = 0x7f08030d;

  public static final int open_search_view_divider = 0x7f08030e;

  public static final int open_search_view_dummy_toolbar = 0x7f08030f;

  public static final int open_search_view_edit_text = 0x7f080310;

  public static final int open_search_view_header_container = 0x7f080311;

  public static final int open_search_view_root = 0x7f080312;

  public static final int open_search_view_scrim = 0x7f080313;

  public static final int open_search_view_search_prefix = 0x7f080314;

  public static final int open_search_view_status_bar_spacer = 0x7f080315;

  public static final int open_search_view_toolbar = 0x7f080316;

  public static final int open_search_view_toolbar_container = 0x7f080317;

  public static final int operation_crop = 0x7f080318;

  public static final int operation_left = 0x7f080319;

  public static final int operation_recog = 0x7f08031a;

  public static final int operation_right = 0x7f08031b;

  public static final int operation_tips = 0x7f08031c;

  public static final int order = 0x7f08031d;

  public static final int origin_text = 0x7f08031e;

  public static final int original = 0x7f08031f;

  public static final int original_title = 0x7f080320;

  public static final int outline = 0x7f080321;

  public static final int output_image = 0x7f080322;

  public static final int output_text = 0x7f080323;

  public static final int outward = 0x7f080324;

  public static final int overlay = 0x7f080325;

  public static final int overshoot = 0x7f080326;

  public static final int packed = 0x7f080327;

  public static final int panel = 0x7f080328;

  public static final int parallax = 0x7f080329;

  public static final int parent = 0x7f08032a;

  public static final int parentPanel = 0x7f08032b;

  public static final int parentRelative = 0x7f08032c;

  public static final int parent_matrix = 0x7f08032d;

  public static final int password = 0x7f08032e;

  public static final int password_toggle = 0x7f08032f;

  public static final int path = 0x7f080330;

  public static final int pathRelative = 0x7f080331;

  public static final int pay_btn = 0x7f080332;

  public static final int pay_btn_text = 0x7f080333;

  public static final int pay_channel = 0x7f080334;

  public static final int pay_channel_tip = 0x7f080335;

  public static final int pay_manage_tip = 0x7f080336;

  public static final int pay_time = 0x7f080337;

  public static final int pay_type_barrier = 0x7f080338;

  public static final int pay_type_view = 0x7f080339;

  public static final int peekHeight = 0x7f08033a;

  public static final int percent = 0x7f08033b;

  public static final int percent_title = 0x7f08033c;

  public static final int performance = 0x7f08033d;

  public static final int permission = 0x7f08033e;

  public static final int permissions = 0x7f08033f;

  public static final int phone = 0x7f080340;

  public static final int phrase = 0x7f080341;

  public static final int pic = 0x7f080342;

  public static final int pick_bg = 0x7f080343;

  public static final int picture = 0x7f080344;

  public static final int pin = 0x7f080345;

  /**
   * pl_nav_host_fragment (0x346) precedes place_holder (0x347) because '_' (0x5f) is below 'a'
   * (0x61) at the third character. This is the reverse of the camel-case rule, where capitals come
   * before '_'.
   */
  public static final int pl_nav_host_fragment = 0x7f080346;

  public static final int place_holder = 0x7f080347;

  public static final int pn_power_to_target_survey = 0x7f080348;

  public static final int pns_nav_return = 0x7f080349;

  public static final int pns_nav_title = 0x7f08034a;

  public static final int pns_optional_layer_container = 0x7f08034b;

  public static final int pns_protocol_checkbox = 0x7f08034c;

  public static final int pns_protocol_textview = 0x7f08034d;

  public static final int pooling_container_listener_holder_tag = 0x7f08034e;

  public static final int position = 0x7f08034f;

  public static final int postLayout = 0x7f080350;

  public static final int pp_img = 0x7f080351;

  public static final int practice_forgot = 0x7f080352;

  public static final int praise = 0x7f080353;

  public static final int pressed = 0x7f080354;

  public static final int preview_view = 0x7f080355;

  /**
   * price (0x356) and price2 (0x357) are adjacent, and privacy (0x358) follows, so no price1 or
   * price3 slot exists.
   */
  public static final int price = 0x7f080356;

  public static final int price2 = 0x7f080357;

  public static final int privacy = 0x7f080358;

  /**
   * progress (0x359) through progress_tip (0x35e) form six contiguous values. progress_text
   * precedes progress_tip because 'e' is below 'i' at the tenth character.
   */
  public static final int progress = 0x7f080359;

  public static final int progress_bar = 0x7f08035a;

  public static final int progress_circular = 0x7f08035b;

  public static final int progress_horizontal = 0x7f08035c;

  public static final int progress_text = 0x7f08035d;

  public static final int progress_tip = 0x7f08035e;

  public static final int qa = 0x7f08035f;

  public static final int qq = 0x7f080360;

  public static final int quest_title = 0x7f080361;

  public static final int quest_view = 0x7f080362;

  public static final int radio = 0x7f080363;

  public static final int ratio = 0x7f080364;

  public static final int re_choose = 0x7f080365;

  public static final int reader = 0x7f080366;

  public static final int realtime = 0x7f080367;

  public static final int recently_scroll = 0x7f080368;

  public static final int recently_title = 0x7f080369;

  public static final int recognition_layout = 0x7f08036a;

  public static final int recognize_progress = 0x7f08036b;

  public static final int recognize_text_percentage = 0x7f08036c;

  public static final int recognize_text_progress = 0x7f08036d;

  public static final int recognizing = 0x7f08036e;

  public static final int recognizing_text = 0x7f08036f;

  public static final int record_all = 0x7f080370;

  public static final int record_group = 0x7f080371;

  public static final int record_list = 0x7f080372;

  public static final int record_title = 0x7f080373;

  public static final int rectangles = 0x7f080374;

  public static final int recycler_view = 0x7f080375;

  public static final int recycler_view_top = 0x7f080376;

  public static final int refresh_layout = 0x7f080377;

  public static final int refresh_layout_top = 0x7f080378;

  public static final int refund = 0x7f080379;

  public static final int refund_group = 0x7f08037a;

  public static final int reject = 0x7f08037b;

  public static final int report_drawn = 0x7f08037c;

  public static final int restart = 0x7f08037d;

  public static final int result = 0x7f08037e;

  public static final int result_content = 0x7f08037f;

  public static final int result_divider = 0x7f080380;

  public static final int result_group = 0x7f080381;

  public static final int result_stub = 0x7f080382;

  public static final int reverse = 0x7f080383;

  public static final int reverseSawtooth = 0x7f080384;

  public static final int right = 0x7f080385;

  public static final int rightToLeft = 0x7f080386;

  public static final int right_icon = 0x7f080387;

  public static final int right_side = 0x7f080388;

  public static final int right_text = 0x7f080389;

  public static final int road = 0x7f08038a;

  public static final int root = 0x7f08038b;

  public static final int rootView = 0x7f08038c;

  public static final int rounded = 0x7f08038d;

  public static final int row_index_key = 0x7f08038e;

  public static final int rtl = 0x7f08038f;

  public static final int rvList = 0x7f080390;

  public static final int save = 0x7f080391;

  public static final int save_non_transition_alpha = 0x7f080392;

  public static final int save_overlay_view = 0x7f080393;

  public static final int sawtooth = 0x7f080394;

  /**
   * scale (0x395) is the lowercase twin of Scale (0x012). The 899-position gap comes only from
   * case-sensitive sorting.
   */
  public static final int scale = 0x7f080395;

  public static final int scan_text = 0x7f080396;

  /**
   * scaning (0x397) and scanning (0x398) are separate constants with adjacent values. A reference
   * to one never equals the other, so each name must be matched exactly as spelled.
   */
  public static final int scaning = 0x7f080397;

  public static final int scanning = 0x7f080398;

  public static final int screen = 0x7f080399;

  public static final int scroll = 0x7f08039a;

  public static final int scrollIndicatorDown = 0x7f08039b;

  public static final int scrollIndicatorUp = 0x7f08039c;

  public static final int scrollView = 0x7f08039d;

  public static final int scrollView2 = 0x7f08039e;

  public static final int scroll_layout = 0x7f08039f;

  public static final int scroll_view = 0x7f0803a0;

  public static final int scrollable = 0x7f0803a1;

  public static final int search_badge = 0x7f0803a2;

  public static final int search_bar = 0x7f0803a3;

  public static final int search_button = 0x7f0803a4;

  public static final int search_close_btn = 0x7f0803a5;

  public static final int search_edit_frame = 0x7f0803a6;

  public static final int search_go_btn = 0x7f0803a7;

  public static final int search_input = 0x7f0803a8;

  public static final int search_mag_icon = 0x7f0803a9;

  public static final int search_plate = 0x7f0803aa;

  public static final int search_src_text = 0x7f0803ab;

  public static final int search_voice_btn = 0x7f0803ac;

  public static final int select = 0x7f0803ad;

  public static final int select_app = 0x7f0803ae;

  public static final int select_dialog_listview = 0x7f0803af;

  /**
   * select (0x3ad), select_app, select_dialog_listview and selected (0x3b0) show '_' names sorting
   * before the longer lowercase continuation, as with fill and filled.
   */
  public static final int selected = 0x7f0803b0;

  public static final int selection_type = 0x7f0803b1;

  public static final int selector = 0x7f0803b2;

  public static final int setting = 0x7f0803b3;

  public static final int shadow = 0x7f0803b4;

  public static final int sharedValueSet = 0x7f0803b5;

  public static final int sharedValueUnset = 0x7f0803b6;

  public static final int shortcut = 0x7f0803b7;

  public static final int showCustom = 0x7f0803b8;

  public static final int showHome = 0x7f0803b9;

  public static final int showTitle = 0x7f0803ba;

  public static final int side = 0x7f0803bb;

  public static final int sin = 0x7f0803bc;

  public static final int sina = 0x7f0803bd;

  public static final int single_text_copy = 0x7f0803be;

  public static final int single_text_del = 0x7f0803bf;

  public static final int single_text_frame = 0x7f0803c0;

  public static final int single_text_play = 0x7f0803c1;

  public static final int single_text_text = 0x7f0803c2;

  public static final int single_text_tip = 0x7f0803c3;

  public static final int single_text_view = 0x7f0803c4;

  public static final int size = 0x7f0803c5;

  public static final int size_layout = 0x7f0803c6;

  public static final int skipCollapsed = 0x7f0803c7;

  public static final int skipped = 0x7f0803c8;

  public static final int slide = 0x7f0803c9;

  public static final int sliding_pane_detail_container = 0x7f0803ca;

  public static final int sliding_pane_layout = 0x7f0803cb;

  public static final int snackbar_action = 0x7f0803cc;

  public static final int snackbar_text = 0x7f0803cd;

  public static final int snap = 0x7f0803ce;

  public static final int snapMargins = 0x7f0803cf;

  public static final int software = 0x7f0803d0;

  public static final int source = 0x7f0803d1;

  public static final int south = 0x7f0803d2;

  public static final int spacer = 0x7f0803d3;

  public static final int speak = 0x7f0803d4;

  public static final int speak_target = 0x7f0803d5;

  public static final int special_effects_controller_view_tag = 0x7f0803d6;

  public static final int spline = 0x7f0803d7;

  public static final int split_action_bar = 0x7f0803d8;

  public static final int split_line = 0x7f0803d9;

  public static final int spread = 0x7f0803da;

  public static final int spread_inside = 0x7f0803db;

  public static final int spring = 0x7f0803dc;

  public static final int square = 0x7f0803dd;

  public static final int src_atop = 0x7f0803de;

  public static final int src_in = 0x7f0803df;

  public static final int src_over = 0x7f0803e0;

  public static final int srl_classics_arrow = 0x7f0803e1;

  public static final int srl_classics_center = 0x7f0803e2;

  public static final int srl_classics_progress = 0x7f0803e3;

  public static final int srl_classics_title = 0x7f0803e4;

  public static final int srl_classics_update = 0x7f0803e5;

  public static final int srl_tag = 0x7f0803e6;

  public static final int standard = 0x7f0803e7;

  /**
   * start is position 1000 (0x3e8), so its value is 2131230720 + 1000 = 2131231720.
   * startHorizontal, startToEnd and startVertical follow in capital-letter order, and then
   * start_time and start_translate at 0x3ec and 0x3ed.
   */
  public static final int start = 0x7f0803e8;

  public static final int startHorizontal = 0x7f0803e9;

  public static final int startToEnd = 0x7f0803ea;

  public static final int startVertical = 0x7f0803eb;

  public static final int start_time = 0x7f0803ec;

  public static final int start_translate = 0x7f0803ed;

  public static final int state = 0x7f0803ee;

  public static final int staticLayout = 0x7f0803ef;

  public static final int staticPostLayout = 0x7f0803f0;

  public static final int status = 0x7f0803f1;

  public static final int status_bar_latest_event_content = 0x7f0803f2;

  public static final int status_group = 0x7f0803f3;

  public static final int status_text = 0x7f0803f4;

  public static final int stop = 0x7f0803f5;

  public static final int stretch = 0x7f0803f6;

  public static final int subTitle = 0x7f0803f7;

  public static final int sub_date = 0x7f0803f8;

  public static final int sub_list = 0x7f0803f9;

  public static final int sub_title = 0x7f0803fa;

  public static final int submenuarrow = 0x7f0803fb;

  public static final int submit = 0x7f0803fc;

  public static final int submit_area = 0x7f0803fd;

  public static final int success_view = 0x7f0803fe;

  public static final int supportScrollUp = 0x7f0803ff;

  /**
   * tabMode is position 1024 (0x400), so exactly 1024 constants come before it. It is also where
   * the low half first carries into its third hex digit's upper range, as 0x3ff becomes 0x400.
   */
  public static final int tabMode = 0x7f080400;

  public static final int tab_layout = 0x7f080401;

  /**
   * tag0 (0x402) and tag1 (0x403) are adjacent, and tag_accessibility_actions (0x404) follows at
   * once. tagN therefore equals tag0 + N only for N = 0 and 1.
   */
  public static final int tag0 = 0x7f080402;

  public static final int tag1 = 0x7f080403;

  public static final int tag_accessibility_actions = 0x7f080404;

  public static final int tag_accessibility_clickable_spans = 0x7f080405;

  public static final int tag_accessibility_heading = 0x7f080406;

  public static final int tag_accessibility_pane_title = 0x7f080407;

  public static final int tag_last_click_time = 0x7f080408;

  public static final int tag_on_apply_window_listener = 0x7f080409;

  public static final int tag_on_receive_content_listener = 0x7f08040a;

  public static final int tag_on_receive_content_mime_types = 0x7f08040b;

  public static final int tag_screen_reader_focusable = 0x7f08040c;

  public static final int tag_state_description = 0x7f08040d;

  public static final int tag_transition_group = 0x7f08040e;

  public static final int tag_unhandled_key_event_manager = 0x7f08040f;

  public static final int tag_unhandled_key_listeners = 0x7f080410;

  public static final int tag_view_breath_animator = 0x7f080411;

  public static final int tag_window_insets_animation_callback = 0x7f080412;

  public static final int target = 0x7f080413;

  /**
   * text (0x414) and text2 (0x415) are adjacent, and textEnd (0x416) follows because '2' (0x32) is
   * below 'E' (0x45). There is no text1, so text2 minus text is 1, not 2.
   */
  public static final int text = 0x7f080414;

  public static final int text2 = 0x7f080415;

  public static final int textEnd = 0x7f080416;

  public static final int textSpacerNoButtons = 0x7f080417;

  public static final int textSpacerNoTitle = 0x7f080418;

  public static final int textStart = 0x7f080419;

  public static final int textTop = 0x7f08041a;

  /**
   * textView4 to textView6 (0x41b to 0x41d) follow the pattern textViewN = 0x7f080417 + N. Smaller
   * suffixes do not exist, so the formula is valid only for N from 4 to 6.
   */
  public static final int textView4 = 0x7f08041b;

  public static final int textView5 = 0x7f08041c;

  public static final int textView6 = 0x7f08041d;

  public static final int text_input_end_icon = 0x7f08041e;

  public static final int text_input_error_icon = 0x7f08041f;

  public static final int text_input_start_icon = 0x7f080420;

  public static final int text_result = 0x7f080421;

  public static final int text_source = 0x7f080422;

  public static final int text_target = 0x7f080423;

  public static final int text_tip = 0x7f080424;

  public static final int textinput_counter = 0x7f080425;

  public static final int textinput_error = 0x7f080426;

  public static final int textinput_helper_text = 0x7f080427;

  public static final int textinput_placeholder = 0x7f080428;

  public static final int textinput_prefix_text = 0x7f080429;

  public static final int textinput_suffix_text = 0x7f08042a;

  public static final int third_app_dl_progress_text = 0x7f08042b;

  public static final int third_app_dl_progressbar = 0x7f08042c;

  public static final int third_app_warn_text = 0x7f08042d;

  public static final int time = 0x7f08042e;

  public static final int tip = 0x7f08042f;

  /**
   * tip (0x42f) is followed by tip1 to tip7 (0x430 to 0x436), so tipN equals tip + N for N from 1
   * to 7. tips (0x437) comes next because '7' sorts below 's', so tip + 8 is tips.
   */
  public static final int tip1 = 0x7f080430;

  public static final int tip2 = 0x7f080431;

  public static final int tip3 = 0x7f080432;

  public static final int tip4 = 0x7f080433;

  public static final int tip5 = 0x7f080434;

  public static final int tip6 = 0x7f080435;

  public static final int tip7 = 0x7f080436;

  public static final int tips = 0x7f080437;

  public static final int title = 0x7f080438;

  public static final int titleDividerNoCustom = 0x7f080439;

  public static final int titleIcon = 0x7f08043a;

  public static final int title_bar = 0x7f08043b;

  public static final int title_template = 0x7f08043c;

  public static final int tl = 0x7f08043d;

  public static final int to = 0x7f08043e;

  public static final int to_arrow = 0x7f08043f;

  public static final int to_history = 0x7f080440;

  public static final int to_lang = 0x7f080441;

  public static final int to_speak = 0x7f080442;

  public static final int to_tip = 0x7f080443;

  public static final int toast_content = 0x7f080444;

  public static final int toggle = 0x7f080445;

  public static final int toggle_bg = 0x7f080446;

  public static final int toggle_group = 0x7f080447;

  public static final int toggle_image = 0x7f080448;

  public static final int toggle_original = 0x7f080449;

  public static final int toggle_result = 0x7f08044a;

  public static final int toggle_tip = 0x7f08044b;

  public static final int toolbar = 0x7f08044c;

  public static final int top = 0x7f08044d;

  public static final int topPanel = 0x7f08044e;

  public static final int top_bar = 0x7f08044f;

  public static final int top_bg = 0x7f080450;

  public static final int tos = 0x7f080451;

  public static final int tos_img = 0x7f080452;

  public static final int total = 0x7f080453;

  public static final int touch_outside = 0x7f080454;

  public static final int trans_text = 0x7f080455;

  public static final int transitionToEnd = 0x7f080456;

  public static final int transitionToStart = 0x7f080457;

  public static final int transition_current_scene = 0x7f080458;

  public static final int transition_layout_save = 0x7f080459;

  public static final int transition_position = 0x7f08045a;

  public static final int transition_scene_layoutid_cache = 0x7f08045b;

  public static final int transition_transform = 0x7f08045c;

  /**
   * translate is 0x7f08045d, position 1117, and differs from the uppercase Translate at 0x7f080015
   * by 1096. Java's case-sensitive names keep both.
   */
  public static final int translate = 0x7f08045d;

  public static final int translate_group = 0x7f08045e;

  public static final int translate_title = 0x7f08045f;

  public static final int triangle = 0x7f080460;

  /**
   * Names beginning tv with a capital third letter, from tvBtnName (0x461) to tvTitle (0x46e), all
   * precede tv_content (0x46f). This follows the same capital-before-underscore rule as the iv
   * names.
   */
  public static final int tvBtnName = 0x7f080461;

  public static final int tvGoAliLogin = 0x7f080462;

  public static final int tvGoHonorLogin = 0x7f080463;

  public static final int tvGoHwLogin = 0x7f080464;

  public static final int tvGoWxLogin = 0x7f080465;

  public static final int tvInfo = 0x7f080466;

  public static final int tvLoginBottomInfo = 0x7f080467;

  public static final int tvLoginDialogInfo = 0x7f080468;

  public static final int tvPageName = 0x7f080469;

  public static final int tvPhoneInfo = 0x7f08046a;

  public static final int tvPlTitle = 0x7f08046b;

  public static final int tvPrefix = 0x7f08046c;

  public static final int tvResetGetVerify = 0x7f08046d;

  public static final int tvTitle = 0x7f08046e;

  public static final int tv_content = 0x7f08046f;

  public static final int tv_content_2 = 0x7f080470;

  public static final int tv_dialog_btn_left = 0x7f080471;

  public static final int tv_dialog_btn_one = 0x7f080472;

  public static final int tv_dialog_btn_right = 0x7f080473;

  public static final int tv_doc_translate = 0x7f080474;

  public static final int tv_file_name = 0x7f080475;

  public static final int tv_file_size = 0x7f080476;

  public static final int tv_menu_history = 0x7f080477;

  public static final int tv_menu_offline = 0x7f080478;

  public static final int tv_offline = 0x7f080479;

  public static final int tv_offline_text = 0x7f08047a;

  public static final int tv_phrase_book = 0x7f08047b;

  public static final int tv_pic_translate = 0x7f08047c;

  public static final int tv_realtime_translate = 0x7f08047d;

  public static final int tv_reload = 0x7f08047e;

  public static final int tv_shortcuts_history = 0x7f08047f;

  public static final int tv_shortcuts_offline = 0x7f080480;

  public static final int tv_shortcuts_pic = 0x7f080481;

  public static final int tv_source = 0x7f080482;

  public static final int tv_state = 0x7f080483;

  public static final int tv_take_picture = 0x7f080484;

  public static final int tv_talk_translate = 0x7f080485;

  public static final int tv_target = 0x7f080486;

  public static final int tv_tips = 0x7f080487;

  public static final int tv_title = 0x7f080488;

  public static final int tv_translate_state = 0x7f080489;

  public static final int tv_voice = 0x7f08048a;

  public static final int tv_voice_state = 0x7f08048b;

  public static final int tv_web_title = 0x7f08048c;

  public static final int unchecked = 0x7f08048d;

  public static final int uniform = 0x7f08048e;

  public static final int unlabeled = 0x7f08048f;

  public static final int unregister = 0x7f080490;

  public static final int up = 0x7f080491;

  public static final int update_dialog_button = 0x7f080492;

  public static final int upgrade = 0x7f080493;

  public static final int upload = 0x7f080494;

  public static final int upload_loading_root = 0x7f080495;

  public static final int upload_lottie_animate = 0x7f080496;

  public static final int useLogo = 0x7f080497;

  public static final int user_agreement = 0x7f080498;

  public static final int utvBottomIconView = 0x7f080499;

  public static final int utvLeftIconView = 0x7f08049a;

  public static final int utvRightIconView = 0x7f08049b;

  public static final int utvTopIconView = 0x7f08049c;

  public static final int version_layout = 0x7f08049d;

  public static final int version_textview = 0x7f08049e;

  public static final int vertical = 0x7f08049f;

  public static final int vertical_only = 0x7f0804a0;

  public static final int view = 0x7f0804a1;

  /**
   * view (0x4a1) is followed by view0 to view3 (0x4a2 to 0x4a5), so viewN equals 0x7f0804a2 + N
   * for N from 0 to 3. viewHolder (0x4a6) follows because '3' sorts below 'H', so view4 computed
   * this way would be viewHolder.
   */
  public static final int view0 = 0x7f0804a2;

  public static final int view1 = 0x7f0804a3;

  public static final int view2 = 0x7f0804a4;

  public static final int view3 = 0x7f0804a5;

  public static final int viewHolder = 0x7f0804a6;

  public static final int view_offset_helper = 0x7f0804a7;

  public static final int view_pager = 0x7f0804a8;

  public static final int view_taking_bg = 0x7f0804a9;

  public static final int view_transition = 0x7f0804aa;

  public static final int view_tree_lifecycle_owner = 0x7f0804ab;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0804ac;

  public static final int view_tree_saved_state_registry_owner = 0x7f0804ad;

  public static final int view_tree_view_model_store_owner = 0x7f0804ae;

  public static final int vip = 0x7f0804af;

  public static final int vip_badge = 0x7f0804b0;

  public static final int vip_btn = 0x7f0804b1;

  public static final int vip_card = 0x7f0804b2;

  public static final int vip_center = 0x7f0804b3;

  public static final int vip_desc = 0x7f0804b4;

  /**
   * vip_detail_1 to vip_detail_4 (0x4b5 to 0x4b8) follow vip_detail_N = 0x7f0804b4 + N.
   * vip_detail_price (0x4b9) comes right after, since digits sort before lowercase letters.
   */
  public static final int vip_detail_1 = 0x7f0804b5;

  public static final int vip_detail_2 = 0x7f0804b6;

  public static final int vip_detail_3 = 0x7f0804b7;

  public static final int vip_detail_4 = 0x7f0804b8;

  public static final int vip_detail_price = 0x7f0804b9;

  public static final int vip_float = 0x7f0804ba;

  public static final int vip_group = 0x7f0804bb;

  /**
   * vip_line (0x4bc), vip_line1 (0x4bd) and vip_line2 (0x4be) are consecutive, so vip_lineN equals
   * vip_line + N for N of 1 and 2. vip_part (0x4bf) follows.
   */
  public static final int vip_line = 0x7f0804bc;

  public static final int vip_line1 = 0x7f0804bd;

  public static final int vip_line2 = 0x7f0804be;

  public static final int vip_part = 0x7f0804bf;

  public static final int vip_pay = 0x7f0804c0;

  /**
   * vip_privilege (0x4c1) is followed by vip_privilege1 to vip_privilege4 (0x4c2 to 0x4c5), so
   * vip_privilegeN equals vip_privilege + N for N from 1 to 4. vip_status (0x4c6) sits where a
   * fifth would fall.
   */
  public static final int vip_privilege = 0x7f0804c1;

  public static final int vip_privilege1 = 0x7f0804c2;

  public static final int vip_privilege2 = 0x7f0804c3;

  public static final int vip_privilege3 = 0x7f0804c4;

  public static final int vip_privilege4 = 0x7f0804c5;

  public static final int vip_status = 0x7f0804c6;

  public static final int vip_tip = 0x7f0804c7;

  public static final int vip_title = 0x7f0804c8;

  public static final int vip_tos = 0x7f0804c9;

  public static final int visible = 0x7f0804ca;

  public static final int visible_removing_fragment_view_tag = 0x7f0804cb;

  public static final int voice = 0x7f0804cc;

  public static final int voice_bar = 0x7f0804cd;

  public static final int voice_bg = 0x7f0804ce;

  public static final int voice_cancel = 0x7f0804cf;

  public static final int voice_fixed = 0x7f0804d0;

  public static final int voice_icon = 0x7f0804d1;

  public static final int voice_text_source = 0x7f0804d2;

  public static final int voice_text_target = 0x7f0804d3;

  public static final int voice_tip = 0x7f0804d4;

  public static final int wave = 0x7f0804d5;

  public static final int wave_layer = 0x7f0804d6;

  public static final int web_content = 0x7f0804d7;

  public static final int web_progress = 0x7f0804d8;

  public static final int wechat = 0x7f0804d9;

  public static final int wechat_pyq = 0x7f0804da;

  public static final int welcome = 0x7f0804db;

  public static final int welcome_en = 0x7f0804dc;

  public static final int west = 0x7f0804dd;

  public static final int wide = 0x7f0804de;

  public static final int withText = 0x7f0804df;

  public static final int with_icon = 0x7f0804e0;

  public static final int withinBounds = 0x7f0804e1;

  /**
   * wrap (0x4e2), wrap_content (0x4e3) and wrap_content_constrained (0x4e4) nest by prefix and so
   * sit in three adjacent slots. They are unrelated to match_parent at 0x25b.
   */
  public static final int wrap = 0x7f0804e2;

  public static final int wrap_content = 0x7f0804e3;

  public static final int wrap_content_constrained = 0x7f0804e4;

  public static final int wrong = 0x7f0804e5;

  public static final int wrong_title = 0x7f0804e6;

  public static final int x_left = 0x7f0804e7;

  public static final int x_right = 0x7f0804e8;

  public static final int zh = 0x7f0804e9;

  /**
   * zh_mic is the last constant and the largest value, 0x7f0804ea = 2131231978, which is 1258
   * above the base. The 1259 values fill 0x7f080000 to 0x7f0804ea with no gaps and no repeats, so
   * a test of ALT <= v && v <= zh_mic matches exactly the declared values.
   */
  public static final int zh_mic = 0x7f0804ea;

  /**
   * The private, empty constructor stops other classes from creating instances. Every member is
   * static, so an instance would hold no data.
   */
  private R$id() {}
}
