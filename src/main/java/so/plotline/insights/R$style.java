package so.plotline.insights;

/**
 * Style and theme resource ids, passed where a style or theme id is expected; their attributes
 * come from the packaged resources.
 */
public final class R$style {
    /**
     * FullScreenDialogStyle and simpletooltip_default lack the plotline_ prefix and fall outside
     * the consecutive run of values held by the plotline_ entries.
     */
    public static final int FullScreenDialogStyle = 2132083031;
    public static final int plotline_activity_transparent = 2132084045;
    public static final int plotline_dialog_animation = 2132084046;
    public static final int plotline_dialog_animation_left_to_right = 2132084047;
    public static final int plotline_dialog_animation_right_to_left = 2132084048;
    public static final int plotline_dialog_fullscreen = 2132084049;
    public static final int plotline_dialog_transparent = 2132084050;
    public static final int plotline_modal = 2132084051;
    public static final int plotline_modal_inner = 2132084052;
    public static final int plotline_modal_outer = 2132084053;
    public static final int plotline_modal_transparent = 2132084054;
    public static final int plotline_pip_transparent = 2132084055;
    public static final int simpletooltip_default = 2132084059;

    private R$style() {
    }
}
