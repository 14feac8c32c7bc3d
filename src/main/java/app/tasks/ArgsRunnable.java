package app.tasks;

import com.dorvavo.app.helperPackages.cacherepo.utils.FileCache;

import java.io.IOException;

/** A background task over two arguments; kind 4 writes the cache file (name, data). */
public final class ArgsRunnable implements Runnable {
    public final Object first, second;
    public final int kind;

    public ArgsRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            try {
                FileCache.writeCache((String) first, second);
            } catch (IOException e) {
                // A cache that cannot be written is read as missing later.
            }
        }
    }
}
