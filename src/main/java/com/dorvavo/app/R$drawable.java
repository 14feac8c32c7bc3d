/*
 * Declares 1,541 named int constants whose values rise by exactly one per declaration, from
 * 0x7f080072 for the first name to 0x7f080676 for the last, so every name has its own value and
 * the run has no gaps. Nothing else lives here: there are no methods and no mutable state, and
 * there are no instances because the only constructor is private. Callers read a constant by name
 * and pass the number on. Because each field is static final with a constant initializer, the
 * compiler copies the number into the calling class instead of reading the field at run time.
 * Declaration order mostly follows the characters of the names, with a few runs placed elsewhere,
 * so a value should never be worked out from a name's position or suffix.
 */
package com.dorvavo.app;

/**
 * The dollar sign is part of this top-level class's simple name, which Java allows, so code writes
 * R$drawable.name rather than R.drawable.name. Its binary name is the same string a nested class
 * drawable inside a class R of this package would get, so the two would clash if both existed
 * here. Being final with only static members, the class is never extended, and its fields are
 * reached without an instance.
 */
public final class R$drawable {
  /**
   * This is the base of the whole sequence: every later field equals this value plus its position,
   * counting this one as position 0. For example abc_btn_check_material, the fourth field, is
   * 0x7f080072 + 3 = 0x7f080075. The top byte 0x7f is below 0x80, so every value here is a
   * positive int, and none is 0, so a caller can use 0 to mean no entry without matching any of
   * these.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080072;

  public static final int abc_action_bar_item_background_material = 0x7f080073;

  public static final int abc_btn_borderless_material = 0x7f080074;

  public static final int abc_btn_check_material = 0x7f080075;

  public static final int abc_btn_check_material_anim = 0x7f080076;

  /**
   * The suffixes 000 and 015 differ by fifteen, yet the values are simply consecutive, 0x7f080077
   * and 0x7f080078. No suffix in this class feeds into its value, so one id must never be derived
   * from another by doing arithmetic on the digits in the names.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080077;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080078;

  public static final int abc_btn_colored_material = 0x7f080079;

  public static final int abc_btn_default_mtrl_shape = 0x7f08007a;

  public static final int abc_btn_radio_material = 0x7f08007b;

  public static final int abc_btn_radio_material_anim = 0x7f08007c;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08007d;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08007e;

  /**
   * The switch pair shows the same rule with a wider gap: the suffixes 00001 and 00012 are eleven
   * apart, but the values 0x7f08007f and 0x7f080080 are one apart. They also sit right after the
   * radio pair because each field takes the next free value.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08007f;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080080;

  public static final int abc_cab_background_internal_bg = 0x7f080081;

  public static final int abc_cab_background_top_material = 0x7f080082;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080083;

  public static final int abc_control_background_material = 0x7f080084;

  public static final int abc_dialog_material_background = 0x7f080085;

  public static final int abc_edit_text_material = 0x7f080086;

  public static final int abc_ic_ab_back_material = 0x7f080087;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080088;

  public static final int abc_ic_clear_material = 0x7f080089;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08008a;

  public static final int abc_ic_go_search_api_material = 0x7f08008b;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08008c;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08008d;

  public static final int abc_ic_menu_overflow_material = 0x7f08008e;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08008f;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080090;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080091;

  public static final int abc_ic_search_api_material = 0x7f080092;

  public static final int abc_ic_voice_search_api_material = 0x7f080093;

  /**
   * The dark and light variants here sit side by side with dark one below light, for example
   * 0x7f080094 and 0x7f080095, and again 0x7f08009a and 0x7f08009b for the pressed pair. That
   * adjacency holds only as a result of declaration order. Nothing in the class promises it, so
   * code that switches theme by adding or subtracting one depends on this exact layout.
   */
  public static final int abc_item_background_holo_dark = 0x7f080094;

  public static final int abc_item_background_holo_light = 0x7f080095;

  public static final int abc_list_divider_material = 0x7f080096;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080097;

  public static final int abc_list_focused_holo = 0x7f080098;

  public static final int abc_list_longpressed_holo = 0x7f080099;

  public static final int abc_list_pressed_holo_dark = 0x7f08009a;

  public static final int abc_list_pressed_holo_light = 0x7f08009b;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08009c;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08009d;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08009e;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08009f;

  public static final int abc_list_selector_holo_dark = 0x7f0800a0;

  public static final int abc_list_selector_holo_light = 0x7f0800a1;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800a2;

  public static final int abc_popup_background_mtrl_mult = 0x7f0800a3;

  public static final int abc_ratingbar_indicator_material = 0x7f0800a4;

  public static final int abc_ratingbar_material = 0x7f0800a5;

  public static final int abc_ratingbar_small_material = 0x7f0800a6;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800a7;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800a8;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800a9;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800aa;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800ab;

  public static final int abc_seekbar_thumb_material = 0x7f0800ac;

  public static final int abc_seekbar_tick_mark_material = 0x7f0800ad;

  public static final int abc_seekbar_track_material = 0x7f0800ae;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800af;

  public static final int abc_spinner_textfield_background_material = 0x7f0800b0;

  public static final int abc_star_black_48dp = 0x7f0800b1;

  public static final int abc_star_half_black_48dp = 0x7f0800b2;

  public static final int abc_switch_thumb_material = 0x7f0800b3;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0800b4;

  public static final int abc_tab_indicator_material = 0x7f0800b5;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800b6;

  public static final int abc_text_cursor_material = 0x7f0800b7;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0800b8;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800b9;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0800ba;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800bb;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800bc;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800bd;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800be;

  public static final int abc_textfield_search_material = 0x7f0800bf;

  /**
   * This is the last of the 79 consecutive names that begin abc_, which cover 0x7f080072 through
   * 0x7f0800c0. 0xc0 − 0x72 = 0x4e = 78 steps, which gives 79 values. The next field continues at
   * 0x7f0800c1 with no gap between prefix groups, so a prefix's range can only be known by reading
   * its first and last member.
   */
  public static final int abc_vector_test = 0x7f0800c0;

  public static final int ad_background = 0x7f0800c1;

  public static final int add_new_card_dark = 0x7f0800c2;

  public static final int add_new_card_light = 0x7f0800c3;

  public static final int add_upi_id = 0x7f0800c4;

  public static final int admob_close_button_black_circle_white_cross = 0x7f0800c5;

  public static final int admob_close_button_white_circle_black_cross = 0x7f0800c6;

  public static final int alerter_alert_button_background = 0x7f0800c7;

  public static final int alerter_ic_face = 0x7f0800c8;

  public static final int alerter_ic_notifications = 0x7f0800c9;

  public static final int amazonpay_wallet = 0x7f0800ca;

  public static final int ambient_shadow_zeight = 0x7f0800cb;

  public static final int answer_box_selector = 0x7f0800cc;

  public static final int app2_loader = 0x7f0800cd;

  public static final int approve_upi_payment = 0x7f0800ce;

  public static final int arrow_back = 0x7f0800cf;

  public static final int arrow_bullet = 0x7f0800d0;

  /**
   * The password-toggle pair holds 0x7f0800d1 and 0x7f0800d2. The similarly named
   * m3_avd_hide_password and m3_avd_show_password further down are separate constants at
   * 0x7f08055e and 0x7f08055f, so code choosing between them gets different ids even though the
   * names differ only by prefix.
   */
  public static final int avd_hide_password = 0x7f0800d1;

  public static final int avd_show_password = 0x7f0800d2;

  public static final int axis_bank_logo = 0x7f0800d3;

  public static final int axis_logo_short = 0x7f0800d4;

  public static final int back_arrow_fmcg = 0x7f0800d5;

  /**
   * This starts the 22 background_ fields, 0x7f0800d6 through 0x7f0800eb. background_12,
   * background_16 and background_32 take the consecutive values d6, d7 and d8, so the number in a
   * name is not held in its value. A lookup keyed by that number needs an explicit table or a
   * switch over these constants.
   */
  public static final int background_12 = 0x7f0800d6;

  public static final int background_16 = 0x7f0800d7;

  public static final int background_32 = 0x7f0800d8;

  public static final int background_bank_icon = 0x7f0800d9;

  public static final int background_bar = 0x7f0800da;

  public static final int background_blue_circle = 0x7f0800db;

  public static final int background_blue_ring = 0x7f0800dc;

  public static final int background_button = 0x7f0800dd;

  public static final int background_circular_grey = 0x7f0800de;

  public static final int background_circular_white = 0x7f0800df;

  /**
   * Three related names follow in character order: the bare name at 0x7f0800e0, then _end at
   * 0x7f0800e1, then _start at 0x7f0800e2. Because _start comes after _end, code that assumes the
   * start id is lower than the end id gets the order reversed.
   */
  public static final int background_circular_white_rating = 0x7f0800e0;

  public static final int background_circular_white_rating_end = 0x7f0800e1;

  public static final int background_circular_white_rating_start = 0x7f0800e2;

  public static final int background_earn_outline = 0x7f0800e3;

  public static final int background_message_widget = 0x7f0800e4;

  public static final int background_paywall_text = 0x7f0800e5;

  public static final int background_scratch = 0x7f0800e6;

  public static final int background_scratch_view = 0x7f0800e7;

  public static final int background_shimmer_16 = 0x7f0800e8;

  public static final int background_splash = 0x7f0800e9;

  public static final int background_view_content_button = 0x7f0800ea;

  public static final int background_whatsapp_confirmation = 0x7f0800eb;

  /**
   * backgroung_bullet and backgroung_circle, at 0x7f0800ec and 0x7f0800ed, come right after the
   * last background_ field. A search for names beginning background_ does not return them, and
   * their values lie just above that group's top value of 0x7f0800eb.
   */
  public static final int backgroung_bullet = 0x7f0800ec;

  public static final int backgroung_circle = 0x7f0800ed;

  public static final int bank_axis_name = 0x7f0800ee;

  /**
   * bank_default, at 0x7f0800ef, and ic_bank_default, at 0x7f0802ee, are distinct constants 0x1ff
   * apart. A fallback chosen by one name never equals the other, so comparisons against a default
   * must name the exact field.
   */
  public static final int bank_default = 0x7f0800ef;

  public static final int bank_icici_name = 0x7f0800f0;

  public static final int banner_crous_selected = 0x7f0800f1;

  public static final int banner_crous_unselected = 0x7f0800f2;

  public static final int bell_upi = 0x7f0800f3;

  /**
   * This starts the bg_ group, 74 fields from 0x7f0800f4 to 0x7f08013d. The group follows the
   * background_ fields and a few short-named ones, so bg_ and background_ form two separate blocks
   * with no shared range.
   */
  public static final int bg_100_1 = 0x7f0800f4;

  public static final int bg_add_agent_number = 0x7f0800f5;

  /**
   * This field holds 0x7f0800f6, between bg_add_agent_number at 0x7f0800f5 and
   * bg_bottom_card_dialog at 0x7f0800f7, even though plain character order would place its name
   * after the bg_c names. The declarations are therefore not strictly sorted, and a binary search
   * over the field names by text can miss entries like this one. The +1 rule still holds across
   * it.
   */
  public static final int bg_dorvavo_protect = 0x7f0800f6;

  public static final int bg_bottom_card_dialog = 0x7f0800f7;

  public static final int bg_bottom_card_dialog_no_padding = 0x7f0800f8;

  public static final int bg_bottom_cta = 0x7f0800f9;

  public static final int bg_bottom_white_round = 0x7f0800fa;

  public static final int bg_button_blue_border = 0x7f0800fb;

  public static final int bg_button_new_fill = 0x7f0800fc;

  public static final int bg_button_new_transparent = 0x7f0800fd;

  public static final int bg_carousel_circle = 0x7f0800fe;

  public static final int bg_circle = 0x7f0800ff;

  public static final int bg_circle_iceblue = 0x7f080100;

  public static final int bg_circle_red = 0x7f080101;

  public static final int bg_circle_white = 0x7f080102;

  public static final int bg_circular_progress = 0x7f080103;

  public static final int bg_citrine_yellow_round = 0x7f080104;

  public static final int bg_corol_red_round = 0x7f080105;

  public static final int bg_dark_circle = 0x7f080106;

  public static final int bg_dash_rounded_grey_stroke = 0x7f080107;

  public static final int bg_dialog_bar = 0x7f080108;

  public static final int bg_error_view = 0x7f080109;

  public static final int bg_floating_widget_white = 0x7f08010a;

  public static final int bg_fullscreen_notification = 0x7f08010b;

  public static final int bg_green_round_rect = 0x7f08010c;

  public static final int bg_grey = 0x7f08010d;

  public static final int bg_ice_blue_round_corner = 0x7f08010e;

  public static final int bg_icon_circle = 0x7f08010f;

  public static final int bg_lite_blue_start_corner_round = 0x7f080110;

  public static final int bg_login_pin_view = 0x7f080111;

  public static final int bg_menu_item = 0x7f080112;

  public static final int bg_message_view = 0x7f080113;

  public static final int bg_otp_error = 0x7f080114;

  public static final int bg_payment = 0x7f080115;

  public static final int bg_pin_round = 0x7f080116;

  public static final int bg_pndng_stlmnt_ttl_amt = 0x7f080117;

  /**
   * The v2 primary button pair takes 0x7f080118 for disabled and 0x7f080119 for enabled. Here
   * disabled sorts first, so enabled is the higher value. Code toggling a state should name both
   * fields rather than offset from either one.
   */
  public static final int bg_primary_button_v2_disabled = 0x7f080118;

  public static final int bg_primary_button_v2_enabled = 0x7f080119;

  public static final int bg_primary_round_small = 0x7f08011a;

  /**
   * The four bg_qr_txn_ shapes run 0x7f08011b to 0x7f08011e in the order bottom_curved, curved,
   * top_curved, white_bottom_curve. The plain curved form sits between the bottom and top forms
   * purely because of character order.
   */
  public static final int bg_qr_txn_bottom_curved = 0x7f08011b;

  public static final int bg_qr_txn_curved = 0x7f08011c;

  public static final int bg_qr_txn_top_curved = 0x7f08011d;

  public static final int bg_qr_txn_white_bottom_curve = 0x7f08011e;

  public static final int bg_round_bottom_strip = 0x7f08011f;

