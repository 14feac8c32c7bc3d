package app.plotline.store;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import campaigns.Carousel;
import model.Campaign;

/** Hands the campaigns an event started, and the ids of the story strips among them, to callback. */
public final class CampaignLoadTask extends AsyncTask<Void, Void, ArrayList<String>> {
    public List<Campaign> campaigns;
    public EventsCallback callback;

    @Override
    public final ArrayList<String> doInBackground(Void... voids) {
        ArrayList<String> storyIds = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            if (campaign instanceof Carousel) storyIds.add(campaign.id);
        }
        return storyIds;
    }

    @Override
    public final void onPostExecute(ArrayList<String> storyIds) {
        callback.onEvents(campaigns, storyIds);
    }
}
