package tasks;

import android.os.AsyncTask;

import java.io.File;

/**
 * Deletes a file off the main thread, such as an uploaded page image once it has been sent.
 */
public final class FileCleanupTask extends AsyncTask<Void, Void, Void> {
    public final String path;

    public FileCleanupTask(String path) {
        this.path = path;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        new File(path).delete();
        return null;
    }
}
