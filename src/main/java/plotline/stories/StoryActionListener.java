package plotline.stories;

/**
 * What a story page reports to: the stories dialog that shows it.
 */
public interface StoryActionListener {
}
