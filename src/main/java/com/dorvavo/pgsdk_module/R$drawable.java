/*
 * Holds integer IDs for drawable resources, one public static final int per name, in a class whose
 * private constructor blocks instantiation. The values are compile-time constants that Java
 * inlines into any class reading them. They fall in the 0x7F08 range, from 0x7F080072 for the
 * first name to 0x7F08065C for the last. Names and values rise together down the list, so a name's
 * place hints at its entry number, but code should refer to the constant rather than rely on
 * position.
 */
package com.dorvavo.pgsdk_module;

public final   class R$drawable { 
/**
 * Empty private constructor; the class has no state, so there is nothing to initialize.
 */
private R$drawable () {}

/**
 * 2131230834 is 0x7F080072; the value follows as 0x7F08 times 65536, which is 2131230720, plus
 * entry 114.
 */
public static final int abc_ab_share_pack_mtrl_alpha = 2131230834; 

public static final int abc_action_bar_item_background_material = 2131230835; 

public static final int abc_btn_borderless_material = 2131230836; 

/**
 * abc_btn_check_material is entry 0x75, and the _anim variant right after it is 0x76; a related
 * name gets its own distinct ID and cannot be derived from the base one.
 */
public static final int abc_btn_check_material = 2131230837; 

public static final int abc_btn_check_material_anim = 2131230838; 

/**
 * The numeric suffixes 000 and 015 play no part in the ID: the two names sit on the consecutive
 * values 2131230839 and 2131230840.
 */
public static final int abc_btn_check_to_on_mtrl_000 = 2131230839; 

public static final int abc_btn_check_to_on_mtrl_015 = 2131230840; 

public static final int abc_btn_colored_material = 2131230841; 

public static final int abc_btn_default_mtrl_shape = 2131230842; 

public static final int abc_btn_radio_material = 2131230843; 

public static final int abc_btn_radio_material_anim = 2131230844; 

public static final int abc_btn_radio_to_on_mtrl_000 = 2131230845; 

public static final int abc_btn_radio_to_on_mtrl_015 = 2131230846; 

/**
 * Likewise 00001 and 00012 map to the neighbouring IDs 2131230847 and 2131230848, so suffix digits
 * and IDs are unrelated.
 */
public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230847; 

public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230848; 

public static final int abc_cab_background_internal_bg = 2131230849; 

public static final int abc_cab_background_top_material = 2131230850; 

public static final int abc_cab_background_top_mtrl_alpha = 2131230851; 

public static final int abc_control_background_material = 2131230852; 

public static final int abc_dialog_material_background = 2131230853; 

public static final int abc_edit_text_material = 2131230854; 

public static final int abc_ic_ab_back_material = 2131230855; 

public static final int abc_ic_arrow_drop_right_black_24dp = 2131230856; 

public static final int abc_ic_clear_material = 2131230857; 

public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230858; 

public static final int abc_ic_go_search_api_material = 2131230859; 

public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230860; 

public static final int abc_ic_menu_cut_mtrl_alpha = 2131230861; 

public static final int abc_ic_menu_overflow_material = 2131230862; 

public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230863; 

public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230864; 

public static final int abc_ic_menu_share_mtrl_alpha = 2131230865; 

public static final int abc_ic_search_api_material = 2131230866; 

public static final int abc_ic_voice_search_api_material = 2131230867; 

public static final int abc_item_background_holo_dark = 2131230868; 

public static final int abc_item_background_holo_light = 2131230869; 

public static final int abc_list_divider_material = 2131230870; 

public static final int abc_list_divider_mtrl_alpha = 2131230871; 

public static final int abc_list_focused_holo = 2131230872; 

public static final int abc_list_longpressed_holo = 2131230873; 

public static final int abc_list_pressed_holo_dark = 2131230874; 

public static final int abc_list_pressed_holo_light = 2131230875; 

public static final int abc_list_selector_background_transition_holo_dark = 2131230876; 

public static final int abc_list_selector_background_transition_holo_light = 2131230877; 

public static final int abc_list_selector_disabled_holo_dark = 2131230878; 

public static final int abc_list_selector_disabled_holo_light = 2131230879; 

public static final int abc_list_selector_holo_dark = 2131230880; 

public static final int abc_list_selector_holo_light = 2131230881; 

public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230882; 

public static final int abc_popup_background_mtrl_mult = 2131230883; 

public static final int abc_ratingbar_indicator_material = 2131230884; 

public static final int abc_ratingbar_material = 2131230885; 

public static final int abc_ratingbar_small_material = 2131230886; 

public static final int abc_scrubber_control_off_mtrl_alpha = 2131230887; 

public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230888; 

public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230889; 

public static final int abc_scrubber_primary_mtrl_alpha = 2131230890; 

public static final int abc_scrubber_track_mtrl_alpha = 2131230891; 

public static final int abc_seekbar_thumb_material = 2131230892; 

public static final int abc_seekbar_tick_mark_material = 2131230893; 

public static final int abc_seekbar_track_material = 2131230894; 

public static final int abc_spinner_mtrl_am_alpha = 2131230895; 

public static final int abc_spinner_textfield_background_material = 2131230896; 

public static final int abc_star_black_48dp = 2131230897; 

public static final int abc_star_half_black_48dp = 2131230898; 

public static final int abc_switch_thumb_material = 2131230899; 

public static final int abc_switch_track_mtrl_alpha = 2131230900; 

public static final int abc_tab_indicator_material = 2131230901; 

public static final int abc_tab_indicator_mtrl_alpha = 2131230902; 

public static final int abc_text_cursor_material = 2131230903; 

public static final int abc_text_select_handle_left_mtrl = 2131230904; 

public static final int abc_text_select_handle_middle_mtrl = 2131230905; 

public static final int abc_text_select_handle_right_mtrl = 2131230906; 

public static final int abc_textfield_activated_mtrl_alpha = 2131230907; 

public static final int abc_textfield_default_mtrl_alpha = 2131230908; 

public static final int abc_textfield_search_activated_mtrl_alpha = 2131230909; 

public static final int abc_textfield_search_default_mtrl_alpha = 2131230910; 

public static final int abc_textfield_search_material = 2131230911; 

/**
 * abc_vector_test is entry 0xC0 (192), and the next name, avd_hide_password, is entry 0xD1 (209),
 * a gap of 17, so consecutive names are not always consecutive IDs.
 */
public static final int abc_vector_test = 2131230912; 

public static final int avd_hide_password = 2131230929; 

public static final int avd_show_password = 2131230930; 

/**
 * btn_checkbox_checked_mtrl is entry 0x15B (347), and its animation is 0x15C, but
 * btn_checkbox_unchecked_mtrl is 0x15F, a jump of 3, so gaps occur even inside one naming group.
 */
public static final int btn_checkbox_checked_mtrl = 2131231067; 

public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231068; 

public static final int btn_checkbox_unchecked_mtrl = 2131231071; 

public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231072; 

public static final int btn_radio_off_mtrl = 2131231073; 

public static final int btn_radio_off_to_on_mtrl_animation = 2131231074; 

public static final int btn_radio_on_mtrl = 2131231075; 

public static final int btn_radio_on_to_off_mtrl_animation = 2131231076; 

/**
 * design_fab_background is 2131231228, entry 0x1FC; the top byte 0x7F leaves the sign bit clear,
 * so every value in this class is a positive int below 2^31.
 */
public static final int design_fab_background = 2131231228; 

public static final int design_ic_visibility = 2131231229; 

public static final int design_ic_visibility_off = 2131231230; 

public static final int design_password_eye = 2131231231; 

public static final int design_snackbar_background = 2131231232; 

/**
 * A constant whose value no longer matches the packaged resource table makes a lookup load a
 * different drawable or throw Resources.NotFoundException at run time, so these numbers must come
 * from the same build as the resources.
 */
public static final int ic_arrow_back_black_24 = 2131231279; 

/**
 * The six ic_call_* names hold the consecutive IDs 2131231499 to 2131231504; the _low and _video
 * forms are separate entries, each with its own ID.
 */
public static final int ic_call_answer = 2131231499; 

public static final int ic_call_answer_low = 2131231500; 

public static final int ic_call_answer_video = 2131231501; 

public static final int ic_call_answer_video_low = 2131231502; 

public static final int ic_call_decline = 2131231503; 

public static final int ic_call_decline_low = 2131231504; 

public static final int ic_clear_black_24 = 2131231521; 

public static final int ic_clock_black_24dp = 2131231522; 

public static final int ic_keyboard_black_24dp = 2131231624; 

/**
 * ic_launcher_background and ic_launcher_foreground are adjacent, at entries 0x396 and 0x397, as
 * the sort order of their names gives.
 */
public static final int ic_launcher_background = 2131231638; 

public static final int ic_launcher_foreground = 2131231639; 

public static final int ic_m3_chip_check = 2131231652; 

public static final int ic_m3_chip_checked_circle = 2131231653; 

public static final int ic_m3_chip_close = 2131231654; 

public static final int ic_mtrl_checked_circle = 2131231678; 

public static final int ic_mtrl_chip_checked_black = 2131231679; 

public static final int ic_mtrl_chip_checked_circle = 2131231680; 

public static final int ic_mtrl_chip_close_circle = 2131231681; 

public static final int ic_search_black_24 = 2131231773; 

public static final int indeterminate_static = 2131231885; 

/**
 * logo is 2131232089, entry 0x559 (1369); it is only a number, and getting the image itself takes
 * a call such as Resources.getDrawable.
 */
public static final int logo = 2131232089; 

public static final int m3_avd_hide_password = 2131232094; 

public static final int m3_avd_show_password = 2131232095; 

public static final int m3_bottom_sheet_drag_handle = 2131232096; 

public static final int m3_password_eye = 2131232097; 

public static final int m3_popupmenu_background_overlay = 2131232098; 

public static final int m3_radiobutton_ripple = 2131232099; 

public static final int m3_selection_control_ripple = 2131232100; 

public static final int m3_tabs_background = 2131232101; 

public static final int m3_tabs_line_indicator = 2131232102; 

public static final int m3_tabs_rounded_line_indicator = 2131232103; 

public static final int m3_tabs_transparent_background = 2131232104; 

public static final int material_cursor_drawable = 2131232106; 

public static final int material_ic_calendar_black_24dp = 2131232107; 

public static final int material_ic_clear_black_24dp = 2131232108; 

public static final int material_ic_edit_black_24dp = 2131232109; 

public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232110; 

public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232111; 

public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232112; 

public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232113; 

public static final int material_ic_menu_arrow_down_black_24dp = 2131232114; 

public static final int material_ic_menu_arrow_up_black_24dp = 2131232115; 

public static final int mtrl_bottomsheet_drag_handle = 2131232120; 

/**
 * The mtrl_checkbox_button* entries run from 2131232121 to 2131232130 with no gap: ten names on
 * ten consecutive IDs.
 */
public static final int mtrl_checkbox_button = 2131232121; 

public static final int mtrl_checkbox_button_checked_unchecked = 2131232122; 

public static final int mtrl_checkbox_button_icon = 2131232123; 

public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232124; 

public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232125; 

public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232126; 

public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232127; 

public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232128; 

public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232129; 

public static final int mtrl_checkbox_button_unchecked_checked = 2131232130; 

public static final int mtrl_dialog_background = 2131232131; 

public static final int mtrl_dropdown_arrow = 2131232132; 

public static final int mtrl_ic_arrow_drop_down = 2131232133; 

public static final int mtrl_ic_arrow_drop_up = 2131232134; 

public static final int mtrl_ic_cancel = 2131232135; 

public static final int mtrl_ic_check_mark = 2131232136; 

public static final int mtrl_ic_checkbox_checked = 2131232137; 

public static final int mtrl_ic_checkbox_unchecked = 2131232138; 

public static final int mtrl_ic_error = 2131232139; 

public static final int mtrl_ic_indeterminate = 2131232140; 

public static final int mtrl_navigation_bar_item_background = 2131232141; 

public static final int mtrl_popupmenu_background = 2131232142; 

public static final int mtrl_popupmenu_background_overlay = 2131232143; 

/**
 * mtrl_switch_thumb is entry 0x590 (1424); the state-pair names after it follow alphabetical
 * order, for example checked_pressed at 0x592 before checked_unchecked at 0x593, not any order of
 * states.
 */
public static final int mtrl_switch_thumb = 2131232144; 

public static final int mtrl_switch_thumb_checked = 2131232145; 

public static final int mtrl_switch_thumb_checked_pressed = 2131232146; 

public static final int mtrl_switch_thumb_checked_unchecked = 2131232147; 

public static final int mtrl_switch_thumb_pressed = 2131232148; 

public static final int mtrl_switch_thumb_pressed_checked = 2131232149; 

public static final int mtrl_switch_thumb_pressed_unchecked = 2131232150; 

public static final int mtrl_switch_thumb_unchecked = 2131232151; 

public static final int mtrl_switch_thumb_unchecked_checked = 2131232152; 

public static final int mtrl_switch_thumb_unchecked_pressed = 2131232153; 

public static final int mtrl_switch_track = 2131232154; 

public static final int mtrl_switch_track_decoration = 2131232155; 

public static final int mtrl_tabs_default_indicator = 2131232156; 

public static final int navigation_empty_icon = 2131232157; 

public static final int notification_action_background = 2131232166; 

/**
 * notification_bg is entry 0x5A7 (1447), and notification_action_background, which sorts earlier,
 * is 0x5A6; the run continues unbroken to notify_panel_notification_icon_bg at 0x5B2.
 */
public static final int notification_bg = 2131232167; 

public static final int notification_bg_low = 2131232168; 

public static final int notification_bg_low_normal = 2131232169; 

public static final int notification_bg_low_pressed = 2131232170; 

public static final int notification_bg_normal = 2131232171; 

public static final int notification_bg_normal_pressed = 2131232172; 

public static final int notification_icon_background = 2131232173; 

public static final int notification_oversize_large_icon_bg = 2131232174; 

public static final int notification_template_icon_bg = 2131232175; 

public static final int notification_template_icon_low_bg = 2131232176; 

public static final int notification_tile_bg = 2131232177; 

public static final int notify_panel_notification_icon_bg = 2131232178; 

/**
 * test_level_drawable is 2131232337, entry 0x651; after 0x5B2 above, the values skip 159 entries.
 */
public static final int test_level_drawable = 2131232337; 

public static final int tooltip_frame_dark = 2131232347; 

/**
 * tooltip_frame_light, 2131232348 or 0x7F08065C, is the largest value in the class and directly
 * follows tooltip_frame_dark at 0x7F08065B.
 */
public static final int tooltip_frame_light = 2131232348; 
}
