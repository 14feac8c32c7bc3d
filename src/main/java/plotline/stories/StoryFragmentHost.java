package plotline.stories;

/**
 * A story page that shows a video once the story loader has cached it.
 */
public interface StoryFragmentHost {
}
