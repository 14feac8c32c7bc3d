/*
 * OnDoneCallback for a story video: once the size check finishes, it builds the media view and
 * posts two updates, one to the thumbnail image view and one that places the new view in the
 * layout.
 */
package app.fonts;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.video.PlotlineViewBuilder;
import model.CampaignData;
import model.Question;
import app.tasks3.SwitchRunnable;

public final class StoryViewCallback implements StoryMediaLoader.OnDoneCallback {

    public final Context context;
    public final Question story;
    public final ImageView iv;
    public final LinearLayout layout;

    public StoryViewCallback(Context context, ImageView imageView, LinearLayout layout, Question story) {
        this.context = context;
        this.story = story;
        this.iv = imageView;
        this.layout = layout;
    }

    /**
     * The view is built only for media stories with no imageUrl, matching the condition
     * StoryViewBinder.bind uses.
     */
    @Override public final void onComplete() {
        View videoView = null;
        if (story.media != null && story.imageUrl == null) {
            videoView = PlotlineViewBuilder.createView(context, story.media, new CampaignData(), null, false);
        }
        if (videoView != null) {
            // post runs both updates on each view's UI thread, in posting order.
            iv.post(new SwitchRunnable(iv, 10));
            layout.post(new app.callbacks2.SwitchRunnable(layout, videoView, 11));
        }
    }
}
