package campaigns;

import model.Campaign;

/** A story strip that events start; one tied to an inline widget (widgetId) shows only there. */
public final class Carousel extends Campaign {
    public String widgetId = "";
}
