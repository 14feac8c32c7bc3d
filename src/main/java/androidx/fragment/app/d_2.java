package androidx.fragment.app;

import app.callback.ItemListener;
import common.MainThreadPoster;
import com.dorvavo.app.helperPackages.cacherepo.utils.FileCache;
import com.google.gson.Gson;
import java.lang.reflect.Type;

/**
 * The app's merged background task, chosen by kind: 1 reads the cache file b, parses it as type c
 * and hands the result (null when the file is missing or unreadable) to the listener d on the main
 * thread.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object b;
    public final Object c;
    public final Object d;

    public d_2(int kind, Object b, Object c, Object d) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Object data = null;
        try {
            String json = FileCache.readCache((String) b);
            if (json != null) data = new Gson().fromJson(json, (Type) c);
        } catch (RuntimeException e) {
            // A file that no longer parses counts as no cache.
        }
        Object result = data;
        MainThreadPoster.post(() -> ((ItemListener<Object>) d).onItemSelected(result));
    }
}
