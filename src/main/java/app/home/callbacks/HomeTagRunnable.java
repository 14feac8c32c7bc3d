package app.home.callbacks;

import app.functional.SyncTask;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

/**
 * Each run only reads FragmentHome.TAG.
 */
public final class HomeTagRunnable implements SyncTask {
    @Override // app.functional.SyncTask
    public final void run() {
        String tag = FragmentHome.TAG;
    }
}
