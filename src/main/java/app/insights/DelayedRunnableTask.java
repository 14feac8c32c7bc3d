/*
 * Runs a Runnable on the main thread after waiting delaySeconds on an AsyncTask background thread.
 */
package app.insights;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public final class DelayedRunnableTask extends AsyncTask<Void, Void, Void> {

    public final Runnable action;
    public final Integer delaySeconds;

    public DelayedRunnableTask(Runnable action, Integer delaySeconds){
        this.action = action;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        try {
            // A null delay throws on unboxing; an interrupt ends the wait early, yet the action
            // still runs.
            Thread.sleep(delaySeconds * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        if(action != null){
            // Posting queues the action on the main looper rather than running it inside this
            // callback.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(action);
        }
    }
}
