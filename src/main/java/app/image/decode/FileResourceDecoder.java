/*
 * Treats every input as a File and "decodes" it by wrapping it in a FileDataFetcher. Width, height
 * and config are ignored.
 */
package app.image.decode;

import java.io.File;
import java.io.IOException;

import app.imaging.i_2;
import app.imaging.k_2;

import yb.v_2;

public final class FileResourceDecoder implements k_2 {

    @Override
    public final boolean a(Object data, i_2 config) throws IOException {
        // A non-File input fails this cast with ClassCastException instead of returning false.
        File file = (File) data;
        return true;
    }

    @Override
    public final v_2 b(Object data, int width, int height, i_2 config) throws IOException {
        File file = (File) data;
        return new FileDataFetcher(file);
    }
}
