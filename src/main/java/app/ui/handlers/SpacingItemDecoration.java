/*
 * Gives each RecyclerView item offsets taken from the public spacing field, two pixels narrower at
 * the sides than at the top and bottom.
 */
package app.ui.handlers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public final void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        int spacing = this.spacing;
        super.getItemOffsets(outRect, view, parent, state);
        // This overwrites whatever the super call set. For a spacing of 10, the offsets are 8
        // left, 10 top, 8 right and 10 bottom.
        outRect.set(spacing - 2, spacing, spacing - 2, spacing);
    }
}
