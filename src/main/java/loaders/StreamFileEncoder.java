/*
 * Wraps one target object that is either an ArrayPool, used by encode, or an ArrayList, used by
 * add, addSpread, size and toArray. The constructor chosen decides which methods work, because
 * each method casts target and a mismatch throws ClassCastException. encode copies an InputStream
 * into a file through a pooled 64 KB buffer. The list methods append single elements or flatten
 * arrays, collections, iterables and iterators into the list.
 */
package loaders;

import android.util.Log;

import androidx.annotation.NonNull;

import app.imaging.Options;
import app.imaging.FileEncoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class StreamFileEncoder implements FileEncoder {
    private static final String TAG = "StreamEncoder";
    /**
     * 64 * 1024 = 65536 bytes are requested from the pool for each encode call.
     */
    private static final int BUFFER_SIZE = 64 * 1024;

    // Either the buffer pool used by encode() or the list filled by add()/addSpread()
    public final Object target;

    public StreamFileEncoder(int initialCapacity) {
        this.target = new ArrayList<>(initialCapacity);
    }

    public StreamFileEncoder(ArrayPool primaryPoolSection) {
        this.target = primaryPoolSection;
    }

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        InputStream stream = (InputStream) data;
        ArrayPool pool = (ArrayPool) target;
        // The borrowed buffer is returned to the pool in the finally block, on both success and
        // failure.
        byte[] buffer = pool.get(BUFFER_SIZE, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int len;
            // read returns -1 at end of stream, and only len bytes are written. For example, a
            // final short read of 100 bytes writes 100 bytes, not 65536.
            while ((len = stream.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.close();
            // success becomes true only after the whole stream has been copied and the file
            // closed; any IOException leaves it false.
            success = true;
        } catch (IOException e) {
            Log.isLoggable(TAG, Log.DEBUG);
        } finally {
            // os is still null when opening the file failed, for example because the parent
            // directory does not exist.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            pool.put(buffer);
        }
        // The input stream is not closed here; closing it is left to the caller.
        return success;
    }

    @SuppressWarnings("unchecked")
    public void add(Object element) {
        ((ArrayList<Object>) target).add(element);
    }

    @SuppressWarnings("unchecked")
    public void addSpread(Object spread) {
        // A null spread adds nothing.
        if (spread == null) {
            return;
        }
        ArrayList<Object> list = (ArrayList<Object>) target;
        // This branch matches only arrays of reference types; primitive arrays such as int[] fall
        // through to the last branch and throw.
        if (spread instanceof Object[]) {
            Object[] array = (Object[]) spread;
            if (array.length > 0) {
                // The list grows once before a bulk add. For example, a 3-element list plus a
                // 5-element array is sized to hold at least 8.
                list.ensureCapacity(list.size() + array.length);
                Collections.addAll(list, array);
            }
        } else if (spread instanceof Collection) {
            list.addAll((Collection<?>) spread);
        } else if (spread instanceof Iterable) {
            for (Object element : (Iterable<?>) spread) {
                list.add(element);
            }
        } else {
            // Any value that is not an array, a collection, an iterable or an iterator throws
            // UnsupportedOperationException naming its class.
            if (!(spread instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(spread.getClass()));
            }
            // The iterator is drained, so it is exhausted after this call.
            Iterator<?> iterator = (Iterator<?>) spread;
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
        }
    }

    public int size() {
        return ((ArrayList<?>) target).size();
    }

    public Object[] toArray(Object[] array) {
        // Follows ArrayList.toArray: an array that is large enough is filled, and otherwise a new
        // array of the same runtime type is returned.
        return ((ArrayList<?>) target).toArray(array);
    }
}