  public static final int bg_round_cornor_corol_line = 0x7f080120;

  public static final int bg_round_rect_light_primary = 0x7f080121;

  public static final int bg_round_rect_with_blue_strip = 0x7f080122;

  public static final int bg_rounded_grey_stroke = 0x7f080123;

  public static final int bg_rounded_grey_stroke_v2 = 0x7f080124;

  public static final int bg_rounded_notif = 0x7f080125;

  public static final int bg_rounded_notifcolor = 0x7f080126;

  public static final int bg_rounded_primary = 0x7f080127;

  public static final int bg_rounded_white = 0x7f080128;

  public static final int bg_rounded_white_v2 = 0x7f080129;

  public static final int bg_secondary_round_small = 0x7f08012a;

  public static final int bg_selected_circle_border_v2 = 0x7f08012b;

  public static final int bg_selected_circle_solid_v2 = 0x7f08012c;

  public static final int bg_selector_language = 0x7f08012d;

  public static final int bg_send_money_toolbar = 0x7f08012e;

  public static final int bg_simbinding_border_layout = 0x7f08012f;

  public static final int bg_tab_select_send_money = 0x7f080130;

  public static final int bg_tab_unselect_send_money = 0x7f080131;

  public static final int bg_transparent = 0x7f080132;

  public static final int bg_triangle = 0x7f080133;

  public static final int bg_unselected_circle_border = 0x7f080134;

  public static final int bg_whatsapp_notification_service = 0x7f080135;

  public static final int bg_white = 0x7f080136;

  public static final int bg_white_16 = 0x7f080137;

  public static final int bg_white_8_1 = 0x7f080138;

  public static final int bg_white_all_round = 0x7f080139;

  public static final int bg_white_bottom_round = 0x7f08013a;

  public static final int bg_white_right_corner_white = 0x7f08013b;

  public static final int bg_white_rounded_10dp = 0x7f08013c;

  /**
   * This closes the bg_ group at 0x7f08013d. 0x13d − 0xf4 = 0x49 = 73 steps, which gives 74
   * fields, and biometric continues the sequence at 0x7f08013e.
   */
  public static final int bg_white_top_round = 0x7f08013d;

  public static final int biometric = 0x7f08013e;

  public static final int black_tick = 0x7f08013f;

  /**
   * The seven blue_ fields span 0x7f080140 to 0x7f080146 and include blue_curved_outerline at
   * 0x7f080142, whose name does not follow the noun pattern of the others. A prefix filter on
   * blue_ still returns all seven.
   */
  public static final int blue_bank = 0x7f080140;

  public static final int blue_card = 0x7f080141;

  public static final int blue_curved_outerline = 0x7f080142;

  public static final int blue_loan = 0x7f080143;

  public static final int blue_payment = 0x7f080144;

  public static final int blue_phone = 0x7f080145;

  public static final int blue_vert_dots = 0x7f080146;

  public static final int border_banner = 0x7f080147;

  public static final int border_d0f2ff_8_1 = 0x7f080148;

  public static final int border_white_8_1 = 0x7f080149;

  public static final int bottom_right_radii_rect = 0x7f08014a;

  /**
   * The bp_ and bpb_ prefixes are different strings. bp_qr_center_logo is 0x7f08014b and
   * bp_splash_screen is 0x7f08014c, while bpb_shadow at 0x7f08014d matches only a bpb_ filter, not
   * a bp_ one.
   */
  public static final int bp_qr_center_logo = 0x7f08014b;

  public static final int bp_splash_screen = 0x7f08014c;

  public static final int bpb_shadow = 0x7f08014d;

  public static final int branding = 0x7f08014e;

  /**
   * The eight btm_ fields span 0x7f08014f to 0x7f080156. btm_item_line and btm_item_line_unsel
   * take 0x7f080152 and 0x7f080153, so the unselected form is one above the plain form because the
   * longer name sorts after it.
   */
  public static final int btm_banking = 0x7f08014f;

  public static final int btm_home = 0x7f080150;

  public static final int btm_item = 0x7f080151;

  public static final int btm_item_line = 0x7f080152;

  public static final int btm_item_line_unsel = 0x7f080153;

  public static final int btm_loan = 0x7f080154;

  public static final int btm_more = 0x7f080155;

  public static final int btm_payment = 0x7f080156;

  /**
   * This starts the 26 btn_ fields, 0x7f080157 through 0x7f080170. btn_bg_select_sm and
   * btn_bg_unselect_sm are not adjacent: btn_bg_sm at 0x7f080158 sits between them, so the select
   * and unselect ids are two apart.
   */
  public static final int btn_bg_select_sm = 0x7f080157;

  public static final int btn_bg_sm = 0x7f080158;

  public static final int btn_bg_unselect_sm = 0x7f080159;

  public static final int btn_border_theme = 0x7f08015a;

  /**
   * The checkbox and radio entries alternate between static states and transition animations. For
   * example the checked state is 0x7f08015b and the checked-to-unchecked animation is 0x7f08015c,
   * while radio off is 0x7f080161 and its off-to-on animation is 0x7f080162. Each name is its own
   * constant, so a state and its animation are never interchangeable ids.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08015b;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08015c;

  public static final int btn_checkbox_off = 0x7f08015d;

  public static final int btn_checkbox_on = 0x7f08015e;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08015f;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080160;

  public static final int btn_radio_off_mtrl = 0x7f080161;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080162;

  public static final int btn_radio_on_mtrl = 0x7f080163;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080164;

  public static final int btn_ripple_background = 0x7f080165;

  public static final int btn_theme = 0x7f080166;

  /**
   * btn_theme_diabled at 0x7f080167 and btn_theme_disabled at 0x7f080168 are both declared, with
   * different values, and btn_theme_disabled_v2 follows at 0x7f080169. Code that picks one of
   * these names gets a different int from the others, so an equality test against one will not
   * match the rest.
   */
  public static final int btn_theme_diabled = 0x7f080167;

  public static final int btn_theme_disabled = 0x7f080168;

  public static final int btn_theme_disabled_v2 = 0x7f080169;

  /**
   * The four enabled variants run 0x7f08016a to 0x7f08016d in the order enabled, enabled_dark,
   * enabled_v2, enabled_v2_dark. Each dark form sits one above its light form here, but only the
   * names tie them together.
   */
  public static final int btn_theme_enabled = 0x7f08016a;

  public static final int btn_theme_enabled_dark = 0x7f08016b;

  public static final int btn_theme_enabled_v2 = 0x7f08016c;

  public static final int btn_theme_enabled_v2_dark = 0x7f08016d;

  public static final int btn_theme_secondary = 0x7f08016e;

  public static final int btn_theme_selector = 0x7f08016f;

  public static final int btn_theme_v2 = 0x7f080170;

  /**
   * bullet, bullet_icon_one and bullet_icon_two take 0x7f080171, 0x7f080172 and 0x7f080173. The
   * spelled-out words one and two are plain text in the names; arrow_bullet at 0x7f0800d0 and
   * backgroung_bullet at 0x7f0800ec are unrelated constants elsewhere.
   */
  public static final int bullet = 0x7f080171;

  public static final int bullet_icon_one = 0x7f080172;

  public static final int bullet_icon_two = 0x7f080173;

  public static final int button_intro_prompt = 0x7f080174;

  public static final int button_primary_background = 0x7f080175;

  public static final int button_selector_round_corners = 0x7f080176;

  /**
   * The fill and outline entries with the cameraview_focus_marker_ prefix take 0x7f080177 and
   * 0x7f080178, so fill is the lower value because of character order.
   */
  public static final int cameraview_focus_marker_fill = 0x7f080177;

  public static final int cameraview_focus_marker_outline = 0x7f080178;

  public static final int cancel = 0x7f080179;

  /**
   * The eight carbon_ fields span 0x7f08017a to 0x7f080181. The dark and light window backgrounds
   * close the group at 0x7f080180 and 0x7f080181.
   */
  public static final int carbon_defaultcolorstatelist = 0x7f08017a;

  public static final int carbon_defaultdrawable = 0x7f08017b;

  public static final int carbon_iconplaceholder = 0x7f08017c;

  public static final int carbon_scrollbar_thumb = 0x7f08017d;

  public static final int carbon_tab_text = 0x7f08017e;

  public static final int carbon_textcursor = 0x7f08017f;

  public static final int carbon_windowbackground_dark = 0x7f080180;

  public static final int carbon_windowbackground_light = 0x7f080181;

  public static final int card_security = 0x7f080182;

  /**
   * The 16 card_type_ fields run 0x7f080183 to 0x7f080192. Several names extend another member's
   * name with a further suffix, yet each still has its own value one above its predecessor, so an
   * id identifies exactly one entry and never a family of them.
   */
  public static final int card_type_americanexp = 0x7f080183;

  public static final int card_type_amex = 0x7f080184;

  public static final int card_type_dhani = 0x7f080185;

  public static final int card_type_diners = 0x7f080186;

  public static final int card_type_diners_club_carte_blanche = 0x7f080187;

  public static final int card_type_diners_club_international = 0x7f080188;

  public static final int card_type_discover = 0x7f080189;

  public static final int card_type_jcb = 0x7f08018a;

  public static final int card_type_laser = 0x7f08018b;

  public static final int card_type_maestro = 0x7f08018c;

  public static final int card_type_master = 0x7f08018d;

  public static final int card_type_mastercard = 0x7f08018e;

  public static final int card_type_rupay = 0x7f08018f;

  public static final int card_type_slice = 0x7f080190;

  public static final int card_type_visa = 0x7f080191;

  public static final int card_type_visa_electron = 0x7f080192;

  public static final int carousel_index_circle = 0x7f080193;

  /**
   * This starts the 46 cf_ fields, 0x7f080194 through 0x7f0801c1. The two animated direction
   * entries come first, down_to_up at 0x7f080194 and up_to_down at 0x7f080195, before the cf_bg_
   * backgrounds.
   */
  public static final int cf_avd_down_to_up = 0x7f080194;

  public static final int cf_avd_up_to_down = 0x7f080195;

  public static final int cf_bg_bottom_sheet = 0x7f080196;

  public static final int cf_bg_card = 0x7f080197;

  /**
   * The failure and succes dialog backgrounds are 0x7f080198 and 0x7f080199. The names are used
   * exactly as spelled, so a lookup by name must use succes, not another spelling.
   */
  public static final int cf_bg_dialog_failure_rounded = 0x7f080198;

  public static final int cf_bg_dialog_succes_rounded = 0x7f080199;

  public static final int cf_bg_toolbar_round = 0x7f08019a;

  public static final int cf_cancel_icon = 0x7f08019b;

  public static final int cf_card_cvv = 0x7f08019c;

  public static final int cf_card_date = 0x7f08019d;

  public static final int cf_card_number = 0x7f08019e;

  public static final int cf_card_person = 0x7f08019f;

  /**
   * The ten cf_card_vendor_ fields span 0x7f0801a0 to 0x7f0801a9. Some vendors appear in more than
   * one form, such as with and without text or in white, and each form has its own constant.
   */
  public static final int cf_card_vendor_amex = 0x7f0801a0;

  public static final int cf_card_vendor_diners = 0x7f0801a1;

  public static final int cf_card_vendor_diners_white = 0x7f0801a2;

  public static final int cf_card_vendor_discover = 0x7f0801a3;

  public static final int cf_card_vendor_jcb = 0x7f0801a4;

  public static final int cf_card_vendor_master = 0x7f0801a5;

  public static final int cf_card_vendor_master_no_text = 0x7f0801a6;

  public static final int cf_card_vendor_mastercard = 0x7f0801a7;

  public static final int cf_card_vendor_rupay = 0x7f0801a8;

  public static final int cf_card_vendor_visa = 0x7f0801a9;

  public static final int cf_emi_item_divider = 0x7f0801aa;

  public static final int cf_forward_arrow = 0x7f0801ab;

  public static final int cf_ic_bank_placeholder = 0x7f0801ac;

  public static final int cf_ic_card = 0x7f0801ad;

  public static final int cf_ic_cf_back = 0x7f0801ae;

  public static final int cf_ic_cf_close = 0x7f0801af;

  /**
   * cf_ic_down at 0x7f0801b0 and cf_ic_up at 0x7f0801bb are eleven apart, because the cf_ic_ names
   * between them sort between d and u. Opposite-direction pairs in this class are not guaranteed
   * to be neighbours.
   */
  public static final int cf_ic_down = 0x7f0801b0;

  public static final int cf_ic_failure = 0x7f0801b1;

  public static final int cf_ic_mobile = 0x7f0801b2;

  public static final int cf_ic_nb = 0x7f0801b3;

  public static final int cf_ic_outline_pending = 0x7f0801b4;

  public static final int cf_ic_pay_later = 0x7f0801b5;

  public static final int cf_ic_qr = 0x7f0801b6;

  public static final int cf_ic_round_info = 0x7f0801b7;

  public static final int cf_ic_round_info_highlighted = 0x7f0801b8;

  public static final int cf_ic_rounded_bg = 0x7f0801b9;

  public static final int cf_ic_rounded_time_bg = 0x7f0801ba;

  public static final int cf_ic_up = 0x7f0801bb;

  public static final int cf_ic_upi = 0x7f0801bc;

  public static final int cf_ic_wallet = 0x7f0801bd;

  public static final int cf_icon_success = 0x7f0801be;

  public static final int cf_logo_complete = 0x7f0801bf;

  public static final int cf_name_with_logo = 0x7f0801c0;

  public static final int cf_quick_checkout_divider = 0x7f0801c1;

  /**
   * cfupi, at 0x7f0801c2, has no underscore after cf, so a cf_ prefix filter leaves it out even
   * though it follows the last cf_ field directly.
   */
  public static final int cfupi = 0x7f0801c2;

  /**
   * checkbox, checkbox1 and checkbox_selector take 0x7f0801c3, 0x7f0801c4 and 0x7f0801c5. The
   * digit 1 comes before the underscore in character order, which is why checkbox1 comes second
   * here.
   */
  public static final int checkbox = 0x7f0801c3;

  public static final int checkbox1 = 0x7f0801c4;

  public static final int checkbox_selector = 0x7f0801c5;

