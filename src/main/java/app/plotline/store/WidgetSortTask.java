package app.plotline.store;

import android.os.AsyncTask;

import app.callbacks2.DispatchingListener;
import app.models.Story;
import plotline.stories.StoryThumbnailAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the last viewed slide per story in the background, then reorders the adapter's items in
 * onPostExecute.
 */
public final class WidgetSortTask extends AsyncTask<Void, Void, Map<String, Integer>>{
    public final SortCallback callback;
    public final List<Story> widgets;

    public interface SortCallback {
    }

    public WidgetSortTask(List<Story> widgets, DispatchingListener callback) {
        this.widgets = widgets;
        this.callback = callback;
    }

    @Override
    public final Map<String, Integer> doInBackground(Void... voids) {
        try {
            ArrayList<String> ids = new ArrayList<>();
            for (Story a: widgets) {
                ids.add(a.id);
            }
            ArrayList<StoryView> views = ((StoryViewDaoImpl)so.plotline.insights.InsightsManager.getInstance().database.storyViewDao()).findByStoryIds(ids);
            Map<String, Integer> positions = new HashMap<>();
            for (StoryView view: views) {
                // If two rows share a storyId, the later one wins. A NULL index is stored as null.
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
            // The callback must be a DispatchingListener whose target is a StoryThumbnailAdapter,
            // or this throws ClassCastException.
            StoryThumbnailAdapter adapter = (StoryThumbnailAdapter) ((DispatchingListener) callback).target;
            adapter.positions = positions;
            ArrayList<Story> unviewed = new ArrayList<>();
            ArrayList<Story> partiallyViewed = new ArrayList<>();
            ArrayList<Story> all = new ArrayList<>();

            // Flagged stories first, then stories with slides after the last viewed one, then the rest
            List<Story> items = adapter.items;
            for (Story a: items) {
                // A story with no stored row gets -1, so any story with at least one slide lands
                // in partiallyViewed.
                int lastIndex = positions.containsKey(a.id) ? positions.get(a.id) : -1;
                if (a.pinned) {
                    all.add(a);
                } else if ((a.slides.size() - 1) > lastIndex){
                    partiallyViewed.add(a);
                } else {
                    unviewed.add(a);
                }
            }

            // The list is rebuilt in place, keeping input order within each bucket. The adapter is
            // notified afterwards so rows match items.
            items.clear();
            items.addAll(all);
            items.addAll(partiallyViewed);
            items.addAll(unviewed);
            adapter.notifyDataSetChanged();
        }
    }
}
