/*
 * Reorders a story thumbnail list by view progress. doInBackground reads the last viewed slide
 * index of every given story from storyview through StoryViewDaoImpl.findByStoryIds. onPostExecute
 * runs on the main thread: it hands the map to the adapter taken from the callback, regroups the
 * adapter's own items into three lists and redraws.
 */
package app.plotline.store;

import android.os.AsyncTask;

import app.callbacks2.DispatchingListener;
import model.CampaignAction;
import plotline.stories.StoryThumbnailAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WidgetSortTask extends AsyncTask<Void, Void, Map<String, Integer>>{
    public final DispatchingListener callback;
    public final List<CampaignAction> widgets;

    public interface SortCallback {
    }

    public WidgetSortTask(List<CampaignAction> widgets, DispatchingListener callback) {
        this.widgets = widgets;
        this.callback = callback;
    }

    @Override
    public final Map<String, Integer> doInBackground(Void... voids) {
        try {
            ArrayList<String> ids = new ArrayList<>();
            for (CampaignAction a: widgets) {
                ids.add(a.id);
            }
            // Stories with no row are absent from the map, and a row whose index is NULL maps its
            // id to null.
            ArrayList<StoryView> views = ((StoryViewDaoImpl)so.plotline.insights.InsightsManager.getInstance().database.storyViewDao()).findByStoryIds(ids);
            Map<String, Integer> positions = new HashMap<>();
            for (StoryView view: views) {
                positions.put(view.storyId, view.lastViewedSlideIndex);
            }
            return positions;
        } catch(Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    @Override
    public final void onPostExecute(Map<String, Integer> positions) {
        super.onPostExecute(positions);
        if (callback != null) {
            StoryThumbnailAdapter adapter = (StoryThumbnailAdapter) callback.getTarget();
            adapter.positions = positions;
            ArrayList<CampaignAction> unviewed = new ArrayList<>();
            ArrayList<CampaignAction> partiallyViewed = new ArrayList<>();
            ArrayList<CampaignAction> all = new ArrayList<>();

            // Flagged stories first, then stories with slides after the last viewed one, then the rest
            List<CampaignAction> items = adapter.items;
            for (CampaignAction a: items) {
                // A missing or null index counts as -1. With 5 slides, index 2 gives 4 > 2 and
                // goes to partiallyViewed, while index 4 or higher goes to unviewed. No record
                // gives 4 > -1, so partiallyViewed. A story with no slides gives -1 > -1, so
                // unviewed.
                int lastIndex = positions.get(a.id) != null ? positions.get(a.id) : -1;
                if (a.favourite) {
                    all.add(a);
                } else if ((a.slides.size() - 1) > lastIndex){
                    partiallyViewed.add(a);
                } else {
                    unviewed.add(a);
                }
            }

            // The adapter's list is refilled in place, and each list keeps the original relative
            // order of its items.
            items.clear();
            items.addAll(all);
            items.addAll(partiallyViewed);
            items.addAll(unviewed);
            adapter.notifyDataSetChanged();
        }
    }
}