  public static final int checklist_upi = 0x7f0801c6;

  public static final int circle_default = 0x7f0801c7;

  public static final int circle_image_widget_background = 0x7f0801c8;

  public static final int circle_pale_gray = 0x7f0801c9;

  public static final int circle_selected = 0x7f0801ca;

  public static final int circular_background = 0x7f0801cb;

  public static final int circular_radio_button = 0x7f0801cc;

  public static final int close_icon = 0x7f0801cd;

  public static final int color_cursor = 0x7f0801ce;

  public static final int com_mixpanel_android_close_new = 0x7f0801cf;

  public static final int com_mixpanel_android_logo = 0x7f0801d0;

  public static final int com_mixpanel_android_mini_inapp_rounded = 0x7f0801d1;

  public static final int common_full_open_on_phone = 0x7f0801d2;

  /**
   * These 18 fields, 0x7f0801d3 through 0x7f0801e4, form two halves, icon and text. Each half has
   * a dark set of four (plain, focused, normal, normal_background), one disabled entry, and a
   * light set of four, so 2 × (4 + 1 + 4) = 18. The icon half ends at 0x7f0801db and the text half
   * starts at 0x7f0801dc.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0801d3;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0801d4;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0801d5;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801d6;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0801d7;

  public static final int common_google_signin_btn_icon_light = 0x7f0801d8;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0801d9;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0801da;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801db;

  public static final int common_google_signin_btn_text_dark = 0x7f0801dc;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0801dd;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0801de;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801df;

  public static final int common_google_signin_btn_text_disabled = 0x7f0801e0;

  public static final int common_google_signin_btn_text_light = 0x7f0801e1;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0801e2;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0801e3;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801e4;

  public static final int component_submit_button = 0x7f0801e5;

  public static final int cred = 0x7f0801e6;

  public static final int cross = 0x7f0801e7;

  public static final int cross_sell_button_background = 0x7f0801e8;

  public static final int cross_sell_hero_btn_background = 0x7f0801e9;

  /**
   * The eleven ct_ fields span 0x7f0801ea to 0x7f0801f4. The volume pair ends the group with off
   * at 0x7f0801f3 and on at 0x7f0801f4.
   */
  public static final int ct_audio = 0x7f0801ea;

  public static final int ct_close = 0x7f0801eb;

  public static final int ct_ic_arrow_back_white_24dp = 0x7f0801ec;

  public static final int ct_ic_fullscreen_expand = 0x7f0801ed;

  public static final int ct_image = 0x7f0801ee;

  public static final int ct_read_circle = 0x7f0801ef;

  public static final int ct_selected_dot = 0x7f0801f0;

  public static final int ct_unselected_dot = 0x7f0801f1;

  public static final int ct_video_1 = 0x7f0801f2;

  public static final int ct_volume_off = 0x7f0801f3;

  public static final int ct_volume_on = 0x7f0801f4;

  public static final int curve_gray_bg = 0x7f0801f5;

  public static final int curve_rec_pale_gray_bg = 0x7f0801f6;

  public static final int custom_cursor = 0x7f0801f7;

  public static final int custom_progress_dailogue = 0x7f0801f8;

  public static final int custom_rounded_btn_theme = 0x7f0801f9;

  public static final int date_circle_bg = 0x7f0801fa;

  public static final int dbslogo = 0x7f0801fb;

  /**
   * The five design_ fields take 0x7f0801fc through 0x7f080200. The visibility icon and its _off
   * form are 0x7f0801fd and 0x7f0801fe.
   */
  public static final int design_fab_background = 0x7f0801fc;

  public static final int design_ic_visibility = 0x7f0801fd;

  public static final int design_ic_visibility_off = 0x7f0801fe;

  public static final int design_password_eye = 0x7f0801ff;

  public static final int design_snackbar_background = 0x7f080200;

  public static final int edit_text_white_background_rounded = 0x7f080201;

  public static final int emi_available = 0x7f080202;

  /**
   * For emoji1 to emoji5 the value equals 0x7f080202 plus the digit, for example emoji3 =
   * 0x7f080205. That holds only because single digits sort in numeric order and nothing else is
   * interleaved. The instant_discount_offer_ fields further down show this breaking once two-digit
   * suffixes appear.
   */
  public static final int emoji1 = 0x7f080203;

  public static final int emoji2 = 0x7f080204;

  public static final int emoji3 = 0x7f080205;

  public static final int emoji4 = 0x7f080206;

  public static final int emoji5 = 0x7f080207;

  public static final int empty_search_state_nb = 0x7f080208;

  public static final int error = 0x7f080209;

  /**
   * eye_hide_grey is 0x7f08020a and eye_show_grey is 0x7f08020c, with eye_scanner at 0x7f08020b
   * between them. The hide and show pair is therefore two apart, not one.
   */
  public static final int eye_hide_grey = 0x7f08020a;

  public static final int eye_scanner = 0x7f08020b;

  public static final int eye_show_grey = 0x7f08020c;

  public static final int face_scanner = 0x7f08020d;

  public static final int failure_red = 0x7f08020e;

  public static final int feature_card_round = 0x7f08020f;

  public static final int fingerprint_dialog_error = 0x7f080210;

  public static final int fingerprint_dialog_fp_icon = 0x7f080211;

  /**
   * flashlightoff and flashlighton are 0x7f080212 and 0x7f080213, distinct from the ic_flash_
   * entries around 0x7f080360 and from jp_flash at 0x7f0804e0. Code toggling a torch icon must
   * stay within one of these families.
   */
  public static final int flashlightoff = 0x7f080212;

  public static final int flashlighton = 0x7f080213;

  public static final int food_card = 0x7f080214;

  public static final int fragment_transparent_divider = 0x7f080215;

  public static final int google_pay = 0x7f080216;

  public static final int googleg_disabled_color_18 = 0x7f080217;

  public static final int googleg_standard_color_18 = 0x7f080218;

  public static final int green_plus = 0x7f080219;

  public static final int grey_dotted_line_vertical = 0x7f08021a;

  public static final int grid_tick = 0x7f08021b;

  public static final int hand = 0x7f08021c;

  public static final int help_header = 0x7f08021d;

  public static final int hourglass = 0x7f08021e;

  /**
   * This starts the ic_ group, the largest in the class: 614 fields from 0x7f08021f to 0x7f080484,
   * about two fifths of all 1,541 constants.
   */
  public static final int ic_action_backspace = 0x7f08021f;

  public static final int ic_action_cross = 0x7f080220;

  public static final int ic_action_reload = 0x7f080221;

  public static final int ic_action_reload_white = 0x7f080222;

  public static final int ic_action_submit = 0x7f080223;

  public static final int ic_address = 0x7f080224;

  public static final int ic_affirm = 0x7f080225;

  public static final int ic_afterpay_clearpay = 0x7f080226;

  public static final int ic_airtelmoney = 0x7f080227;

  public static final int ic_all_payments_send_money = 0x7f080228;

  public static final int ic_amazonpay = 0x7f080229;

  public static final int ic_amex = 0x7f08022a;

  public static final int ic_amexezeclick = 0x7f08022b;

  public static final int ic_angle_arrow_right = 0x7f08022c;

  public static final int ic_arrow = 0x7f08022d;

  public static final int ic_arrow_back = 0x7f08022e;

  public static final int ic_arrow_back_black_24 = 0x7f08022f;

  public static final int ic_arrow_down = 0x7f080230;

  public static final int ic_arrow_down_skyblue = 0x7f080231;

  public static final int ic_arrow_forward_blue = 0x7f080232;

  public static final int ic_arrow_forward_grey = 0x7f080233;

  public static final int ic_arrow_in_circle_blue_gray = 0x7f080234;

  public static final int ic_arrow_in_circle_gray = 0x7f080235;

  public static final int ic_arrow_left = 0x7f080236;

  public static final int ic_arrow_left_down_dark = 0x7f080237;

  public static final int ic_arrow_right = 0x7f080238;

  public static final int ic_arrow_right_grey = 0x7f080239;

  public static final int ic_arrow_right_v2 = 0x7f08023a;

  public static final int ic_arrow_right_white = 0x7f08023b;

  public static final int ic_atomepaylater = 0x7f08023c;

  public static final int ic_attention = 0x7f08023d;

  public static final int ic_auth_error = 0x7f08023e;

  public static final int ic_back = 0x7f08023f;

  public static final int ic_back_arrow = 0x7f080240;

  public static final int ic_back_button = 0x7f080241;

  public static final int ic_back_dark_blue = 0x7f080242;

  public static final int ic_back_saphire = 0x7f080243;

  public static final int ic_back_send_money = 0x7f080244;

  public static final int ic_bajaj_clemi = 0x7f080245;

  public static final int ic_bajajpay = 0x7f080246;

  /**
   * This is the first of 163 ic_bank_ names ending in digits, 0x7f080247 through 0x7f0802e9. The
   * digits are text only, and the suffix 0999 keeps its leading zero. Code holding a numeric code
   * must map it through its own table or a name lookup, because turning 0999 into an int gives 999
   * and no field here has that suffix.
   */
  public static final int ic_bank_0999 = 0x7f080247;

  public static final int ic_bank_113652 = 0x7f080248;

  public static final int ic_bank_142094 = 0x7f080249;

  public static final int ic_bank_143442 = 0x7f08024a;

  public static final int ic_bank_193025 = 0x7f08024b;

  public static final int ic_bank_199641 = 0x7f08024c;

  public static final int ic_bank_221122 = 0x7f08024d;

  public static final int ic_bank_223311 = 0x7f08024e;

  public static final int ic_bank_223312 = 0x7f08024f;

  public static final int ic_bank_223322 = 0x7f080250;

  public static final int ic_bank_259789 = 0x7f080251;

  public static final int ic_bank_261929 = 0x7f080252;

  public static final int ic_bank_326666 = 0x7f080253;

  public static final int ic_bank_354262 = 0x7f080254;

  public static final int ic_bank_411122 = 0x7f080255;

  public static final int ic_bank_416572 = 0x7f080256;

  public static final int ic_bank_431870 = 0x7f080257;

  public static final int ic_bank_436360 = 0x7f080258;

  public static final int ic_bank_441671 = 0x7f080259;

  public static final int ic_bank_442212 = 0x7f08025a;

  public static final int ic_bank_455012 = 0x7f08025b;

  public static final int ic_bank_468233 = 0x7f08025c;

  public static final int ic_bank_484441 = 0x7f08025d;

  public static final int ic_bank_493541 = 0x7f08025e;

  public static final int ic_bank_500001 = 0x7f08025f;

  public static final int ic_bank_500002 = 0x7f080260;

  public static final int ic_bank_500003 = 0x7f080261;

  public static final int ic_bank_500004 = 0x7f080262;

  public static final int ic_bank_500005 = 0x7f080263;

  /**
   * ic_bank_500005 is 0x7f080263 and ic_bank_500007 is 0x7f080264; no 500006 is declared. Gaps in
   * the suffixes leave no gaps in the values, so the value distance between two bank entries says
   * nothing about their codes.
   */
  public static final int ic_bank_500007 = 0x7f080264;

  public static final int ic_bank_506286 = 0x7f080265;

  public static final int ic_bank_508500 = 0x7f080266;

  public static final int ic_bank_508505 = 0x7f080267;

  public static final int ic_bank_508507 = 0x7f080268;

  public static final int ic_bank_508508 = 0x7f080269;

  public static final int ic_bank_508512 = 0x7f08026a;

  public static final int ic_bank_508517 = 0x7f08026b;

  public static final int ic_bank_508532 = 0x7f08026c;

  public static final int ic_bank_508534 = 0x7f08026d;

  public static final int ic_bank_508541 = 0x7f08026e;

  public static final int ic_bank_508547 = 0x7f08026f;

  public static final int ic_bank_508548 = 0x7f080270;

  public static final int ic_bank_508568 = 0x7f080271;

  public static final int ic_bank_508585 = 0x7f080272;

  public static final int ic_bank_508753 = 0x7f080273;

  public static final int ic_bank_508794 = 0x7f080274;

  public static final int ic_bank_508991 = 0x7f080275;

  public static final int ic_bank_508998 = 0x7f080276;

  public static final int ic_bank_511308 = 0x7f080277;

  public static final int ic_bank_515948 = 0x7f080278;

  public static final int ic_bank_525847 = 0x7f080279;

  public static final int ic_bank_528293 = 0x7f08027a;

  public static final int ic_bank_548748 = 0x7f08027b;

  public static final int ic_bank_606060 = 0x7f08027c;

  public static final int ic_bank_606985 = 0x7f08027d;

  public static final int ic_bank_606993 = 0x7f08027e;

  public static final int ic_bank_606995 = 0x7f08027f;

  public static final int ic_bank_607000 = 0x7f080280;

  public static final int ic_bank_607028 = 0x7f080281;

  public static final int ic_bank_607051 = 0x7f080282;

  public static final int ic_bank_607055 = 0x7f080283;

  public static final int ic_bank_607057 = 0x7f080284;

  public static final int ic_bank_607058 = 0x7f080285;

  public static final int ic_bank_607062 = 0x7f080286;

  public static final int ic_bank_607064 = 0x7f080287;

  public static final int ic_bank_607065 = 0x7f080288;

  public static final int ic_bank_607066 = 0x7f080289;

  public static final int ic_bank_607075 = 0x7f08028a;

  public static final int ic_bank_607080 = 0x7f08028b;

  public static final int ic_bank_607084 = 0x7f08028c;

  public static final int ic_bank_607087 = 0x7f08028d;

  public static final int ic_bank_607090 = 0x7f08028e;

  public static final int ic_bank_607091 = 0x7f08028f;

  public static final int ic_bank_607095 = 0x7f080290;

  public static final int ic_bank_607099 = 0x7f080291;

  public static final int ic_bank_607100 = 0x7f080292;

  public static final int ic_bank_607101 = 0x7f080293;

  public static final int ic_bank_607104 = 0x7f080294;

  public static final int ic_bank_607105 = 0x7f080295;

  public static final int ic_bank_607115 = 0x7f080296;

  public static final int ic_bank_607117 = 0x7f080297;

  public static final int ic_bank_607121 = 0x7f080298;

  public static final int ic_bank_607122 = 0x7f080299;

