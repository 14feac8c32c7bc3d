package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** The app's merged helper: a push template's image loaded from its URL. */
public final class PushImageLoader {
    /** Shows the image at url in view id of remoteViews; one that cannot be loaded sets text.style.d_2.a instead. */
    public static void loadImageUrlIntoRemoteView(int id, String url, RemoteViews remoteViews, Context context) {
        Bitmap bitmap = null;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException ignored) {
        }
        androidx.compose.ui.text.style.d_2.a = bitmap == null;
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(id, bitmap);
        }
    }
}
