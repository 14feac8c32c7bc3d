package app.eventdata;

import app.eventapi.EventApiModel;

/** Hands an analytics request the model its body is made from. */
public final class EventDataProvider implements gd.a_2 {
    public final EventApiModel model;

    public EventDataProvider(EventApiModel model) {
        this.model = model;
    }
}