  public static final int ic_bank_607124 = 0x7f08029a;

  public static final int ic_bank_607126 = 0x7f08029b;

  public static final int ic_bank_607130 = 0x7f08029c;

  public static final int ic_bank_607131 = 0x7f08029d;

  public static final int ic_bank_607152 = 0x7f08029e;

  public static final int ic_bank_607153 = 0x7f08029f;

  public static final int ic_bank_607158 = 0x7f0802a0;

  public static final int ic_bank_607165 = 0x7f0802a1;

  public static final int ic_bank_607167 = 0x7f0802a2;

  public static final int ic_bank_607170 = 0x7f0802a3;

  public static final int ic_bank_607184 = 0x7f0802a4;

  public static final int ic_bank_607187 = 0x7f0802a5;

  public static final int ic_bank_607189 = 0x7f0802a6;

  public static final int ic_bank_607195 = 0x7f0802a7;

  public static final int ic_bank_607197 = 0x7f0802a8;

  public static final int ic_bank_607198 = 0x7f0802a9;

  public static final int ic_bank_607200 = 0x7f0802aa;

  public static final int ic_bank_607202 = 0x7f0802ab;

  public static final int ic_bank_607206 = 0x7f0802ac;

  public static final int ic_bank_607210 = 0x7f0802ad;

  public static final int ic_bank_607212 = 0x7f0802ae;

  public static final int ic_bank_607214 = 0x7f0802af;

  public static final int ic_bank_607222 = 0x7f0802b0;

  public static final int ic_bank_607223 = 0x7f0802b1;

  public static final int ic_bank_607230 = 0x7f0802b2;

  public static final int ic_bank_607241 = 0x7f0802b3;

  public static final int ic_bank_607249 = 0x7f0802b4;

  public static final int ic_bank_607258 = 0x7f0802b5;

  public static final int ic_bank_607261 = 0x7f0802b6;

  public static final int ic_bank_607270 = 0x7f0802b7;

  public static final int ic_bank_607273 = 0x7f0802b8;

  public static final int ic_bank_607276 = 0x7f0802b9;

  public static final int ic_bank_607280 = 0x7f0802ba;

  public static final int ic_bank_607290 = 0x7f0802bb;

  public static final int ic_bank_607291 = 0x7f0802bc;

  public static final int ic_bank_607308 = 0x7f0802bd;

  public static final int ic_bank_607320 = 0x7f0802be;

  public static final int ic_bank_607324 = 0x7f0802bf;

  public static final int ic_bank_607339 = 0x7f0802c0;

  public static final int ic_bank_607354 = 0x7f0802c1;

  public static final int ic_bank_607363 = 0x7f0802c2;

  public static final int ic_bank_607377 = 0x7f0802c3;

  public static final int ic_bank_607387 = 0x7f0802c4;

  public static final int ic_bank_607389 = 0x7f0802c5;

  public static final int ic_bank_607393 = 0x7f0802c6;

  public static final int ic_bank_607394 = 0x7f0802c7;

  public static final int ic_bank_607395 = 0x7f0802c8;

  public static final int ic_bank_607420 = 0x7f0802c9;

  public static final int ic_bank_607440 = 0x7f0802ca;

  public static final int ic_bank_607442 = 0x7f0802cb;

  public static final int ic_bank_607476 = 0x7f0802cc;

  public static final int ic_bank_607485 = 0x7f0802cd;

  public static final int ic_bank_607506 = 0x7f0802ce;

  public static final int ic_bank_607509 = 0x7f0802cf;

  public static final int ic_bank_607544 = 0x7f0802d0;

  public static final int ic_bank_607592 = 0x7f0802d1;

  public static final int ic_bank_607621 = 0x7f0802d2;

  public static final int ic_bank_607689 = 0x7f0802d3;

  public static final int ic_bank_608001 = 0x7f0802d4;

  public static final int ic_bank_608032 = 0x7f0802d5;

  public static final int ic_bank_608088 = 0x7f0802d6;

  public static final int ic_bank_608117 = 0x7f0802d7;

  public static final int ic_bank_612345 = 0x7f0802d8;

  public static final int ic_bank_612346 = 0x7f0802d9;

  public static final int ic_bank_612356 = 0x7f0802da;

  public static final int ic_bank_616197 = 0x7f0802db;

  public static final int ic_bank_632663 = 0x7f0802dc;

  public static final int ic_bank_650397 = 0x7f0802dd;

  public static final int ic_bank_652150 = 0x7f0802de;

  public static final int ic_bank_652194 = 0x7f0802df;

  public static final int ic_bank_672266 = 0x7f0802e0;

  public static final int ic_bank_707657 = 0x7f0802e1;

  /**
   * ic_bank_7123456 sits between 707657 and 745497 because names compare character by character:
   * at the second digit 1 comes before 4, although 7123456 is the larger number. ic_bank_8123456
   * at 0x7f0802e4 is placed the same way, so a numeric range over these fields must compare parsed
   * numbers, not declaration order.
   */
  public static final int ic_bank_7123456 = 0x7f0802e2;

  public static final int ic_bank_745497 = 0x7f0802e3;

  public static final int ic_bank_8123456 = 0x7f0802e4;

  public static final int ic_bank_838890 = 0x7f0802e5;

  public static final int ic_bank_859140 = 0x7f0802e6;

  public static final int ic_bank_952542 = 0x7f0802e7;

  public static final int ic_bank_990288 = 0x7f0802e8;

  /**
   * ic_bank_999999, at 0x7f0802e9, is the last digit-suffixed bank entry. ic_bank_aditya follows
   * at 0x7f0802ea because digits sort before letters, so the named bank entries come after all the
   * numeric ones.
   */
  public static final int ic_bank_999999 = 0x7f0802e9;

  public static final int ic_bank_aditya = 0x7f0802ea;

  public static final int ic_bank_blue = 0x7f0802eb;

  public static final int ic_bank_color_send_money = 0x7f0802ec;

  public static final int ic_bank_color_sm = 0x7f0802ed;

  /**
   * ic_bank_default is 0x7f0802ee. It sits inside the ic_bank_ run, so a filter on ic_bank_
   * followed by digits excludes it, while a plain ic_bank_ prefix filter includes it along with
   * color_send_money, color_sm, lite_send_money and blue.
   */
  public static final int ic_bank_default = 0x7f0802ee;

  public static final int ic_bank_lite_send_money = 0x7f0802ef;

  public static final int ic_banking = 0x7f0802f0;

  /**
   * These nine fields, whose names carry the package's own word after ic_, span 0x7f0802f1 to
   * 0x7f0802f9. They sit between ic_banking at 0x7f0802f0 and ic_bhim at 0x7f0802fa, although in
   * character order their names would come after the ic_b names. This is a second run where
   * declaration order is not alphabetical.
   */
  public static final int ic_dorvavo = 0x7f0802f1;

  public static final int ic_dorvavo_header = 0x7f0802f2;

  public static final int ic_dorvavo_logo = 0x7f0802f3;

  public static final int ic_dorvavo_logo_paywall = 0x7f0802f4;

  public static final int ic_dorvavo_logo_splash = 0x7f0802f5;

  public static final int ic_dorvavo_logo_splash_white = 0x7f0802f6;

  public static final int ic_dorvavo_logo_v2 = 0x7f0802f7;

  public static final int ic_dorvavo_logo_v2_white = 0x7f0802f8;

  public static final int ic_dorvavo_protect = 0x7f0802f9;

  public static final int ic_bhim = 0x7f0802fa;

  public static final int ic_blik = 0x7f0802fb;

  public static final int ic_blue_arrow_in_white_circle = 0x7f0802fc;

  public static final int ic_blue_back_button = 0x7f0802fd;

  public static final int ic_blue_exclaimation = 0x7f0802fe;

  public static final int ic_blue_phone = 0x7f0802ff;

  public static final int ic_blur_qr = 0x7f080300;

  public static final int ic_bottom_bar_default = 0x7f080301;

  /**
   * For the three ic_bp_balance_ fields the value is 0x7f080301 plus the suffix, so 3 gives
   * 0x7f080304. With only single digits present this holds, but it comes from position, not from
   * any rule in the class.
   */
  public static final int ic_bp_balance_1 = 0x7f080302;

  public static final int ic_bp_balance_2 = 0x7f080303;

  public static final int ic_bp_balance_3 = 0x7f080304;

  public static final int ic_bp_deeplink = 0x7f080305;

  public static final int ic_bp_logo_small = 0x7f080306;

  public static final int ic_business_card_background = 0x7f080307;

  public static final int ic_button_arrow_white = 0x7f080308;

  public static final int ic_calendar_upi_txn = 0x7f080309;

  public static final int ic_call = 0x7f08030a;

  /**
   * The six call icons run 0x7f08030b to 0x7f080310 in the order answer, answer_low, answer_video,
   * answer_video_low, decline, decline_low. Each _low form is one above its base form in this
   * block.
   */
  public static final int ic_call_answer = 0x7f08030b;

  public static final int ic_call_answer_low = 0x7f08030c;

  public static final int ic_call_answer_video = 0x7f08030d;

  public static final int ic_call_answer_video_low = 0x7f08030e;

  public static final int ic_call_decline = 0x7f08030f;

  public static final int ic_call_decline_low = 0x7f080310;

  public static final int ic_call_torquise = 0x7f080311;

  public static final int ic_cancel_logo = 0x7f080312;

  public static final int ic_capitalfloat = 0x7f080313;

  public static final int ic_capture_image = 0x7f080314;

  public static final int ic_card = 0x7f080315;

  public static final int ic_cardod = 0x7f080316;

  public static final int ic_cashback = 0x7f080317;

  public static final int ic_cashback_blue = 0x7f080318;

  public static final int ic_cf_logo = 0x7f080319;

  public static final int ic_chat_support = 0x7f08031a;

  public static final int ic_check = 0x7f08031b;

  public static final int ic_check_in_green_circle = 0x7f08031c;

  /**
   * ic_checkbox_checked is 0x7f08031d, ic_checkbox_uncheck is 0x7f08031e and ic_checked is
   * 0x7f08031f. The checkbox state pair is adjacent, and ic_checked is a separate entry despite
   * the similar name.
   */
  public static final int ic_checkbox_checked = 0x7f08031d;

  public static final int ic_checkbox_uncheck = 0x7f08031e;

  public static final int ic_checked = 0x7f08031f;

  public static final int ic_circle_arrow_refresh = 0x7f080320;

  public static final int ic_clear_black_24 = 0x7f080321;

  public static final int ic_clock_black_24dp = 0x7f080322;

  public static final int ic_clock_gray = 0x7f080323;

  public static final int ic_clock_retry = 0x7f080324;

  public static final int ic_close = 0x7f080325;

  public static final int ic_close_black = 0x7f080326;

  public static final int ic_close_blue = 0x7f080327;

  public static final int ic_close_cross_black = 0x7f080328;

  public static final int ic_close_white = 0x7f080329;

  public static final int ic_cod = 0x7f08032a;

  public static final int ic_connection_lost = 0x7f08032b;

  public static final int ic_contact_icon = 0x7f08032c;

  public static final int ic_contact_list = 0x7f08032d;

  public static final int ic_contact_send_money = 0x7f08032e;

  public static final int ic_contacts = 0x7f08032f;

  public static final int ic_copy = 0x7f080330;

  public static final int ic_correct_with_borders = 0x7f080331;

  public static final int ic_coupon_blue = 0x7f080332;

  public static final int ic_coupon_logo = 0x7f080333;

  public static final int ic_cred = 0x7f080334;

  public static final int ic_cred_offer_banner_cashback = 0x7f080335;

  public static final int ic_cross = 0x7f080336;

  public static final int ic_cross_icon = 0x7f080337;

  public static final int ic_cross_out_white = 0x7f080338;

  /**
   * ic_cross_theme, its _v2 and its _v3 take 0x7f080339 to 0x7f08033b. The unversioned name comes
   * first, so it has the lowest value, and versions climb by one in this run.
   */
  public static final int ic_cross_theme = 0x7f080339;

  public static final int ic_cross_theme_v2 = 0x7f08033a;

  public static final int ic_cross_theme_v3 = 0x7f08033b;

  public static final int ic_customer_support = 0x7f08033c;

  public static final int ic_default_marker = 0x7f08033d;

  public static final int ic_delete = 0x7f08033e;

  public static final int ic_delete_red = 0x7f08033f;

  public static final int ic_device_blue_circle = 0x7f080340;

  public static final int ic_diners = 0x7f080341;

  public static final int ic_disable = 0x7f080342;

  public static final int ic_double_inverted_comma = 0x7f080343;

  public static final int ic_down_arrow_gray = 0x7f080344;

  public static final int ic_down_blue = 0x7f080345;

  public static final int ic_download_blue = 0x7f080346;

  public static final int ic_download_fill = 0x7f080347;

  public static final int ic_download_transparent = 0x7f080348;

  public static final int ic_dropdown_blue = 0x7f080349;

  public static final int ic_dropdown_gray = 0x7f08034a;

  public static final int ic_earn_cup = 0x7f08034b;

  public static final int ic_edit_icon = 0x7f08034c;

  public static final int ic_edit_new = 0x7f08034d;

  public static final int ic_ek_bharat = 0x7f08034e;

  public static final int ic_email = 0x7f08034f;

  public static final int ic_email_plane = 0x7f080350;

  public static final int ic_emi = 0x7f080351;

  public static final int ic_epaylater = 0x7f080352;

  public static final int ic_error = 0x7f080353;

  public static final int ic_error_outline = 0x7f080354;

  public static final int ic_exclaim_watermalon = 0x7f080355;

  public static final int ic_exclaimation_in_red_circle = 0x7f080356;

  public static final int ic_expand = 0x7f080357;

  public static final int ic_extra_income = 0x7f080358;

  public static final int ic_failure = 0x7f080359;

  public static final int ic_fi = 0x7f08035a;

  public static final int ic_filled_right_arrow = 0x7f08035b;

  public static final int ic_finger_snapping = 0x7f08035c;

  public static final int ic_fingerprint = 0x7f08035d;

  public static final int ic_flag = 0x7f08035e;

  public static final int ic_flash_auto_white = 0x7f08035f;

