package app.plotline.store;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.callbacks2.DispatchingListener;
import model.CampaignAction;
import model.Slide;
import plotline.stories.StoryThumbnailAdapter;

/** Stories are sorted by the stored progress; a stored row without a slide index counts as not started. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetSortTaskTest {

    private static CampaignAction story(String id) {
        CampaignAction story = new CampaignAction();
        story.id = id;
        story.slides.add(new Slide());
        story.slides.add(new Slide());
        return story;
    }

    @Test
    public void aStoryWhoseStoredIndexIsNullSortsAsNotStarted() {
        CampaignAction seen = story("seen");
        CampaignAction started = story("started");
        StoryThumbnailAdapter adapter = new StoryThumbnailAdapter();
        adapter.items = new ArrayList<>(Arrays.asList(seen, started));
        Map<String, Integer> positions = new HashMap<>();
        positions.put("seen", 1);
        positions.put("started", null);

        new WidgetSortTask(adapter.items, new DispatchingListener(adapter, 0)).onPostExecute(positions);

        assertEquals(Arrays.asList(started, seen), adapter.items);
    }
}
