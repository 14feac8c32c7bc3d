/*
 * Holds integer IDs for animation resources as public static final constants, one per name, in a
 * class that cannot be instantiated because its only constructor is private. Each value is a
 * compile-time constant, so Java copies the number into any class that reads it, and a changed
 * value reaches those readers only after they are recompiled too.
 */
package com.dorvavo.pgsdk_module;

public final   class R$anim { 
/**
 * Empty and private, so no code outside can write new R$anim() and the class acts only as a
 * namespace for its constants.
 */
private R$anim () {}

/**
 * An Android resource ID packs three fields into one int: the top byte is the package (0x7F for an
 * app), the next byte is the resource type and the low 16 bits are the entry; 2130771968 is
 * 0x7F010000, entry 0, and every ID in this class shares the 0x7F01 prefix.
 */
public static final int abc_fade_in = 2130771968; 

public static final int abc_fade_out = 2130771969; 

public static final int abc_grow_fade_in_from_bottom = 2130771970; 

public static final int abc_popup_enter = 2130771971; 

public static final int abc_popup_exit = 2130771972; 

public static final int abc_shrink_fade_out_from_bottom = 2130771973; 

public static final int abc_slide_in_bottom = 2130771974; 

public static final int abc_slide_in_top = 2130771975; 

public static final int abc_slide_out_bottom = 2130771976; 

public static final int abc_slide_out_top = 2130771977; 

public static final int abc_tooltip_enter = 2130771978; 

public static final int abc_tooltip_exit = 2130771979; 

/**
 * IDs need not run without gaps: abc_tooltip_exit is entry 0x0B and this one is 0x17, so code must
 * use the names and not compute one ID from another by adding offsets.
 */
public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771991; 

public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771992; 

public static final int btn_checkbox_to_checked_icon_null_animation = 2130771993; 

public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771994; 

public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771995; 

public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771996; 

public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771997; 

public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771998; 

public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771999; 

public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772000; 

public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772001; 

public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772002; 

public static final int design_bottom_sheet_slide_in = 2130772007; 

public static final int design_bottom_sheet_slide_out = 2130772008; 

public static final int design_snackbar_in = 2130772009; 

public static final int design_snackbar_out = 2130772010; 

public static final int fragment_fast_out_extra_slow_in = 2130772018; 

public static final int linear_indeterminate_line1_head_interpolator = 2130772024; 

public static final int linear_indeterminate_line1_tail_interpolator = 2130772025; 

public static final int linear_indeterminate_line2_head_interpolator = 2130772026; 

public static final int linear_indeterminate_line2_tail_interpolator = 2130772027; 

public static final int m3_bottom_sheet_slide_in = 2130772028; 

public static final int m3_bottom_sheet_slide_out = 2130772029; 

public static final int m3_motion_fade_enter = 2130772030; 

public static final int m3_motion_fade_exit = 2130772031; 

public static final int m3_side_sheet_enter_from_left = 2130772032; 

public static final int m3_side_sheet_enter_from_right = 2130772033; 

public static final int m3_side_sheet_exit_to_left = 2130772034; 

public static final int m3_side_sheet_exit_to_right = 2130772035; 

public static final int mtrl_bottom_sheet_slide_in = 2130772036; 

public static final int mtrl_bottom_sheet_slide_out = 2130772037; 

/**
 * The largest value here, 2130772038, is 0x7F010046, entry 70; values rise as the names go down
 * the list.
 */
public static final int mtrl_card_lowers_interpolator = 2130772038; 
}