  public static final int ic_flash_off = 0x7f080360;

  public static final int ic_flash_off_white = 0x7f080361;

  public static final int ic_flash_on = 0x7f080362;

  public static final int ic_flash_on_white = 0x7f080363;

  public static final int ic_flexmoney = 0x7f080364;

  public static final int ic_forward_round = 0x7f080365;

  public static final int ic_freecharge = 0x7f080366;

  public static final int ic_giftcard_faded = 0x7f080367;

  public static final int ic_googlepay = 0x7f080368;

  public static final int ic_gpay_with_text = 0x7f080369;

  public static final int ic_gps = 0x7f08036a;

  public static final int ic_grabpay = 0x7f08036b;

  public static final int ic_grabpaypaylater = 0x7f08036c;

  public static final int ic_gray_radio = 0x7f08036d;

  public static final int ic_green_check = 0x7f08036e;

  public static final int ic_green_offer = 0x7f08036f;

  public static final int ic_hamburger_black = 0x7f080370;

  public static final int ic_hdfc_clemi = 0x7f080371;

  public static final int ic_hdfc_flexipay = 0x7f080372;

  public static final int ic_help = 0x7f080373;

  public static final int ic_help_chat = 0x7f080374;

  public static final int ic_hero_loyalty = 0x7f080375;

  public static final int ic_history_card_rupee = 0x7f080376;

  public static final int ic_home_fill = 0x7f080377;

  public static final int ic_icici_cl = 0x7f080378;

  public static final int ic_icici_clemi = 0x7f080379;

  public static final int ic_icon_back = 0x7f08037a;

  public static final int ic_ideamoney = 0x7f08037b;

  public static final int ic_idfc_clemi = 0x7f08037c;

  public static final int ic_img_contact_bp_merchant = 0x7f08037d;

  public static final int ic_india = 0x7f08037e;

  public static final int ic_india_v2 = 0x7f08037f;

  public static final int ic_info = 0x7f080380;

  public static final int ic_info_blue = 0x7f080381;

  public static final int ic_information = 0x7f080382;

  public static final int ic_installed_application = 0x7f080383;

  public static final int ic_jcb = 0x7f080384;

  public static final int ic_jiomoney = 0x7f080385;

  public static final int ic_jupiter = 0x7f080386;

  public static final int ic_keyboard_arrow_down = 0x7f080387;

  public static final int ic_keyboard_black_24dp = 0x7f080388;

  public static final int ic_klarna = 0x7f080389;

  public static final int ic_kotak_clemi = 0x7f08038a;

  /**
   * The nine ic_lang_ fields span 0x7f08038b to 0x7f080393. Their suffixes mix full words and
   * short codes, and ic_language_select at 0x7f080394 shares the letters ic_lang but not the
   * prefix ic_lang_.
   */
  public static final int ic_lang_bengali = 0x7f08038b;

  public static final int ic_lang_en = 0x7f08038c;

  public static final int ic_lang_gu = 0x7f08038d;

  public static final int ic_lang_hi = 0x7f08038e;

  public static final int ic_lang_kannada = 0x7f08038f;

  public static final int ic_lang_malayalam = 0x7f080390;

  public static final int ic_lang_marathi = 0x7f080391;

  public static final int ic_lang_tamil = 0x7f080392;

  public static final int ic_lang_telugu = 0x7f080393;

  public static final int ic_language_select = 0x7f080394;

  /**
   * ic_launcher, _background and _foreground take 0x7f080395, 0x7f080396 and 0x7f080397. The bare
   * name is lowest because it is a prefix of the other two.
   */
  public static final int ic_launcher = 0x7f080395;

  public static final int ic_launcher_background = 0x7f080396;

  public static final int ic_launcher_foreground = 0x7f080397;

  public static final int ic_lazypay = 0x7f080398;

  public static final int ic_left_arrow_bpb = 0x7f080399;

  public static final int ic_left_bottom_arrow_skyblue = 0x7f08039a;

  public static final int ic_link_error = 0x7f08039b;

  public static final int ic_loader_bank = 0x7f08039c;

  public static final int ic_loan = 0x7f08039d;

  public static final int ic_locate = 0x7f08039e;

  public static final int ic_location_blue_in_circle = 0x7f08039f;

  public static final int ic_location_new = 0x7f0803a0;

  public static final int ic_lock = 0x7f0803a1;

  public static final int ic_locked = 0x7f0803a2;

  public static final int ic_logout_icon = 0x7f0803a3;

  public static final int ic_m3_chip_check = 0x7f0803a4;

  public static final int ic_m3_chip_checked_circle = 0x7f0803a5;

  public static final int ic_m3_chip_close = 0x7f0803a6;

  public static final int ic_maestro = 0x7f0803a7;

  public static final int ic_map_search_bar = 0x7f0803a8;

  public static final int ic_mastercard = 0x7f0803a9;

  public static final int ic_menu_camera = 0x7f0803aa;

  public static final int ic_menu_gallery = 0x7f0803ab;

  public static final int ic_menu_manage = 0x7f0803ac;

  public static final int ic_menu_search_holo_light = 0x7f0803ad;

  public static final int ic_menu_send = 0x7f0803ae;

  public static final int ic_menu_share = 0x7f0803af;

  public static final int ic_menu_slideshow = 0x7f0803b0;

  public static final int ic_mobikwik = 0x7f0803b1;

  public static final int ic_mobikwikzip = 0x7f0803b2;

  public static final int ic_mobile_color_send_money = 0x7f0803b3;

  public static final int ic_mobile_lite_send_money = 0x7f0803b4;

  public static final int ic_mobile_lock = 0x7f0803b5;

  public static final int ic_mobile_number_verify = 0x7f0803b6;

  public static final int ic_mode_card = 0x7f0803b7;

  public static final int ic_mode_net_banking = 0x7f0803b8;

  public static final int ic_mode_wallet = 0x7f0803b9;

  public static final int ic_moffers = 0x7f0803ba;

  public static final int ic_money_bag = 0x7f0803bb;

  public static final int ic_mpesa = 0x7f0803bc;

  public static final int ic_mrupee = 0x7f0803bd;

  public static final int ic_mtrl_checked_circle = 0x7f0803be;

  public static final int ic_mtrl_chip_checked_black = 0x7f0803bf;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0803c0;

  public static final int ic_mtrl_chip_close_circle = 0x7f0803c1;

  /**
   * The seven ic_nav_ fields span 0x7f0803c2 to 0x7f0803c8. ic_navigation_drawer_menu at
   * 0x7f0803c9 follows directly but does not match the ic_nav_ prefix, because an a comes after
   * ic_nav in that name, not an underscore.
   */
  public static final int ic_nav_contact = 0x7f0803c2;

  public static final int ic_nav_email = 0x7f0803c3;

  public static final int ic_nav_invoice = 0x7f0803c4;

  public static final int ic_nav_loan = 0x7f0803c5;

  public static final int ic_nav_order_qr = 0x7f0803c6;

  public static final int ic_nav_reports = 0x7f0803c7;

  public static final int ic_nav_settings = 0x7f0803c8;

  public static final int ic_navigation_drawer_menu = 0x7f0803c9;

  public static final int ic_next = 0x7f0803ca;

  public static final int ic_next_saphire = 0x7f0803cb;

  public static final int ic_no_location_permission = 0x7f0803cc;

  public static final int ic_no_sim = 0x7f0803cd;

  public static final int ic_no_wifi = 0x7f0803ce;

  public static final int ic_notification_app_inbox = 0x7f0803cf;

  public static final int ic_notification_blue = 0x7f0803d0;

  public static final int ic_notification_icon = 0x7f0803d1;

  public static final int ic_offer_applied = 0x7f0803d2;

  public static final int ic_offer_applied_new = 0x7f0803d3;

  public static final int ic_offer_icon = 0x7f0803d4;

  public static final int ic_offer_icon_new = 0x7f0803d5;

  public static final int ic_olamoney = 0x7f0803d6;

  public static final int ic_one_card = 0x7f0803d7;

  public static final int ic_outage = 0x7f0803d8;

  public static final int ic_oxicash = 0x7f0803d9;

  public static final int ic_oxigen = 0x7f0803da;

  public static final int ic_page_load_error = 0x7f0803db;

  public static final int ic_paycash = 0x7f0803dc;

  public static final int ic_payment = 0x7f0803dd;

  public static final int ic_payment_link_icon = 0x7f0803de;

  public static final int ic_payment_received = 0x7f0803df;

  public static final int ic_paynow = 0x7f0803e0;

  public static final int ic_paypal = 0x7f0803e1;

  public static final int ic_paytm = 0x7f0803e2;

  public static final int ic_paytm_allinone = 0x7f0803e3;

  public static final int ic_paytm_postpaid = 0x7f0803e4;

  public static final int ic_payumoney = 0x7f0803e5;

  public static final int ic_payzapp = 0x7f0803e6;

  public static final int ic_pending = 0x7f0803e7;

  public static final int ic_pending_red_clock = 0x7f0803e8;

  public static final int ic_phone = 0x7f0803e9;

  public static final int ic_phone_blue_in_circle = 0x7f0803ea;

  public static final int ic_phone_icon = 0x7f0803eb;

  public static final int ic_phone_support = 0x7f0803ec;

  public static final int ic_phonepe = 0x7f0803ed;

  public static final int ic_placeholder = 0x7f0803ee;

  public static final int ic_play_round = 0x7f0803ef;

  public static final int ic_play_send_money = 0x7f0803f0;

  public static final int ic_plotline_camera = 0x7f0803f1;

  public static final int ic_plotline_logo = 0x7f0803f2;

  public static final int ic_postpay = 0x7f0803f3;

  public static final int ic_psp_check = 0x7f0803f4;

  public static final int ic_qr_border = 0x7f0803f5;

  public static final int ic_qr_code_color_send_money = 0x7f0803f6;

  public static final int ic_qr_code_lite_send_money = 0x7f0803f7;

  public static final int ic_qr_code_sm = 0x7f0803f8;

  public static final int ic_qr_disabled = 0x7f0803f9;

  public static final int ic_qr_image = 0x7f0803fa;

  public static final int ic_qr_notification = 0x7f0803fb;

  public static final int ic_qr_placeholder = 0x7f0803fc;

  public static final int ic_qrcode_preview = 0x7f0803fd;

  public static final int ic_question_mark = 0x7f0803fe;

  public static final int ic_recieved_money = 0x7f0803ff;

  public static final int ic_red_exclaimation = 0x7f080400;

  public static final int ic_red_warning_error = 0x7f080401;

  public static final int ic_red_warning_error_16 = 0x7f080402;

  public static final int ic_refer = 0x7f080403;

  public static final int ic_refresh = 0x7f080404;

  public static final int ic_refresh_v2 = 0x7f080405;

  public static final int ic_refund = 0x7f080406;

  public static final int ic_reload = 0x7f080407;

  public static final int ic_reload_notification = 0x7f080408;

  public static final int ic_reload_transactions = 0x7f080409;

  public static final int ic_request_list_item = 0x7f08040a;

  public static final int ic_request_money = 0x7f08040b;

  public static final int ic_request_sent = 0x7f08040c;

  public static final int ic_right_angle = 0x7f08040d;

  public static final int ic_right_arrow_blue = 0x7f08040e;

  public static final int ic_round_green_tick_filled = 0x7f08040f;

  public static final int ic_rupay = 0x7f080410;

  public static final int ic_rupee_send_money = 0x7f080411;

  public static final int ic_safe_shield = 0x7f080412;

  /**
   * The six ic_sb_ fields take 0x7f080413 to 0x7f080418, one value per suffix with no shared
   * entry. The group is followed directly by an unrelated ic_s name.
   */
  public static final int ic_sb_airtel = 0x7f080413;

  public static final int ic_sb_bsnl = 0x7f080414;

  public static final int ic_sb_idea = 0x7f080415;

  public static final int ic_sb_jio = 0x7f080416;

  public static final int ic_sb_mtnl = 0x7f080417;

  public static final int ic_sb_vodafone = 0x7f080418;

  public static final int ic_sbibuddy = 0x7f080419;

  public static final int ic_scan_color_send_money = 0x7f08041a;

  public static final int ic_scanner = 0x7f08041b;

  public static final int ic_scratch_here = 0x7f08041c;

  public static final int ic_search_black_24 = 0x7f08041d;

  public static final int ic_search_cancel = 0x7f08041e;

  public static final int ic_search_gray = 0x7f08041f;

  public static final int ic_search_icon = 0x7f080420;

  public static final int ic_secure = 0x7f080421;

  public static final int ic_selected_settlement = 0x7f080422;

  public static final int ic_send_money = 0x7f080423;

  public static final int ic_separator_line = 0x7f080424;

  public static final int ic_server_error = 0x7f080425;

  public static final int ic_settings = 0x7f080426;

  public static final int ic_settings_back_arrow = 0x7f080427;

  public static final int ic_settings_white = 0x7f080428;

  public static final int ic_settlement_unselected = 0x7f080429;

  public static final int ic_share_blue = 0x7f08042a;

  public static final int ic_share_fill = 0x7f08042b;

  public static final int ic_share_on_whatsapp = 0x7f08042c;

  public static final int ic_share_stlmnt_blue_filled = 0x7f08042d;

  public static final int ic_share_transparent = 0x7f08042e;

  public static final int ic_share_v2 = 0x7f08042f;

  public static final int ic_shareit = 0x7f080430;

  public static final int ic_shopse = 0x7f080431;

  public static final int ic_side_menu_default = 0x7f080432;

  public static final int ic_signup_language_check = 0x7f080433;

  public static final int ic_sim = 0x7f080434;

  public static final int ic_sim_outline_blue = 0x7f080435;

  public static final int ic_sim_outline_gray = 0x7f080436;

  public static final int ic_simpl = 0x7f080437;

  public static final int ic_slice = 0x7f080438;

  public static final int ic_sm_pending = 0x7f080439;

  public static final int ic_small_drop_down = 0x7f08043a;

  public static final int ic_smartphone = 0x7f08043b;

  public static final int ic_sms_blue_in_circle = 0x7f08043c;

  public static final int ic_snapmint = 0x7f08043d;

  public static final int ic_sodexo = 0x7f08043e;

