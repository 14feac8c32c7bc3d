/*
 * Reserves space beside items in a list run by a LinearLayoutManager and paints a drawable into
 * it. getItemOffsets widens each item's rect by dividerSize, and onDrawOver paints into that
 * space. Both methods apply the same test: bottomFilter marks items with a divider after them,
 * topFilter marks items with one before them, and with neither filter every item after position 0
 * gets one before it. In vertical lists, after and before mean below and above; in horizontal
 * lists they mean right and left. A filter change shows only after the next layout and draw pass.
 */
package app.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider before and/or after list items, chosen by optional filters.
 * Without filters every item but the first gets a divider before it.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * When null, both the offsets and the drawing are skipped.
     */
    public final Drawable divider;

    /**
     * Thickness in pixels, used both as the reserved offset and as the drawn width or height.
     */
    public final int dividerSize;

    public DividerFilter bottomFilter;
    public DividerFilter topFilter;

    public DividerItemDecoration(Drawable divider, int dividerSize) {
        this.divider = divider;
        this.dividerSize = dividerSize;
    }


    /**
     * Subclasses of LinearLayoutManager pass this check. A missing layout manager, or any other
     * kind, throws.
     */
    public static int getListOrientation(RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }

        // A view being removed has no adapter position, so it keeps zero offsets.
        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final int size = dividerSize;
        if (bottomFilter != null && bottomFilter.shouldDivide(position)) {
            final int orientation = getListOrientation(parent);
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.bottom = size;
            } else {
                outRect.right = size;
            }
        }
        // && binds tighter than ||. The test therefore reads: topFilter accepts the position, or
        // there are no filters and the position is past 0. With no filters, positions 1 and 2 get
        // top equal to size, and position 0 gets nothing.
        if (topFilter != null && topFilter.shouldDivide(position) || (bottomFilter == null && topFilter == null && position > 0)) {
            final int orientation = getListOrientation(parent);
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.top = size;
            } else {
                outRect.left = size;
            }
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }

        final int orientation = getListOrientation(parent);
        // For vertical lists, left and right are fixed once from padding. Top and bottom are set
        // again for each divider, and the same holds the other way round for horizontal lists.
        int left = 0, top = 0, right = 0, bottom = 0;
        final int childCount = parent.getChildCount();

        if (orientation == LinearLayoutManager.VERTICAL) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        for (int i = 0; i < childCount; i++) {
            final int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            final int size = dividerSize;
            if (bottomFilter != null && bottomFilter.shouldDivide(position)) {
                final View child = parent.getChildAt(i);
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // Adding the translation makes the divider follow item animations. A child
                    // with bottom 200, translationY -20 and size 2 gets a divider from 180 to 182.
                    top = (int) (child.getBottom() + child.getTranslationY());
                    bottom = top + size;
                } else {
                    left = (int) (child.getRight() + child.getTranslationX());
                    right = left + size;
                }
                // Saving and restoring the canvas keeps this clip from cutting off later dividers
                // or overlays.
                c.save();
                c.clipRect(left, top, right, bottom);
                // The divider fades with its item: a child alpha of 0.5 gives (int) 127.5, which
                // is 127.
                divider.setAlpha((int) (255 * child.getAlpha()));
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                c.restore();
            }
            if (topFilter != null && topFilter.shouldDivide(position) || (bottomFilter == null && topFilter == null && position > 0)) {
                final View child = parent.getChildAt(i);
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // This divider fills the space reserved above the child. With the child's top
                    // at 100 and size 4, it spans 96 to 100.
                    bottom = (int) (child.getTop() + child.getTranslationY());
                    top = bottom - size;
                } else {
                    right = (int) (child.getLeft() + child.getTranslationX());
                    left = right - size;
                }

                c.save();
                c.clipRect(left, top, right, bottom);
                divider.setAlpha((int) (255 * child.getAlpha()));
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                c.restore();
            }
        }
    }


    /**
     * Receives the adapter position of the item being laid out or drawn.
     */
    public interface DividerFilter {
        boolean shouldDivide(int position);
    }


}
