/*
 * Passes a banner tap to the owning adapter's listener, with the deeplink of the banner at the
 * position captured when the row was bound.
 */
package app.feed.ui;

import android.view.View;

public final class BannerClickHandler implements View.OnClickListener {
    public final int position;
    public final BannerAdapter.BannerViewHolder holder;

    public BannerClickHandler(BannerAdapter.BannerViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.getAdapter().listener.onBannerClicked(holder.getAdapter().banners.get(position).getDeeplink());
    }
}