  public static final int ic_soft_update = 0x7f08043f;

  public static final int ic_something_went_wrong = 0x7f080440;

  public static final int ic_speaker_disabled = 0x7f080441;

  public static final int ic_speaker_enabled = 0x7f080442;

  public static final int ic_stashfin_clemi = 0x7f080443;

  public static final int ic_success = 0x7f080444;

  public static final int ic_svg_order_qr = 0x7f080445;

  public static final int ic_swipe_transaction = 0x7f080446;

  public static final int ic_tabby = 0x7f080447;

  public static final int ic_tatapaylater = 0x7f080448;

  public static final int ic_thank_you = 0x7f080449;

  public static final int ic_tick_green_solid = 0x7f08044a;

  public static final int ic_tick_ok = 0x7f08044b;

  public static final int ic_tick_selected = 0x7f08044c;

  public static final int ic_tick_unselected = 0x7f08044d;

  public static final int ic_tier_hero = 0x7f08044e;

  /**
   * The four toggle icons run 0x7f08044f to 0x7f080452 as disabled, enabled, off, on. These are
   * four separate constants, so disabled/enabled and off/on are two distinct pairs.
   */
  public static final int ic_toggle_disabled = 0x7f08044f;

  public static final int ic_toggle_enabled = 0x7f080450;

  public static final int ic_toggle_off = 0x7f080451;

  public static final int ic_toggle_on = 0x7f080452;

  public static final int ic_top_cat_dummy = 0x7f080453;

  public static final int ic_top_right_arrow_emerald = 0x7f080454;

  public static final int ic_tr = 0x7f080455;

  public static final int ic_transaction_logo = 0x7f080456;

  public static final int ic_trash = 0x7f080457;

  /**
   * The four ic_tts_ fields take 0x7f080458 to 0x7f08045b, each plain form followed by its _circle
   * form, for example enabled at 0x7f08045a and enabled_circle at 0x7f08045b.
   */
  public static final int ic_tts_disabled = 0x7f080458;

  public static final int ic_tts_disabled_circle = 0x7f080459;

  public static final int ic_tts_enabled = 0x7f08045a;

  public static final int ic_tts_enabled_circle = 0x7f08045b;

  public static final int ic_txn_icon_select = 0x7f08045c;

  public static final int ic_txns_icon_unselect = 0x7f08045d;

  public static final int ic_uncheck = 0x7f08045e;

  public static final int ic_unselected_upi = 0x7f08045f;

  public static final int ic_up_arrow_gray = 0x7f080460;

  public static final int ic_upi_color_bpb = 0x7f080461;

  public static final int ic_upi_gray = 0x7f080462;

  public static final int ic_upi_icon = 0x7f080463;

  public static final int ic_upi_lite_send_money = 0x7f080464;

  public static final int ic_upi_npci_logo = 0x7f080465;

  public static final int ic_upi_selected = 0x7f080466;

  public static final int ic_upi_white_color_logo = 0x7f080467;

  public static final int ic_upi_white_send_money = 0x7f080468;

  public static final int ic_user = 0x7f080469;

  public static final int ic_van_transaction = 0x7f08046a;

  public static final int ic_verified_detail = 0x7f08046b;

  public static final int ic_verified_simbinding = 0x7f08046c;

  public static final int ic_vernac_blue = 0x7f08046d;

  public static final int ic_vernacular = 0x7f08046e;

  public static final int ic_vertical_dashed_line = 0x7f08046f;

  public static final int ic_view_qr = 0x7f080470;

  public static final int ic_visa = 0x7f080471;

  public static final int ic_visibility_blue_24px = 0x7f080472;

  public static final int ic_visibility_off = 0x7f080473;

  public static final int ic_visibility_off_blue_24px = 0x7f080474;

  public static final int ic_visibility_on = 0x7f080475;

  public static final int ic_vpa = 0x7f080476;

  public static final int ic_warning = 0x7f080477;

  public static final int ic_warning_error = 0x7f080478;

  public static final int ic_warning_log = 0x7f080479;

  public static final int ic_warning_logo = 0x7f08047a;

  public static final int ic_warning_simbind = 0x7f08047b;

  public static final int ic_warning_status = 0x7f08047c;

  public static final int ic_wechatpay = 0x7f08047d;

  public static final int ic_whatsapp = 0x7f08047e;

  public static final int ic_whatsapp_auth = 0x7f08047f;

  public static final int ic_whatsapp_stlmnt_filled = 0x7f080480;

  public static final int ic_white_tick = 0x7f080481;

  public static final int ic_yespay = 0x7f080482;

  public static final int ic_zestmoney = 0x7f080483;

  /**
   * This closes the ic_ group at 0x7f080484: 0x484 − 0x21f = 0x265 = 613 steps, which gives 614
   * fields. icon_bg_dark_color at 0x7f080485 starts with ic but not ic_, so it lies outside the
   * group.
   */
  public static final int ic_zipcash = 0x7f080484;

  public static final int icon_bg_dark_color = 0x7f080485;

  public static final int image_bg_onboarding = 0x7f080486;

  public static final int image_border = 0x7f080487;

  public static final int img_cross_sell_line = 0x7f080488;

  public static final int img_read_sms_dialog = 0x7f080489;

  public static final int img_speaker_pro = 0x7f08048a;

  public static final int inapp_collect_complete = 0x7f08048b;

  public static final int inapp_collect_initiate = 0x7f08048c;

  public static final int indeterminate_static = 0x7f08048d;

  public static final int info_black = 0x7f08048e;

  public static final int info_icon = 0x7f08048f;

  public static final int info_icon_white = 0x7f080490;

  public static final int instant = 0x7f080491;

  /**
   * There are twelve instant_discount_offer_ fields, 0x7f080492 to 0x7f08049d, declared in the
   * order 0, 1, 10, 11, 2 … 9. So offer_10 is 0x7f080494 and offer_2 is 0x7f080496. Computing
   * 0x7f080492 + n works only for n = 0 and 1; for n = 5 it gives 0x7f080497, which is offer_3.
   * Picking one by index needs an explicit array in numeric order.
   */
  public static final int instant_discount_offer_0 = 0x7f080492;

  public static final int instant_discount_offer_1 = 0x7f080493;

  public static final int instant_discount_offer_10 = 0x7f080494;

  public static final int instant_discount_offer_11 = 0x7f080495;

  public static final int instant_discount_offer_2 = 0x7f080496;

  public static final int instant_discount_offer_3 = 0x7f080497;

  public static final int instant_discount_offer_4 = 0x7f080498;

  public static final int instant_discount_offer_5 = 0x7f080499;

  public static final int instant_discount_offer_6 = 0x7f08049a;

  public static final int instant_discount_offer_7 = 0x7f08049b;

  public static final int instant_discount_offer_8 = 0x7f08049c;

  public static final int instant_discount_offer_9 = 0x7f08049d;

  /**
   * These eight fields, 0x7f08049e to 0x7f0804a5, begin with two different prefixes: one invod_
   * entry followed by seven invoid_ entries. A filter on either prefix finds only part of the set.
   */
  public static final int invod_ic_refresh_24dp = 0x7f08049e;

  public static final int invoid_button_bg = 0x7f08049f;

  public static final int invoid_circle_separator = 0x7f0804a0;

  public static final int invoid_edit_text_bg = 0x7f0804a1;

  public static final int invoid_ic_baseline_error_24 = 0x7f0804a2;

  public static final int invoid_ic_sync_black_24dp = 0x7f0804a3;

  public static final int invoid_logo_small = 0x7f0804a4;

  public static final int invoid_white_bg_round = 0x7f0804a5;

  public static final int item_payment_send_money_selected = 0x7f0804a6;

  public static final int item_payment_send_money_unselected = 0x7f0804a7;

  /**
   * This starts the jp_ group, 159 fields from 0x7f0804a8 to 0x7f080546. 0x546 − 0x4a8 = 0x9e =
   * 158 steps.
   */
  public static final int jp_alert_triangle = 0x7f0804a8;

  public static final int jp_amazonpay = 0x7f0804a9;

  public static final int jp_amazonpay_upi = 0x7f0804aa;

  public static final int jp_arrow_down = 0x7f0804ab;

  public static final int jp_arrow_up = 0x7f0804ac;

  public static final int jp_axis_logo_short = 0x7f0804ad;

  public static final int jp_axisupi = 0x7f0804ae;

  public static final int jp_bell_upi = 0x7f0804af;

  public static final int jp_bhim = 0x7f0804b0;

  public static final int jp_bhim_juspay_full = 0x7f0804b1;

  public static final int jp_bhim_juspay_full_dark = 0x7f0804b2;

  /**
   * Several jp_ names end in long runs of digits and underscores. These characters are part of the
   * identifier only; this one's value is just the next in sequence, 0x7f0804b3.
   */
  public static final int jp_blueinfofinal_2023_12_04_15_00_18 = 0x7f0804b3;

  public static final int jp_boxedlayout_tick = 0x7f0804b4;

  public static final int jp_calendar = 0x7f0804b5;

  public static final int jp_capillary_reward = 0x7f0804b6;

  public static final int jp_card_01_2b80ff_2022_08_16_12_27_22 = 0x7f0804b7;

  public static final int jp_card_01_e8e8e8_2022_08_02_16_22_47 = 0x7f0804b8;

  public static final int jp_card_less_emi = 0x7f0804b9;

  public static final int jp_card_type_diners = 0x7f0804ba;

  public static final int jp_card_type_hsbc = 0x7f0804bb;

  public static final int jp_card_type_unionpay = 0x7f0804bc;

  public static final int jp_cashback_applied = 0x7f0804bd;

  public static final int jp_cashback_preview = 0x7f0804be;

  public static final int jp_change_sim = 0x7f0804bf;

  public static final int jp_checkbox_02_dcdcdc_2022_08_03_11_08_53 = 0x7f0804c0;

  public static final int jp_checkboxselected_01_2b80ff_2022_08_12_12_08_52 = 0x7f0804c1;

  public static final int jp_checked_radio_button = 0x7f0804c2;

  public static final int jp_checklist_upi = 0x7f0804c3;

  public static final int jp_chevron_down_black = 0x7f0804c4;

  public static final int jp_circular_arrow = 0x7f0804c5;

  public static final int jp_circular_arrow_dark = 0x7f0804c6;

  public static final int jp_circularradiobutton_02_dcdcdc_2022_08_03_11_08_41 = 0x7f0804c7;

  public static final int jp_cod_01_2b80ff_2022_08_12_12_08_10 = 0x7f0804c8;

  public static final int jp_cred = 0x7f0804c9;

  public static final int jp_cred_black = 0x7f0804ca;

  public static final int jp_cred_dark = 0x7f0804cb;

  public static final int jp_cred_logo = 0x7f0804cc;

  public static final int jp_credit_card_emi = 0x7f0804cd;

  public static final int jp_credpay = 0x7f0804ce;

  public static final int jp_croped_shield1 = 0x7f0804cf;

  public static final int jp_croped_shield2 = 0x7f0804d0;

  public static final int jp_ctc_evoucher = 0x7f0804d1;

  public static final int jp_ctc_outlet = 0x7f0804d2;

  public static final int jp_debit_card_emi = 0x7f0804d3;

  public static final int jp_default_bank = 0x7f0804d4;

  public static final int jp_default_bank_icon = 0x7f0804d5;

  public static final int jp_default_card = 0x7f0804d6;

  public static final int jp_dot = 0x7f0804d7;

  public static final int jp_emi_12_2b80ff_2022_08_12_12_07_49 = 0x7f0804d8;

  public static final int jp_emi_widget_info = 0x7f0804d9;

  public static final int jp_failed = 0x7f0804da;

  public static final int jp_fampay = 0x7f0804db;

  public static final int jp_fastertag = 0x7f0804dc;

  /**
   * The fixed_part_payment_edu_ entries 1 to 3 are 0x7f0804dd to 0x7f0804df. jp_flash and
   * jp_flashlight then take 0x7f0804e0 and 0x7f0804e1, so flexible_part_payment_edu_1 starts at
   * 0x7f0804e2, three above fixed_3 rather than one.
   */
  public static final int jp_fixed_part_payment_edu_1 = 0x7f0804dd;

  public static final int jp_fixed_part_payment_edu_2 = 0x7f0804de;

  public static final int jp_fixed_part_payment_edu_3 = 0x7f0804df;

  public static final int jp_flash = 0x7f0804e0;

  public static final int jp_flashlight = 0x7f0804e1;

  public static final int jp_flexible_part_payment_edu_1 = 0x7f0804e2;

  public static final int jp_flexible_part_payment_edu_2 = 0x7f0804e3;

  public static final int jp_flexible_part_payment_edu_3 = 0x7f0804e4;

  public static final int jp_foodcard_01_2b80ff_2022_08_12_12_08_03 = 0x7f0804e5;

  public static final int jp_fps = 0x7f0804e6;

  public static final int jp_gift_card_icon = 0x7f0804e7;

  public static final int jp_googlepay = 0x7f0804e8;

  public static final int jp_hdfc_neu = 0x7f0804e9;

  public static final int jp_ic_amazonpay = 0x7f0804ea;

  public static final int jp_ic_amex = 0x7f0804eb;

  public static final int jp_ic_bajajpay_upi = 0x7f0804ec;

  public static final int jp_ic_bank_607223 = 0x7f0804ed;

  public static final int jp_ic_bank_aditya = 0x7f0804ee;

  /**
   * The two names here differ only by an underscore and hold 0x7f0804ef and 0x7f0804f0. A lookup
   * by name returns different ids depending on which spelling is used.
   */
  public static final int jp_ic_cardtype_pluxee = 0x7f0804ef;

  public static final int jp_ic_cardtypepluxee = 0x7f0804f0;

  public static final int jp_ic_cred = 0x7f0804f1;

  public static final int jp_ic_gallery = 0x7f0804f2;

  public static final int jp_ic_gokiwi = 0x7f0804f3;

  public static final int jp_ic_olapostpaid = 0x7f0804f4;

  public static final int jp_ic_paytm_wallet = 0x7f0804f5;

  public static final int jp_ic_payzapp_upi = 0x7f0804f6;

  public static final int jp_ic_pluxee = 0x7f0804f7;

