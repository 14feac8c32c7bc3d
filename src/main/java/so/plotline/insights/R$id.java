package so.plotline.insights;

/**
 * View id constants that layout files assign to views and code uses to find them in an inflated
 * hierarchy. Every value here is distinct, and values rise in the alphabetical order of the names.
 */
public final class R$id {
    /**
     * A lookup finds only a view tagged with exactly this id in the hierarchy searched.
     */
    public static final int background_image = 2131362029;
    public static final int cardView = 2131362297;
    public static final int checkbox = 2131362356;
    public static final int close_button = 2131362382;
    public static final int description_text = 2131362529;
    public static final int fading_overlay = 2131362688;
    public static final int fading_overlay_bottom = 2131362689;
    public static final int favourite_icon = 2131362692;
    public static final int finish_button = 2131362731;
    public static final int high_label = 2131362909;
    public static final int inner_circle = 2131363062;
    /**
     * iv_close_button and close_button are separate ids; a lookup with one does not find a view
     * tagged with the other.
     */
    public static final int iv_close_button = 2131363150;
    public static final int linearLayout = 2131363220;
    public static final int ll_content = 2131363241;
    public static final int ll_dialog_layout = 2131363242;
    public static final int ll_label = 2131363245;
    public static final int ll_option = 2131363248;
    public static final int ll_ratings = 2131363250;
    public static final int low_label = 2131363281;
    public static final int media_container = 2131363325;
    public static final int open_text = 2131363517;
    public static final int open_text_layout = 2131363518;
    public static final int option_image = 2131363519;
    public static final int option_text = 2131363522;
    public static final int options_layout = 2131363523;
    public static final int outer_circle = 2131363561;
    /**
     * plotline is a view id of its own here, apart from its use as a prefix in other names.
     */
    public static final int plotline = 2131363751;
    public static final int plotline_fl_story = 2131363752;
    /**
     * This name also appears in R$layout with a different value; this constant names a view and
     * that one a layout file, so they are not interchangeable.
     */
    public static final int plotline_multi_choice_multi_correct_layout = 2131363753;
    public static final int plotline_multi_choice_single_correct_layout = 2131363754;
    public static final int plotline_scrollview = 2131363755;
    /**
     * plotlinefloatingbutton is one id, and three more ids use it as a prefix with a suffix.
     */
    public static final int plotlinefloatingbutton = 2131363756;
    public static final int plotlinefloatingbutton_cancel_button = 2131363757;
    public static final int plotlinefloatingbutton_capture_button = 2131363758;
    public static final int plotlinefloatingbutton_screen_name = 2131363759;
    public static final int progress_container = 2131363794;
    public static final int progressbar = 2131363799;
    public static final int prompt_layout = 2131363802;
    public static final int question_image = 2131363835;
    public static final int question_text = 2131363837;
    public static final int rating_layout = 2131363846;
    public static final int story_border = 2131364158;
    public static final int story_image = 2131364159;
    public static final int story_loader = 2131364160;
    public static final int story_thumbnail = 2131364161;
    public static final int story_title = 2131364162;
    /**
     * study_video_loader and story_loader are distinct ids, as are tv_story_title and story_title.
     */
    public static final int study_video_loader = 2131364168;
    public static final int thank_you_imgv = 2131364280;
    public static final int thank_you_layout = 2131364281;
    public static final int thank_you_screen_text = 2131364282;
    public static final int tv_story_title = 2131364485;
    public static final int view_pager_stories = 2131364583;

    private R$id() {
    }
}
