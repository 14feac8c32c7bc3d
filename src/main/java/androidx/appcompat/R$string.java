/*
 * Holds int constants that name string resources for the appcompat widgets: action bar, action
 * mode, activity chooser, menu shortcut labels, search view, share provider and toolbar. Each
 * value is meant to be passed as an ID to Android resource lookups such as Resources.getString,
 * which returns the text. The class keeps no state that changes at run time.
 */
package androidx.appcompat;

/**
 * All fields are static final compile-time constants, so javac inlines their values into callers;
 * changing a value here does not reach classes compiled earlier until they are rebuilt.
 */
public final class R$string {
    public static final int abc_action_bar_home_description = 2132017168;
    public static final int abc_action_bar_up_description = 2132017169;
    public static final int abc_action_menu_overflow_description = 2132017170;
    public static final int abc_action_mode_done = 2132017171;
    public static final int abc_activity_chooser_view_see_all = 2132017172;
    public static final int abc_activitychooserview_choose_application = 2132017173;
    public static final int abc_capital_off = 2132017174;
    public static final int abc_capital_on = 2132017175;
    public static final int abc_menu_alt_shortcut_label = 2132017176;
    public static final int abc_menu_ctrl_shortcut_label = 2132017177;
    public static final int abc_menu_delete_shortcut_label = 2132017178;
    public static final int abc_menu_enter_shortcut_label = 2132017179;
    public static final int abc_menu_function_shortcut_label = 2132017180;
    public static final int abc_menu_meta_shortcut_label = 2132017181;
    public static final int abc_menu_shift_shortcut_label = 2132017182;
    public static final int abc_menu_space_shortcut_label = 2132017183;
    public static final int abc_menu_sym_shortcut_label = 2132017184;
    public static final int abc_prepend_shortcut_label = 2132017185;
    public static final int abc_search_hint = 2132017186;
    public static final int abc_searchview_description_clear = 2132017187;
    public static final int abc_searchview_description_query = 2132017188;
    public static final int abc_searchview_description_search = 2132017189;
    public static final int abc_searchview_description_submit = 2132017190;
    public static final int abc_searchview_description_voice = 2132017191;
    public static final int abc_shareactionprovider_share_with = 2132017192;
    public static final int abc_shareactionprovider_share_with_application = 2132017193;
    public static final int abc_toolbar_collapse_description = 2132017194;
    /**
     * This value lies well outside the consecutive run above it, so code must not derive one ID
     * from another by offset.
     */
    public static final int search_menu_title = 2132018461;

    /**
     * The private constructor blocks instantiation, since only the static fields are used.
     */
    private R$string() {
    }
}