  public static final int jp_ic_scapia = 0x7f0804f8;

  public static final int jp_ic_search_gray = 0x7f0804f9;

  public static final int jp_ic_settings = 0x7f0804fa;

  public static final int jp_ic_shopse = 0x7f0804fb;

  public static final int jp_ic_sim = 0x7f0804fc;

  public static final int jp_ic_tataneu = 0x7f0804fd;

  public static final int jp_ic_wallet_bajajpay = 0x7f0804fe;

  public static final int jp_ic_whatsapp_pay = 0x7f0804ff;

  public static final int jp_info_icon = 0x7f080500;

  public static final int jp_info_icon_black = 0x7f080501;

  public static final int jp_jupiter = 0x7f080502;

  public static final int jp_juspay_brand = 0x7f080503;

  public static final int jp_juspay_brand_dark = 0x7f080504;

  public static final int jp_kotakupi = 0x7f080505;

  public static final int jp_loylty_rewardz = 0x7f080506;

  public static final int jp_magic_star = 0x7f080507;

  public static final int jp_mandate_banner = 0x7f080508;

  public static final int jp_mmt = 0x7f080509;

  public static final int jp_mobile_upi = 0x7f08050a;

  public static final int jp_nav_left_arrow = 0x7f08050b;

  public static final int jp_nav_right_arrow = 0x7f08050c;

  public static final int jp_nb_01_2b80ff_2022_08_12_12_07_55 = 0x7f08050d;

  public static final int jp_new_upi = 0x7f08050e;

  public static final int jp_nfc_card = 0x7f08050f;

  public static final int jp_norupee_upi = 0x7f080510;

  public static final int jp_part_payment = 0x7f080511;

  public static final int jp_pay_with_vouchers = 0x7f080512;

  public static final int jp_payme = 0x7f080513;

  public static final int jp_paytm = 0x7f080514;

  public static final int jp_permission = 0x7f080515;

  public static final int jp_phonepe = 0x7f080516;

  public static final int jp_popup_icon_failed = 0x7f080517;

  public static final int jp_popup_icon_no_internet = 0x7f080518;

  public static final int jp_popup_icon_timed_out = 0x7f080519;

  public static final int jp_popup_offer_icon = 0x7f08051a;

  public static final int jp_powered_axis = 0x7f08051b;

  public static final int jp_powered_axis_npci = 0x7f08051c;

  public static final int jp_powered_axis_npci_juspay = 0x7f08051d;

  public static final int jp_qwikcilver = 0x7f08051e;

  public static final int jp_redirect = 0x7f08051f;

  public static final int jp_refresh_upi = 0x7f080520;

  public static final int jp_retry_failure = 0x7f080521;

  public static final int jp_reward_points = 0x7f080522;

  public static final int jp_rewardz_hub = 0x7f080523;

  public static final int jp_rightarrow_02_2b80ff_2022_08_12_12_09_07 = 0x7f080524;

  /**
   * jp_rotate_exclaim is 0x7f080525 and jp_rotate_exclamation is 0x7f080526. The shorter name is a
   * prefix of the longer one, which puts it first.
   */
  public static final int jp_rotate_exclaim = 0x7f080525;

  public static final int jp_rotate_exclamation = 0x7f080526;

  public static final int jp_rotate_phone = 0x7f080527;

  public static final int jp_search_icon = 0x7f080528;

  public static final int jp_secured = 0x7f080529;

  public static final int jp_secured_by_juspay = 0x7f08052a;

  public static final int jp_shield = 0x7f08052b;

  public static final int jp_slide_arrow_right = 0x7f08052c;

  public static final int jp_sms = 0x7f08052d;

  public static final int jp_sparkle = 0x7f08052e;

  public static final int jp_success = 0x7f08052f;

  public static final int jp_tatadigital = 0x7f080530;

  public static final int jp_tick_02_2b80ff_2022_08_12_12_08_58 = 0x7f080531;

  public static final int jp_time_cycle = 0x7f080532;

  /**
   * The three timeline entries take 0x7f080533 to 0x7f080535 as due_later, due_now, paid. Here
   * later comes before now because of character order, not any timeline order.
   */
  public static final int jp_timeline_due_later = 0x7f080533;

  public static final int jp_timeline_due_now = 0x7f080534;

  public static final int jp_timeline_paid = 0x7f080535;

  /**
   * jp_toggle_off and jp_toggle_on are 0x7f080536 and 0x7f080537, separate from ic_toggle_off and
   * ic_toggle_on at 0x7f080451 and 0x7f080452. Code comparing a view's id against one family will
   * not match the other.
   */
  public static final int jp_toggle_off = 0x7f080536;

  public static final int jp_toggle_on = 0x7f080537;

  public static final int jp_toolbarbackarrow_14_1c1c1c_2022_08_02_16_25_34 = 0x7f080538;

  public static final int jp_upi_01_2b80ff_2022_08_16_12_27_07 = 0x7f080539;

  public static final int jp_upi_branding_logo = 0x7f08053a;

  public static final int jp_upi_flash = 0x7f08053b;

  public static final int jp_upi_logo = 0x7f08053c;

  /**
   * jp_verifying_sim is 0x7f08053d, and bar1 to bar3 follow at 0x7f08053e to 0x7f080540, so bar n
   * equals the base plus n in this block. Any name inserted between them in character order would
   * shift the bars.
   */
  public static final int jp_verifying_sim = 0x7f08053d;

  public static final int jp_verifying_sim_bar1 = 0x7f08053e;

  public static final int jp_verifying_sim_bar2 = 0x7f08053f;

  public static final int jp_verifying_sim_bar3 = 0x7f080540;

  public static final int jp_visa_card_art = 0x7f080541;

  public static final int jp_wallet_01_2b80ff_2022_08_12_12_07_43 = 0x7f080542;

  public static final int jp_white_cross = 0x7f080543;

  public static final int jp_white_tick = 0x7f080544;

  public static final int jp_yespay_autopay_p2m = 0x7f080545;

  public static final int jp_yespay_p2m = 0x7f080546;

  /**
   * These 13 fields, 0x7f080547 to 0x7f080553, follow the last jp_ entry and share a prefix of
   * their own. A jp_ filter does not return them, although they come right after that group.
   */
  public static final int juspay = 0x7f080547;

  public static final int juspay_arrow_up = 0x7f080548;

  public static final int juspay_branding = 0x7f080549;

  public static final int juspay_cross = 0x7f08054a;

  public static final int juspay_icon = 0x7f08054b;

  public static final int juspay_info = 0x7f08054c;

  public static final int juspay_logo = 0x7f08054d;

  public static final int juspay_logo_blue = 0x7f08054e;

  public static final int juspay_safe = 0x7f08054f;

  public static final int juspay_safe_grey = 0x7f080550;

  public static final int juspay_safe_logo = 0x7f080551;

  public static final int juspay_visa_blue = 0x7f080552;

  public static final int juspay_warning = 0x7f080553;

  public static final int lang_checked_box = 0x7f080554;

  public static final int link_qr_default_indicator = 0x7f080555;

  public static final int link_qr_selected_indicator = 0x7f080556;

  /**
   * loader and loader_v2 are 0x7f080557 and 0x7f080558. app2_loader at 0x7f0800cd, message_loader
   * at 0x7f080575 and mobile_loader at 0x7f080576 are unrelated constants in other parts of the
   * sequence.
   */
  public static final int loader = 0x7f080557;

  public static final int loader_v2 = 0x7f080558;

  public static final int logo = 0x7f080559;

  public static final int logo_bhim = 0x7f08055a;

  public static final int logo_bhim2 = 0x7f08055b;

  public static final int logo_upi_bhim = 0x7f08055c;

  public static final int loyalty_rewards = 0x7f08055d;

  /**
   * The eleven m3_ fields span 0x7f08055e to 0x7f080568. m3_bottom_sheet_drag_handle at 0x7f080560
   * is distinct from mtrl_bottomsheet_drag_handle at 0x7f080578, whose name also drops the
   * underscore inside bottomsheet.
   */
  public static final int m3_avd_hide_password = 0x7f08055e;

  public static final int m3_avd_show_password = 0x7f08055f;

  public static final int m3_bottom_sheet_drag_handle = 0x7f080560;

  public static final int m3_password_eye = 0x7f080561;

  public static final int m3_popupmenu_background_overlay = 0x7f080562;

  public static final int m3_radiobutton_ripple = 0x7f080563;

  public static final int m3_selection_control_ripple = 0x7f080564;

  public static final int m3_tabs_background = 0x7f080565;

  public static final int m3_tabs_line_indicator = 0x7f080566;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080567;

  public static final int m3_tabs_transparent_background = 0x7f080568;

  public static final int marker_default = 0x7f080569;

  /**
   * The ten material_ fields run 0x7f08056a to 0x7f080573. The keyboard arrow entries appear as
   * left, next, previous, right, so left and right are not adjacent.
   */
  public static final int material_cursor_drawable = 0x7f08056a;

  public static final int material_ic_calendar_black_24dp = 0x7f08056b;

  public static final int material_ic_clear_black_24dp = 0x7f08056c;

  public static final int material_ic_edit_black_24dp = 0x7f08056d;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08056e;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08056f;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080570;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080571;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080572;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080573;

  public static final int merchant_details_banner = 0x7f080574;

  public static final int message_loader = 0x7f080575;

  public static final int mobile_loader = 0x7f080576;

  public static final int mobile_upi = 0x7f080577;

  /**
   * This starts the 37 mtrl_ fields, 0x7f080578 through 0x7f08059c. 0x59c − 0x578 = 0x24 = 36
   * steps.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080578;

  /**
   * The ten mtrl_checkbox_button entries span 0x7f080579 to 0x7f080582 and name transitions by
   * their from and to states, such as checked_unchecked. Each transition has its own value, so
   * reversing a transition means naming the other field, not negating anything.
   */
  public static final int mtrl_checkbox_button = 0x7f080579;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08057a;

  public static final int mtrl_checkbox_button_icon = 0x7f08057b;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08057c;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08057d;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08057e;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08057f;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080580;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080581;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080582;

  public static final int mtrl_dialog_background = 0x7f080583;

  public static final int mtrl_dropdown_arrow = 0x7f080584;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080585;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080586;

  public static final int mtrl_ic_cancel = 0x7f080587;

  public static final int mtrl_ic_check_mark = 0x7f080588;

  public static final int mtrl_ic_checkbox_checked = 0x7f080589;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f08058a;

  public static final int mtrl_ic_error = 0x7f08058b;

  public static final int mtrl_ic_indeterminate = 0x7f08058c;

  public static final int mtrl_navigation_bar_item_background = 0x7f08058d;

  public static final int mtrl_popupmenu_background = 0x7f08058e;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08058f;

  /**
   * The ten mtrl_switch_thumb entries span 0x7f080590 to 0x7f080599. checked_pressed at 0x7f080592
   * and pressed_checked at 0x7f080595 use the same two words in a different order and are
   * different constants.
   */
  public static final int mtrl_switch_thumb = 0x7f080590;

  public static final int mtrl_switch_thumb_checked = 0x7f080591;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080592;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080593;

  public static final int mtrl_switch_thumb_pressed = 0x7f080594;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080595;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080596;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080597;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080598;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080599;

  public static final int mtrl_switch_track = 0x7f08059a;

  public static final int mtrl_switch_track_decoration = 0x7f08059b;

  public static final int mtrl_tabs_default_indicator = 0x7f08059c;

  public static final int navigation_empty_icon = 0x7f08059d;

  public static final int net_banking_icon = 0x7f08059e;

  public static final int new_card_plus = 0x7f08059f;

  public static final int nfcthin = 0x7f0805a0;

  public static final int no_balance_rewards = 0x7f0805a1;

  public static final int norupee_upi = 0x7f0805a2;

  public static final int notif_badge_unread = 0x7f0805a3;

  public static final int notif_corner_bg_white = 0x7f0805a4;

  public static final int notif_header = 0x7f0805a5;

  /**
   * The twelve notification_ fields run 0x7f0805a6 to 0x7f0805b1.
   * notify_panel_notification_icon_bg at 0x7f0805b2 uses a different prefix and falls outside
   * them.
   */
  public static final int notification_action_background = 0x7f0805a6;

  public static final int notification_bg = 0x7f0805a7;

  public static final int notification_bg_low = 0x7f0805a8;

  public static final int notification_bg_low_normal = 0x7f0805a9;

  public static final int notification_bg_low_pressed = 0x7f0805aa;

  public static final int notification_bg_normal = 0x7f0805ab;

  public static final int notification_bg_normal_pressed = 0x7f0805ac;

  public static final int notification_icon_background = 0x7f0805ad;

  public static final int notification_oversize_large_icon_bg = 0x7f0805ae;

  public static final int notification_template_icon_bg = 0x7f0805af;

  public static final int notification_template_icon_low_bg = 0x7f0805b0;

  public static final int notification_tile_bg = 0x7f0805b1;

  public static final int notify_panel_notification_icon_bg = 0x7f0805b2;

  public static final int noupiapp = 0x7f0805b3;

  public static final int offer_default_icon = 0x7f0805b4;

  public static final int offer_listitem_icon = 0x7f0805b5;

  /**
   * onboarding_1 to onboarding_4 are 0x7f0805b6 to 0x7f0805b9, which is 0x7f0805b5 plus n, while
   * onboarding_dialog_0 to _3 are 0x7f0805ba to 0x7f0805bd, which is 0x7f0805ba plus n. The two
   * sets count from different starting suffixes, so the same n maps to different offsets.
   */
  public static final int onboarding_1 = 0x7f0805b6;

  public static final int onboarding_2 = 0x7f0805b7;

  public static final int onboarding_3 = 0x7f0805b8;

  public static final int onboarding_4 = 0x7f0805b9;

  public static final int onboarding_dialog_0 = 0x7f0805ba;

  public static final int onboarding_dialog_1 = 0x7f0805bb;

  public static final int onboarding_dialog_2 = 0x7f0805bc;

  public static final int onboarding_dialog_3 = 0x7f0805bd;

  public static final int page_broken = 0x7f0805be;

  public static final int pay_later_icon = 0x7f0805bf;

  public static final int pay_rewards = 0x7f0805c0;

