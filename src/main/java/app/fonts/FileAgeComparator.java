/*
 * Orders File objects by last-modified time, oldest first, for FontLoader's font cache trimming.
 */
package app.fonts;

import java.io.File;
import java.util.Comparator;

public final class FileAgeComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        return Long.compare(((File) obj1).lastModified(), ((File) obj2).lastModified());
    }
}
