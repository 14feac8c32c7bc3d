package app.util;

import android.app.PendingIntent;

/** The app's merged helper: the data of a push template that its renderers show. */
public final class PushTemplateData {
    /** Title, subtitle, message, big image URL, large icon URL and colour (#RRGGBB); each may be absent. */
    public String title, subtitle, message, bigImageUrl, largeIconUrl, color;
    /** The small icon's drawable id. */
    public int smallIcon;
    /** Sent when the notification's view is clicked. */
    public PendingIntent clickIntent;
}
