/*
 * Binds a strip of story thumbnails, each with a seen or unseen ring, a circular thumbnail, a
 * styled title, an optional rectangular image and a favourite icon. onCreateViewHolder picks one
 * of two layouts from config.thumbnailType and sizes views from config values given in dp.
 * onBindViewHolder fills them from items and picks the ring by comparing slide count with the seen
 * index in positions. items, config and positions are public and have to be set before the
 * RecyclerView asks for counts or views.
 */
package plotline.stories;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import transforms.RoundedTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.ButtonElement;
import model.CampaignAction;
import model.Slide;
import model.StoriesConfig;

import so.plotline.insights.R;

import app.video.DimenUtils;
import app.video.PlotlineViewBuilder;

public final class StoryThumbnailAdapter extends RecyclerView.Adapter<StoryThumbnailAdapter.StoryViewHolder> {
    /**
     * StoriesDialog.dismiss reads this list to build a WidgetSortTask.
     */
    public List<CampaignAction> items;
    public StoriesConfig config;
    /**
     * Story id to the last seen slide index, read the same way as StoriesDialog.storyPositions.
     */
    public Map<String, Integer> positions;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final StoryViewHolder holder, final int index) {
        CampaignAction story = items.get(index);
        ArrayList<Slide> slides = story.slides;
        // A story id with no entry or a null index counts as -1, which sits before the first slide.
        int storyPosition = positions.get(story.id) != null ? positions.get(story.id) : -1;
        RequestManager glide = Glide.with(holder.border.getContext());

        // Uses config.unseenRingUrl while slides remain after the stored position, else
        // config.seenRingUrl. With 5 slides, position 2 gives 4 > 2, so config.unseenRingUrl;
        // position 4 gives config.seenRingUrl. A missing entry (-1) picks config.unseenRingUrl for
        // any non-empty story.
        RequestBuilder<Drawable> requestBuilder = glide.load(slides.size() - 1 > storyPosition ? config.unseenRingUrl : config.seenRingUrl);
        requestBuilder.into(holder.border);

        ImageView thumbnail = holder.thumbnail;
        RequestManager glideRequestManager = Glide.with(thumbnail.getContext());
        RequestBuilder<Drawable> request = glideRequestManager
                .load(story.thumbnailUrl)
                .transform(new CircleCrop());

        request.into(thumbnail);

        // A fresh element with CENTER gravity supplies the alignment used when styling the title.
        ButtonElement el = new ButtonElement();
        el.gravity = "CENTER";
        PlotlineViewBuilder.applyTextStyle(holder.title.getContext(), el, config.stripTitleStyle, holder.title, story.title, true);

        // backgroundImage exists only if the holder was built with the same config.thumbnailType, so
        // config.thumbnailType must not change between create and bind.
        if (config.thumbnailType.equals("THUMBNAIL_TYPE_RECT")) {
            ShapeableImageView thumbView = holder.backgroundImage;
            RequestManager glideRequestManager1 = Glide.with(thumbView.getContext());
            RequestBuilder<Drawable> request1 = glideRequestManager1.load(story.imageUrl);
            request1.transform(new RoundedTransform()).into(thumbView);
        }
        ImageView favIcon = holder.favouriteIcon;
        if (story.favourite) {
            favIcon.setVisibility(View.VISIBLE);
            RequestManager glideRequestManager2 = Glide.with(favIcon.getContext());
            RequestBuilder<Drawable> requestBuilder1 = glideRequestManager2.load((Object)config.favouriteIconUrl);
            requestBuilder1.into(favIcon);

            // favouriteIconSize is in dp and becomes a square of that many pixels after
            // conversion.
            int FAV_ICON_SIZE = (int) DimenUtils.dpToPx((float)config.favouriteIconSize);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FAV_ICON_SIZE, FAV_ICON_SIZE);
            params.gravity = Gravity.BOTTOM | Gravity.END;
            if (config.thumbnailType.equals("THUMBNAIL_TYPE_RECT")) {
                // These margins are raw pixels and apply only to the rectangular layout.
                params.bottomMargin = 16;
                params.rightMargin = 12;
            }
            favIcon.setLayoutParams(params);
        } else {
            favIcon.setVisibility(View.GONE);
        }

        // Each bind installs a new listener carrying this adapter and the bound index, so a
        // recycled view reports its current item.
        holder.itemView.setOnClickListener(new com.dorvavo.widgets.views.ActionClickListener(this, index, 1));
    }

    @Override
    public final StoryViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        int STORY_HORIZ_PADDING = (int) DimenUtils.dpToPx((float)config.itemSpacing);
        StoryViewHolder sh;
        if (config.thumbnailType.equals("THUMBNAIL_TYPE_RECT")) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View v = layoutInflater.inflate(R.layout.plotline_story_thumbnail_item_rect, parent, false);
            sh = new StoryViewHolder(v, config);

            // Rectangle height, width, title width and corner radius all come from config in dp.
            sh.backgroundImage.getLayoutParams().height = (int) DimenUtils.dpToPx((float)config.rectHeight);
            sh.backgroundImage.getLayoutParams().width = (int) DimenUtils.dpToPx((float)config.rectWidth);
            sh.title.getLayoutParams().width = (int) DimenUtils.dpToPx((float)config.rectWidth);
            sh.cardView.setRadius((int) DimenUtils.dpToPx((float)config.cornerRadius));

        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View v = layoutInflater.inflate(R.layout.plotline_story_thumbnail_item, parent, false);
            sh = new StoryViewHolder(v, config);


            // The title is 4 dp wider than the ring, so it spans the circle.
            sh.title.getLayoutParams().width = (int) DimenUtils.dpToPx((float)config.borderSize + 4f);
        }

        // Half the spacing on each side gives the full spacing between neighbours; if itemSpacing
        // converts to 48 px, each side gets 24.
        sh.itemView.setPadding(STORY_HORIZ_PADDING / 2, 0, STORY_HORIZ_PADDING / 2, 0);

        ImageView thumb = sh.thumbnail;
        thumb.getLayoutParams().width = (int) DimenUtils.dpToPx((float)config.thumbnailSize);
        thumb.getLayoutParams().height = (int) DimenUtils.dpToPx((float)config.thumbnailSize);

        // The border is sized from config.borderSize and the thumbnail from config.thumbnailSize, so
        // the border's visible width is the difference between them.
        sh.border.getLayoutParams().width = (int) DimenUtils.dpToPx((float)config.borderSize);
        sh.border.getLayoutParams().height = (int) DimenUtils.dpToPx((float)config.borderSize);
        return sh;
    }

    /**
     * Type of StoriesDialog's dismiss callback; it declares no methods.
     */
    public interface StoryCallback {
    }

    /**
     * backgroundImage and cardView stay null unless config.thumbnailType is THUMBNAIL_TYPE_RECT.
     */
    public static final class StoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView border;
        public final MaterialTextView title;
        public final ImageView thumbnail;

        final public ImageView favouriteIcon;
        public CardView cardView;

        public ShapeableImageView backgroundImage;

        public StoryViewHolder(View itemView, StoriesConfig config) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.story_thumbnail);
            border = itemView.findViewById(R.id.story_border);
            title = itemView.findViewById(R.id.story_title);

            favouriteIcon = itemView.findViewById(R.id.favourite_icon);

            if (config.thumbnailType.equals("THUMBNAIL_TYPE_RECT")) {
                backgroundImage = itemView.findViewById(R.id.background_image);
                cardView = itemView.findViewById(R.id.cardView);
            }
        }
    }
}
