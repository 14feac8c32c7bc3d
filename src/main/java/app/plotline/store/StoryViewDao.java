/*
 * Empty interface; callers cast instances to StoryViewDaoImpl to query storyview.
 */
package app.plotline.store;

public interface StoryViewDao {
}
