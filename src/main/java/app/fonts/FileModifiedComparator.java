/*
 * Orders files by last-modified time, oldest first; a missing file counts as time 0.
 */
package app.fonts;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator<File> {
    @Override
    public final int compare(File o1, File o2) {
        return Long.compare(o1.lastModified(), o2.lastModified());
    }
}
