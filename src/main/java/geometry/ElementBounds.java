package geometry;

import android.graphics.RectF;

/**
 * Screen bounds of a targeted element: as found by its view id and as found by its view tag.
 */
public final class ElementBounds {
    public final RectF byId;
    public final RectF byTag;

    public ElementBounds(RectF byId, RectF byTag) {
        this.byId = byId;
        this.byTag = byTag;
    }

    /** The bounds of the lookup the element names: its id when it has one, else its tag. */
    public RectF findRect(String viewId, String viewTag) {
        return viewId != null && !viewId.isEmpty() ? byId : byTag;
    }
}
