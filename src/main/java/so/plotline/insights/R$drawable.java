package so.plotline.insights;

/**
 * Drawable resource ids; each constant identifies a drawable resource loaded through the app's
 * resources, not a drawable object.
 */
public final class R$drawable {
    /**
     * close_icon and plotline_ic_close are different ids even though both names mention close.
     */
    public static final int close_icon = 2131231181;
    public static final int ic_plotline_camera = 2131231729;
    public static final int ic_plotline_logo = 2131231730;
    public static final int plotline_button_black = 2131232231;
    public static final int plotline_button_red = 2131232232;
    public static final int plotline_button_secondary = 2131232233;
    public static final int plotline_camera = 2131232234;
    public static final int plotline_carousel_indicator = 2131232235;
    public static final int plotline_circle = 2131232236;
    public static final int plotline_circle_filled = 2131232237;
    public static final int plotline_corner_radius = 2131232238;
    /**
     * The three fading gradient entries are separate ids, not derived from one another.
     */
    public static final int plotline_fading_gradient = 2131232239;
    public static final int plotline_fading_gradient_dark = 2131232240;
    public static final int plotline_fading_gradient_reverse = 2131232241;
    public static final int plotline_ic_check = 2131232242;
    public static final int plotline_ic_close = 2131232243;
    public static final int plotline_logo_small = 2131232244;
    /**
     * plotline_optionbg and plotline_optionbgselected are separate constants; nothing in this
     * class links a plain entry to its selected one.
     */
    public static final int plotline_optionbg = 2131232245;
    public static final int plotline_optionbgselected = 2131232246;
    public static final int plotline_ratingbg = 2131232247;
    public static final int plotline_ratingitembg = 2131232248;
    public static final int plotline_ratingitembgselected = 2131232249;
    /**
     * The ratingitem plain, left and right names each have a plain and a selected id, six in all.
     */
    public static final int plotline_ratingitemleftbg = 2131232250;
    public static final int plotline_ratingitemleftbgselected = 2131232251;
    public static final int plotline_ratingitemrightbg = 2131232252;
    public static final int plotline_ratingitemrightbgselected = 2131232253;
    public static final int plotline_rounded_button = 2131232254;
    public static final int plotline_rounded_card = 2131232255;
    public static final int plotline_rounded_card_white = 2131232256;
    public static final int plotline_textbg = 2131232257;

    private R$drawable() {
    }
}
