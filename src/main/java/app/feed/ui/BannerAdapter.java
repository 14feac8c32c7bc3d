/*
 * Displays a list of banner images, each sized from the screen width and loaded from its URL with
 * Glide. The constructor computes one item width. Each holder reads that width and the two padding
 * values when it is created. Binding loads the image and attaches a BannerClickHandler that
 * carries the bound position. A tap goes back through the holder to this adapter's listener, which
 * receives that banner's deeplink.
 */
package app.feed.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.models.BannerModel;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    public final List<BannerModel> banners;
    public final int standardPadding, internalPadding;
    /**
     * Stays 0 when the list is null or empty; getItemCount is then 0 too, so no holder is built
     * with this width.
     */
    public int itemWidth = 0;
    public final BannerAdapter.BannerListener listener;

    public BannerAdapter(DisplayMetrics displayMetrics, int standardPadding, int internalPadding, List<BannerModel> banners, BannerListener listener) {
        this.banners = banners;
        this.standardPadding = standardPadding;
        this.internalPadding = internalPadding;
        if (banners != null && banners.size() > 0) {
            // This is half of the screen width left after one standardPadding, using integer
            // division: with widthPixels 1080 and standardPadding 40, itemWidth is (1080 - 40) / 2
            // = 520.
            itemWidth = (displayMetrics.widthPixels - standardPadding) / 2;
        }
        this.listener = listener;
    }

    @NonNull
    @Override
    public BannerAdapter.BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View speakerView = androidx.compose.foundation.gestures.b.a(parent, R.layout.lkya_item, parent, false);
        return new BannerAdapter.BannerViewHolder(speakerView);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerAdapter.BannerViewHolder holder, int position) {
        ImageView bannerImage = holder.bannerImage;
        setupListener(holder, bannerImage, position);
    }

    /**
     * Load failures are caught and logged, including the exception a null URL throws at isEmpty,
     * so the click listener at the end is still attached; an empty URL skips the load but keeps
     * the click.
     */
    private void setupListener(BannerAdapter.BannerViewHolder holder, ImageView bannerImage, int position) {
        // A null entry returns before any image load or click listener is set for this position.
        if (banners.get(position) == null)
            return;
        String bannerUrl = banners.get(position).getBannerUrl();
        Uri uri;
        try {
            if (!bannerUrl.isEmpty()) {
                uri = Uri.parse(bannerUrl);
                RequestBuilder<Drawable> builder = Glide.with(holder.itemView.getContext()).load(uri);
                // Glide fades the new image in over 300 ms instead of swapping it at once.
                builder.transition(new DrawableTransitionOptions().transition(new DrawableCrossFadeFactory.Builder(300).build()))
                        .into(bannerImage);
            }
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
        // The handler keeps this bind-time position and reads the banner list with it when tapped.
        bannerImage.setOnClickListener(new BannerClickHandler(holder, position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        if (banners == null) {
            return 0;
        }
        return banners.size();
    }

    public interface BannerListener {
        void onBannerClicked(String url);
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView bannerImage;

        public BannerViewHolder(View txnsView) {
            super(txnsView);
            LinearLayout topViews = txnsView.findViewById(R.id.top_views);
            // Only right padding is set, leaving an internalPadding gap after each banner.
            topViews.setPadding(0, 0, internalPadding, 0);

            CardView bannerCardView = txnsView.findViewById(R.id.banner_card_view);
            // A second standardPadding comes off the item width: with itemWidth 520 and
            // standardPadding 40 the image is 480 px wide and (int)(480 * 1.435f) = 688 px tall,
            // the cast dropping the fraction of 688.8.
            int bannerWidth = itemWidth - standardPadding;
            bannerImage = txnsView.findViewById(R.id.banner_image);
            ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
            params.width = bannerWidth;
            params.height = (int) (bannerWidth * 1.435f);
            bannerImage.setLayoutParams(params);
        }

        // Lets click handlers reach the adapter that owns this holder
        BannerAdapter getAdapter() {
            return BannerAdapter.this;
        }
    }
}
