/*
 * Provides an abstract grid of tiles on a RecyclerView. Subclasses create, bind and react to tile
 * views, while the base class wires a GridLayoutManager, spacing decoration and 200 ms add and
 * remove animations from XML attributes. TilesAdapter renders displayItems, not items, and treats
 * null entries as a special tile whose view type depends on how the two lists compare.
 * updateHeight resizes the view to fit all rows and animates the change through
 * HeightUpdateListener.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.mode.ExpandMode;
import com.dorvavo.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class GridTilesView<T> extends RecyclerView {

    public int lastHeight = 0;
    public int pageSize = 0;
    public int columns = 0;
    /**
     * The full item set is held in a synchronized list, while displayItems is the list the adapter
     * actually draws; getItemViewType compares their sizes.
     */
    public final List<T> items = Collections.synchronizedList(new ArrayList<>());
    public List<T> displayItems = new ArrayList<>();

    public final TilesAdapter<T> adapter;


    public abstract void onItemSelected(T item);

    public abstract View createItemView(ViewGroup parent);

    public abstract void bindItemView(View itemView, int viewType, Object item);


    public GridTilesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        adapter = new TilesAdapter<T>(this);

        // Check if attribute set is provided or not
        if (attrs != null) {
            // Without attributes nothing is wired: no layout manager, adapter, decoration or
            // animator is set, and columns stays 0.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BpGenericTilesView, 0, 0);

            // Columns default to 4 and rows per page to 2, so pageSize defaults to 8; spacing
            // defaults to 4 and is rounded to whole pixels for the decoration.
            columns = a.getInt(0, 4);
            pageSize = columns * a.getInt(2, 2);
            float tileSpacing = a.getDimension(1, 4);
            a.recycle();

            setLayoutManager(new GridLayoutManager(getContext(), columns));
            setAdapter(adapter);
            addItemDecoration(new GridSpacingDecoration(columns, Math.round(tileSpacing)));

            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(200);
            itemAnimator.setRemoveDuration(200);

            setItemAnimator(itemAnimator);
        }
    }


    /**
     * Sizes the view to hold every row, using the first tile's measured height as the row height.
     * Returns early without a layout manager or when position 0 has no view yet, so call it after
     * tiles are laid out.
     */
    public final void updateHeight() {
        int rows, totalItems = adapter.getItemCount();
        if (this.getLayoutManager() == null) {
            return;
        }
        View child = this.getLayoutManager().findViewByPosition(0);
        if (child == null) {
            return;
        }

        int dummyTotal = columns;

        child.measure(1, 1);
        int tileHeight = child.getMeasuredHeight();
        // Rows round up: 10 items over 4 columns give 2 full rows plus 1 partial row, so 3 rows,
        // and an 80 px tile gives 240 px.
        rows = (totalItems / dummyTotal) + ((totalItems % dummyTotal) != 0 ? 1 : 0);
        int updatedHeight = tileHeight * rows;
        if (updatedHeight == lastHeight) {
            return;
        }
        lastHeight = updatedHeight;

        ViewGroup.LayoutParams params = this.getLayoutParams();
        // The animation starts from the current params height; params.height is set to the target
        // right away, and HeightUpdateListener overwrites it on each frame.
        ValueAnimator animator = ValueAnimator.ofInt(params.height, updatedHeight).setDuration(200);
        params.height = updatedHeight;

        animator.addUpdateListener(new HeightUpdateListener(this, params));

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.play(animator);
        set.start();
    }

    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public final int spanCount;
        public final int spacing;

        public GridSpacingDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public final void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            // Spreads the spacing so each gap between neighbours totals spacing. With 4 columns
            // and spacing 8, columns 0 to 3 get left 8, 6, 4, 2 and right 2, 4, 6, 8, so column
            // 0's right 2 plus column 1's left 6 make 8.
            int column = itemPosition % spanCount;

            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets top spacing while every tile gets bottom spacing, so each
            // row boundary is spaced once.
            if (itemPosition < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }

    public static final class TileViewHolder<T> extends RecyclerView.ViewHolder {

        public static final int TYPE_TILE = 0;
        public final View itemView;
        public final GridTilesView<T> owner;

        public TileViewHolder(final GridTilesView<T> owner, View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.owner = owner;

            itemView.setOnClickListener(new carbon.widget.n_2(this, 1));
        }
    }

    public static final class TilesAdapter<T> extends RecyclerView.Adapter<TileViewHolder<T>> {

        public final GridTilesView<T> tilesView;

        public TilesAdapter(GridTilesView<T> fnol) {
            tilesView = fnol;
        }

        @NonNull
        @Override
        public final TileViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TileViewHolder<>(tilesView, tilesView.createItemView(parent));
        }

        @Override
        public final void onBindViewHolder(@NonNull TileViewHolder<T> holder, int position) {
            // Out-of-range positions bind nothing and leave the holder as it was.
            if (position < 0 || position >= this.tilesView.displayItems.size()) {
                return;
            }
            T tilesData = this.tilesView.displayItems.get(position);
            holder.owner.bindItemView(holder.itemView, holder.getItemViewType(), tilesData);
        }

        @Override
        public final int getItemCount() {
            return this.tilesView.displayItems.size();
        }

        @Override
        public final int getItemViewType(final int position) {
            T data = this.tilesView.displayItems.get(position);
            // Non-null entries are normal tiles. A null entry is MORE unless items has exactly one
            // fewer element than displayItems, in which case it is LESS: 10 items with 9 display
            // entries give MORE, while 10 items with 11 display entries give LESS.
            ExpandMode mode = data != null ? ExpandMode.NORMAL :
                    tilesView.items.size() != tilesView.displayItems.size() - 1
                    ? ExpandMode.MORE : ExpandMode.LESS;
            // The mode's ordinal is the view type, which onBindViewHolder passes on to
            // bindItemView.
            return mode.ordinal();
        }
    }
}
