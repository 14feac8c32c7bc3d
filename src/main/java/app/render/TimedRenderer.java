package app.render;

/**
 * A {@link SurfaceRenderer} that has a timeline in which frames can be rendered.
 */
public interface TimedRenderer extends SurfaceRenderer {
	/**
	 * Returns the current position of the playhead.
	 *
	 * @return The current position of the playhead
	 */
	float getProgress();

	/**
	 * Requests that the playhead be advanced.
	 */
	void advance();
}
