package app.util;

import android.app.PendingIntent;

/** The app's merged helper: the data of a push template that its renderers show. */
public final class d_2 {
    /** Title, subtitle, message, big image URL, large icon URL and colour (#RRGGBB); each may be absent. */
    public String c, d, e, g, h, i;
    /** The small icon's drawable id. */
    public int r;
    /** Sent when the notification's view is clicked. */
    public PendingIntent f;
}
