/*
 * Adapts an s1_2 callback to FontLoader.TypefaceCallback for the provider request: t reports null
 * directly, and u posts the typeface to the handler that FontLoader created on the loading thread.
 */
package app.fonts;

import android.graphics.Typeface;
import android.os.Handler;

import androidx.compose.foundation.s1_2;

public final class MainThreadFontCallback extends s1_2 {
    public final Handler handler;
    public final FontLoader.TypefaceCallback callback;

    public MainThreadFontCallback(Handler handler, FontLoader.TypefaceCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void t(int errorCode) {
        this.callback.onTypefaceLoaded(null);
    }

    @Override
    public final void u(final Typeface typeface) {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    callback.onTypefaceLoaded(typeface);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A callback that throws while handling the typeface is called a second time
                    // with null.
                    callback.onTypefaceLoaded(null);
                }
            }
        });
    }
}
