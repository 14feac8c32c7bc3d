package app.plotline.store;

import java.util.List;

/** Receives the campaigns that an event starts, and the ids of the story strips among them. */
public interface EventsCallback {
    void onEvents(List events, List storyIds);
}