  public static final int payment_failed = 0x7f0805c1;

  public static final int payment_method_send_money_bg = 0x7f0805c2;

  /**
   * These 32 fields, 0x7f0805c3 to 0x7f0805e2, share one prefix and sit between
   * payment_method_send_money_bg at 0x7f0805c2 and the entry at 0x7f0805e3. In character order
   * their prefix would belong near the b names, so this is a third run placed out of order.
   */
  public static final int belbevel_aadhar = 0x7f0805c3;

  public static final int belbevel_aadhar_active = 0x7f0805c4;

  public static final int belbevel_bank = 0x7f0805c5;

  public static final int belbevel_bank_active = 0x7f0805c6;

  /**
   * The button background comes as a trio: plain, _default and _pressed at 0x7f0805c7 to
   * 0x7f0805c9. The small_button trio at 0x7f0805db to 0x7f0805dd and the tab trio at 0x7f0805df
   * to 0x7f0805e1 follow the same pattern.
   */
  public static final int belbevel_button_background = 0x7f0805c7;

  public static final int belbevel_button_background_default = 0x7f0805c8;

  public static final int belbevel_button_background_pressed = 0x7f0805c9;

  public static final int belbevel_button_fontcolor = 0x7f0805ca;

  public static final int belbevel_calendar_icon = 0x7f0805cb;

  public static final int belbevel_cancel_icon = 0x7f0805cc;

  public static final int belbevel_edit_text_bg = 0x7f0805cd;

  public static final int belbevel_edittext_border_bottom_line = 0x7f0805ce;

  /**
   * In this block each base entry and its _active form are adjacent with _active one higher:
   * 0x7f0805c3 and 0x7f0805c4, 0x7f0805c5 and 0x7f0805c6, and these two at 0x7f0805cf and
   * 0x7f0805d0. This pair also comes before grid_bg at 0x7f0805d1, out of character order.
   */
  public static final int belbevel_taltaro = 0x7f0805cf;

  public static final int belbevel_taltaro_active = 0x7f0805d0;

  public static final int belbevel_grid_bg = 0x7f0805d1;

  public static final int belbevel_grid_bg_selected = 0x7f0805d2;

  public static final int belbevel_header_logo = 0x7f0805d3;

  public static final int belbevel_imps_icon = 0x7f0805d4;

  public static final int belbevel_list_gradient_bg = 0x7f0805d5;

  public static final int belbevel_list_gradient_bg_hover = 0x7f0805d6;

  public static final int belbevel_list_selector = 0x7f0805d7;

  public static final int belbevel_logo = 0x7f0805d8;

  public static final int belbevel_pm_default_icon = 0x7f0805d9;

  public static final int belbevel_scanner_logo = 0x7f0805da;

  public static final int belbevel_small_button_background = 0x7f0805db;

  public static final int belbevel_small_button_background_default = 0x7f0805dc;

  public static final int belbevel_small_button_background_pressed = 0x7f0805dd;

  public static final int belbevel_small_button_fontcolor = 0x7f0805de;

  public static final int belbevel_tab_background = 0x7f0805df;

  public static final int belbevel_tab_background_default = 0x7f0805e0;

  public static final int belbevel_tab_background_pressed = 0x7f0805e1;

  public static final int belbevel_view_rounded_corner = 0x7f0805e2;

  public static final int paytm = 0x7f0805e3;

  public static final int phonepe = 0x7f0805e4;

  public static final int places_ic_clear = 0x7f0805e5;

  public static final int places_ic_search = 0x7f0805e6;

  /**
   * These 27 fields, 0x7f0805e7 to 0x7f080601, share one prefix and are followed by
   * popup_delete_icon at 0x7f080602.
   */
  public static final int plotline_button_black = 0x7f0805e7;

  public static final int plotline_button_red = 0x7f0805e8;

  public static final int plotline_button_secondary = 0x7f0805e9;

  public static final int plotline_camera = 0x7f0805ea;

  public static final int plotline_carousel_indicator = 0x7f0805eb;

  public static final int plotline_circle = 0x7f0805ec;

  public static final int plotline_circle_filled = 0x7f0805ed;

  public static final int plotline_corner_radius = 0x7f0805ee;

  public static final int plotline_fading_gradient = 0x7f0805ef;

  public static final int plotline_fading_gradient_dark = 0x7f0805f0;

  public static final int plotline_fading_gradient_reverse = 0x7f0805f1;

  public static final int plotline_ic_check = 0x7f0805f2;

  public static final int plotline_ic_close = 0x7f0805f3;

  public static final int plotline_logo_small = 0x7f0805f4;

  public static final int plotline_optionbg = 0x7f0805f5;

  public static final int plotline_optionbgselected = 0x7f0805f6;

  public static final int plotline_ratingbg = 0x7f0805f7;

  /**
   * The six rating item backgrounds run 0x7f0805f8 to 0x7f0805fd as plain, plain selected, left,
   * left selected, right, right selected. Each selected form is one above its unselected form.
   */
  public static final int plotline_ratingitembg = 0x7f0805f8;

  public static final int plotline_ratingitembgselected = 0x7f0805f9;

  public static final int plotline_ratingitemleftbg = 0x7f0805fa;

  public static final int plotline_ratingitemleftbgselected = 0x7f0805fb;

  public static final int plotline_ratingitemrightbg = 0x7f0805fc;

  public static final int plotline_ratingitemrightbgselected = 0x7f0805fd;

  public static final int plotline_rounded_button = 0x7f0805fe;

  public static final int plotline_rounded_card = 0x7f0805ff;

  public static final int plotline_rounded_card_white = 0x7f080600;

  public static final int plotline_textbg = 0x7f080601;

  public static final int popup_delete_icon = 0x7f080602;

  public static final int post_notif_alert = 0x7f080603;

  public static final int powered_axis = 0x7f080604;

  public static final int powered_by = 0x7f080605;

  public static final int powered_by_google_dark = 0x7f080606;

  public static final int powered_by_google_light = 0x7f080607;

  public static final int powered_by_juspay = 0x7f080608;

  public static final int profile_header = 0x7f080609;

  public static final int progress_bar_selector = 0x7f08060a;

  /**
   * The twelve pt_ fields span 0x7f08060b to 0x7f080616. The arrows pt_arrow_back and
   * pt_arrow_forward are the first two, at 0x7f08060b and 0x7f08060c.
   */
  public static final int pt_arrow_back = 0x7f08060b;

  public static final int pt_arrow_forward = 0x7f08060c;

  public static final int pt_close = 0x7f08060d;

  public static final int pt_dot_sep = 0x7f08060e;

  public static final int pt_image = 0x7f08060f;

  public static final int pt_open_app = 0x7f080610;

  public static final int pt_rounded_button = 0x7f080611;

  /**
   * pt_star_filled and pt_star_outline are 0x7f080612 and 0x7f080613, separate from star_empty and
   * star_filled at 0x7f080647 and 0x7f080648. The two sets use different words for the unfilled
   * state.
   */
  public static final int pt_star_filled = 0x7f080612;

  public static final int pt_star_outline = 0x7f080613;

  public static final int pt_video_close = 0x7f080614;

  public static final int pt_video_fullscreen_close = 0x7f080615;

  public static final int pt_video_fullscreen_open = 0x7f080616;

  public static final int qr_code_logo = 0x7f080617;

  public static final int radio_selected_shop_type = 0x7f080618;

  public static final int radio_unselected_shop_type = 0x7f080619;

  public static final int rating_bar = 0x7f08061a;

  /**
   * rectangle27 to rectangle30 take 0x7f08061b to 0x7f08061e, so suffix and value each rise by one
   * across these four. That follows from their being declared together, not from the digits.
   */
  public static final int rectangle27 = 0x7f08061b;

  public static final int rectangle28 = 0x7f08061c;

  public static final int rectangle29 = 0x7f08061d;

  public static final int rectangle30 = 0x7f08061e;

  public static final int refresh_upi = 0x7f08061f;

  public static final int registration_rewards = 0x7f080620;

  public static final int right_arrow = 0x7f080621;

  public static final int ripple_circuler_shape = 0x7f080622;

  /**
   * The 22 round_ fields span 0x7f080623 to 0x7f080638. The five round_bg_*_lite colour variants
   * occupy 0x7f080624 to 0x7f080628, directly after round_bg.
   */
  public static final int round_bg = 0x7f080623;

  public static final int round_bg_blue_grey_lite = 0x7f080624;

  public static final int round_bg_emerald_lite = 0x7f080625;

  public static final int round_bg_skyblue_lite = 0x7f080626;

  public static final int round_bg_watermalon_lite = 0x7f080627;

  public static final int round_bg_white_lite = 0x7f080628;

  public static final int round_border_bp_action = 0x7f080629;

  public static final int round_border_bp_action_border = 0x7f08062a;

  public static final int round_border_button = 0x7f08062b;

  public static final int round_border_category = 0x7f08062c;

  public static final int round_border_filled_button = 0x7f08062d;

  public static final int round_border_filled_button_off = 0x7f08062e;

  public static final int round_border_filled_green = 0x7f08062f;

  public static final int round_border_filled_grey = 0x7f080630;

  public static final int round_border_filled_red = 0x7f080631;

  public static final int round_border_filled_white = 0x7f080632;

  public static final int round_border_filled_white_radius_6 = 0x7f080633;

  public static final int round_border_sapphire = 0x7f080634;

  public static final int round_bottom_border = 0x7f080635;

  public static final int round_corner_img_shimmer = 0x7f080636;

  public static final int round_left = 0x7f080637;

  public static final int round_left_bottom_border = 0x7f080638;

  /**
   * rounded_corner and rounded_shape are 0x7f080639 and 0x7f08063a. They follow the round_ group
   * but do not match a round_ filter, because ed comes where that prefix has an underscore.
   */
  public static final int rounded_corner = 0x7f080639;

  public static final int rounded_shape = 0x7f08063a;

  public static final int route_to_elligibility_btn_bg = 0x7f08063b;

  public static final int route_to_elligibility_card_bg = 0x7f08063c;

  public static final int saved_card_lock = 0x7f08063d;

  public static final int scrim = 0x7f08063e;

  public static final int selector_check_box = 0x7f08063f;

  public static final int shimmer_circle = 0x7f080640;

  public static final int show_more = 0x7f080641;

  public static final int side_nav_bar = 0x7f080642;

  public static final int sm_shadow = 0x7f080643;

  public static final int spinner = 0x7f080644;

  public static final int spinner_bg = 0x7f080645;

  public static final int square_bg = 0x7f080646;

  public static final int star_empty = 0x7f080647;

  public static final int star_filled = 0x7f080648;

  public static final int strike_text = 0x7f080649;

  public static final int stroked_rectangle_bg = 0x7f08064a;

  public static final int success_green = 0x7f08064b;

  public static final int switch_app = 0x7f08064c;

  /**
   * switch_thumb and switch_track are 0x7f08064d and 0x7f08064e. They are separate from the
   * mtrl_switch_ entries near 0x7f080590 and from toggle_thumb_selector and toggle_track_selector
   * at 0x7f080657 and 0x7f080658.
   */
  public static final int switch_thumb = 0x7f08064d;

  public static final int switch_track = 0x7f08064e;

  public static final int tab_indicator_selected = 0x7f08064f;

  public static final int tab_indicator_unselected = 0x7f080650;

  public static final int test_level_drawable = 0x7f080651;

  /**
   * thum_selector_new at 0x7f080652 and thumb_selector at 0x7f080653 differ in spelling, so a
   * search for thumb_ finds only the second.
   */
  public static final int thum_selector_new = 0x7f080652;

  public static final int thumb_selector = 0x7f080653;

  public static final int thundericon = 0x7f080654;

  public static final int tick = 0x7f080655;

  public static final int time_out_icon = 0x7f080656;

  public static final int toggle_thumb_selector = 0x7f080657;

  public static final int toggle_track_selector = 0x7f080658;

  public static final int toolbar_back_arrow = 0x7f080659;

  public static final int toolbar_bg = 0x7f08065a;

  public static final int tooltip_frame_dark = 0x7f08065b;

  public static final int tooltip_frame_light = 0x7f08065c;

  public static final int top_curve_blue_bg = 0x7f08065d;

  public static final int tpsl_header_logo = 0x7f08065e;

  /**
   * track_selector and track_selector_new are 0x7f08065f and 0x7f080660. The _new form is always
   * the next value after its plain form in this class, because it is longer and declared
   * immediately after.
   */
  public static final int track_selector = 0x7f08065f;

  public static final int track_selector_new = 0x7f080660;

  public static final int transaction_details_bar_bg = 0x7f080661;

  public static final int transaction_details_root_bg = 0x7f080662;

  public static final int twid_icon = 0x7f080663;

  public static final int upi_juspay_logo = 0x7f080664;

  public static final int upi_logo = 0x7f080665;

  public static final int verified = 0x7f080666;

  public static final int verify_tick = 0x7f080667;

  public static final int vertical_dashed_line_bluegrey = 0x7f080668;

  public static final int vertical_dashed_line_turquoise = 0x7f080669;

  public static final int view_home_bottom_bar = 0x7f08066a;

  public static final int visa_background = 0x7f08066b;

  public static final int visa_bolt = 0x7f08066c;

  public static final int visa_checkout = 0x7f08066d;

  public static final int visa_thunder = 0x7f08066e;

  public static final int walkthrough_selected_indicator = 0x7f08066f;

  public static final int wallet_icon = 0x7f080670;

  public static final int warning_blue = 0x7f080671;

  public static final int whatsapp_icon = 0x7f080672;

  public static final int white_arrow_right = 0x7f080673;

  public static final int white_background_rounded = 0x7f080674;

  public static final int white_circular_sides = 0x7f080675;

  /**
   * This last field holds 0x7f080676. Every constant lies in the closed range 0x7f080072 to
   * 0x7f080676, which has 0x676 − 0x72 + 1 = 1,541 values, one per field. A single range check on
   * these bounds therefore tells whether an int equals one of these constants.
   */
  public static final int white_curly_bg = 0x7f080676;

  /**
   * Only this class can call the private constructor. Without it, Java would add a public
   * no-argument constructor, and since every member is static an instance would carry no data.
   */
  private R$drawable() {}
}
