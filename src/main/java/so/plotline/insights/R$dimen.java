package so.plotline.insights;

/**
 * Dimension resource ids; the sizes come from resources at run time and are converted to pixels
 * for the device.
 */
public final class R$dimen {
    public static final int plotline_animation_padding = 2131166364;
    public static final int plotline_arrow_height = 2131166365;
    public static final int plotline_arrow_width = 2131166366;
    public static final int plotline_flows_margin = 2131166367;
    public static final int plotline_flows_padding = 2131166368;
    public static final int plotline_overlay_offset = 2131166369;

    private R$dimen() {
    }
}
