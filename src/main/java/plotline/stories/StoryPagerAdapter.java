/*
 * Supplies one StoryFragment per slide of a single story to a ViewPager2. It passes each slide's
 * media URL, type and background color as fragment arguments, and wires the fragment to the
 * dialog's StoryActionListener and the StoriesConfig. Each fragment also gets a
 * VideoWatchedListener that reports a videoWatched event carrying the story id, slide id and video
 * URL.
 */
package plotline.stories;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import network2.PlotlineApi;

import model.CampaignAction;
import model.Slide;
import model.StoriesConfig;

import so.plotline.insights.FlowViews.Stories.StoryFragment;

public final class StoryPagerAdapter extends FragmentStateAdapter {
    public final List<Slide> slides;
    public final StoryActionListener listener;
    public final StoriesConfig config;
    public final CampaignAction story;

    /**
     * The given list is held as is, so getItemCount follows its current size.
     */
    public StoryPagerAdapter(FragmentActivity ca, ArrayList<Slide> slides, StoriesConfig config, StoryActionListener listener, CampaignAction story) {
        super(ca);

        this.slides = slides;
        this.listener = listener;
        this.config = config;
        this.story = story;
    }

    @Override
    public final Fragment createFragment(int position) {
        Slide slide = slides.get(position);
        VideoWatchedListener listener = new VideoWatchedListener() {
            @Override
            public void onVideoWatched(String videoUrl) {
                // Looks up the slide at the position captured when the fragment was created, so
                // the event names the fragment's own slide.
                if (story != null && slides != null && slides.get(position) != null) {
                    PlotlineApi.trackStoryEvent(story.id, slides.get(position).id, "videoWatched", videoUrl, false);
                }

            }
        };
        StoryFragment fragment = new StoryFragment();

        Bundle args = new Bundle();
        args.putString("story_url", slide.mediaUrl);
        args.putString("slide_type", slide.type);
        args.putString("slide_background_color", slide.backgroundColor);

        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.presenter = this.listener;
        fragment.loadingSpec = config;
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return slides.size();
    }
}
