package app.plotline.store;

import android.os.AsyncTask;

import java.util.ArrayList;

import model.Campaign;

/** Hands the flows a page offers to onComplete, off the searching pass. */
public final class FlowPreloadTask extends AsyncTask<Void, Void, Void> {
    public ArrayList<Campaign> flows;
    public EventsCallback onComplete;

    @Override
    public final Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    public final void onPostExecute(Void unused) {
        onComplete.onEvents(flows, new ArrayList<>());
    }
}
