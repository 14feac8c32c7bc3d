/*
 * Wraps a non-null File and returns it unchanged from get(). Its runtime class is reported as the
 * data class, and c() does nothing.
 */
package app.image.decode;

import java.io.File;

import yb.v_2;

public final class FileDataFetcher implements v_2 {

    public final Object file;

    public FileDataFetcher(File file) {
        // Rejecting null here means get() and e() can always rely on a file being present.
        if (file == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.file = file;
    }

    @Override
    public final int a() {
        return 1;
    }

    @Override
    public final void c() {
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final Class<File> e() {
        return (Class<File>) file.getClass();
    }
}
