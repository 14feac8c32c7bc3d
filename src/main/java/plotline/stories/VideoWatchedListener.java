/*
 * Callback reporting that the video at a given URL was watched.
 */
package plotline.stories;

public interface VideoWatchedListener {
    void onVideoWatched(String url);
}
