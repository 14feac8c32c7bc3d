package so.plotline.insights;

/**
 * Integer resource ids; the integer values are read from resources.
 */
public final class R$integer {
    public static final int plotline_animation_duration = 2131427399;
    public static final int plotline_overlay_alpha = 2131427400;

    private R$integer() {
    }
}
