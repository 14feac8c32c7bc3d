package app.render;

/**
 * A {@link TimedRenderer} that can loop.
 */
public interface LoopingRenderer extends TimedRenderer {
	/**
	 * Returns the duration of this loop.
	 *
	 * @return The duration of this loop
	 */
	float getDuration();

	/**
	 * Requests that this loop be reset.
	 */
	void reset();
}
