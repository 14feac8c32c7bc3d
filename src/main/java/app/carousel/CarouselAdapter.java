package app.carousel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The carousel's pages, views built beforehand, each shown in a frame that fills the pager. */
public final class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<View> pages;

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        View page = pages.get(position);
        if (page.getParent() == frame) return;
        frame.removeAllViews();
        if (page.getParent() != null) ((ViewGroup) page.getParent()).removeView(page);
        frame.addView(page);
    }
}
