package so.plotline.insights;

/**
 * Color resource ids; the colors themselves are resolved from the app's resources for the current
 * configuration at run time.
 */
public final class R$color {
    /**
     * colorAccent and simpletooltip_text lack the plotline_ prefix but are ordinary entries of the
     * same table.
     */
    public static final int colorAccent = 2131100061;
    public static final int plotline_background = 2131100894;
    public static final int plotline_button_background = 2131100895;
    public static final int plotline_button_text = 2131100896;
    public static final int plotline_description = 2131100897;
    public static final int plotline_flows_background = 2131100898;
    public static final int plotline_option_background = 2131100899;
    public static final int plotline_option_border = 2131100900;
    public static final int plotline_option_text = 2131100901;
    public static final int plotline_progress_background = 2131100902;
    public static final int plotline_progress_value = 2131100903;
    public static final int plotline_title = 2131100904;
    public static final int simpletooltip_text = 2131100942;

    private R$color() {
    }
}
