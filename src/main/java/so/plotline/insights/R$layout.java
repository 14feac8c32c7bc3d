package so.plotline.insights;

/**
 * Layout resource ids, each naming a layout file inflated at run time; the number identifies the
 * file, not a view inside it.
 */
public final class R$layout {
    public static final int activity_plotline = 2131558483;
    public static final int plotline_dialog_layout = 2131558955;
    public static final int plotline_dialog_stories = 2131558956;
    public static final int plotline_floating_button_layout = 2131558957;
    public static final int plotline_full_page_dialog = 2131558958;
    /**
     * Both multi_choice names also exist in R$id with other values; passing one where the other is
     * expected loads the wrong resource.
     */
    public static final int plotline_multi_choice_multi_correct_layout = 2131558959;
    public static final int plotline_multi_choice_single_correct_layout = 2131558960;
    /**
     * The per-option layouts here are distinct from the multi_choice layouts and have their own
     * ids.
     */
    public static final int plotline_multi_correct_option_layout = 2131558961;
    public static final int plotline_open_text_layout  = 2131558962;
    /**
     * The four plotline_part_layout_ entries are separate layouts, each with its own id.
     */
    public static final int plotline_part_layout_close = 2131558963;
    public static final int plotline_part_layout_progress = 2131558964;
    public static final int plotline_part_layout_question = 2131558965;
    public static final int plotline_part_layout_submit_button = 2131558966;
    public static final int plotline_prompt_layout = 2131558967;
    public static final int plotline_rating_layout = 2131558968;
    public static final int plotline_single_correct_option_layout = 2131558969;
    public static final int plotline_story_fragment_layout = 2131558970;
    public static final int plotline_story_thumbnail_item = 2131558971;
    public static final int plotline_story_thumbnail_item_rect = 2131558972;
    public static final int plotline_story_video_fragment_layout = 2131558973;
    public static final int plotline_thank_you_layout = 2131558974;
    public static final int plotline_view_layout = 2131558975;
    public static final int plotline_view_pager_item = 2131558976;

    private R$layout() {
    }
}
