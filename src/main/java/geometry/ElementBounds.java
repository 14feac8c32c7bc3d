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

    /** These bounds moved by dx, dy (px). */
    public ElementBounds withOffsets(int dx, int dy) {
        RectF id = new RectF(byId), tag = new RectF(byTag);
        id.offset(dx, dy);
        tag.offset(dx, dy);
        return new ElementBounds(id, tag);
    }

    /** The bounds of the lookup the element names: its id when it has one, else its tag. */
    public RectF findRect(String viewId, String viewTag) {
        return viewId != null && !viewId.isEmpty() ? byId : byTag;
    }
}
