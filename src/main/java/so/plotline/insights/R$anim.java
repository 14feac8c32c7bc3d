/*
 * Animation resource ids. As static final int literals they are inlined into code that references
 * them, so a changed value needs that code recompiled.
 */
package so.plotline.insights;

public final class R$anim {
    public static final int plotline_fade_in = 2130772045;
    public static final int plotline_fade_out = 2130772046;
    public static final int plotline_side_in_left_to_right = 2130772047;
    public static final int plotline_side_in_right_to_left = 2130772048;
    public static final int plotline_story_slide_in_bottom  = 2130772049;
    public static final int plotline_story_slide_out_bottom = 2130772050;
    public static final int plotline_story_stay = 2130772051;

    private R$anim() {
    }
}
