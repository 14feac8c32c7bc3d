/*
 * One storyview row; boxed fields let each column hold NULL.
 */
package app.plotline.store;

public final class StoryView {
    public String storyId;

    public Integer lastViewedSlideIndex;

    public Long lastUpdated;

}
