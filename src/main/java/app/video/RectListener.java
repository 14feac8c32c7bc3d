/*
 * Receives the bounds found for an element, or null when none were found.
 */
package app.video;

import geometry.ElementBounds;

public interface RectListener {

    void onResult(ElementBounds value);
}
