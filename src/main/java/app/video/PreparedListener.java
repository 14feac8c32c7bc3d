/*
 * Starts playback once the media player is prepared, then derives the duration and progress step.
 * For videos longer than a threshold read from InsightsManager, it also starts the progress ticker
 * and registers two lifecycle callbacks. VideoTextureView.onSurfaceTextureDestroyed undoes this
 * setup.
 */
package app.video;

import android.media.MediaPlayer;
import android.os.Handler;

import androidx.activity.g0_2;
import androidx.room.t;

import java.lang.ref.WeakReference;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoTextureView player;

    public PreparedListener(VideoTextureView player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        VideoTextureView videoView = this.player;
        // Playback starts before the try block, so it begins even if the setup below fails.
        videoView.mediaPlayer.start();

        try {
            videoView.duration = videoView.mediaPlayer.getDuration();
            // Progress is checked twenty times per video, e.g. a 60000 ms video gets a 3000 ms
            // step.
            videoView.reportStep = videoView.duration / 20;
            // Compares whole seconds against pendingCount, e.g. 59999 ms counts as 59; shorter
            // videos get no ticker and no extra lifecycle callbacks.
            if (videoView.duration / 1000 > so.plotline.insights.InsightsManager.getInstance().pendingCount) {
                videoView.handler = new Handler();
                videoView.progressTask = new ProgressTicker(videoView);
                videoView.handler.post(videoView.progressTask);

                // Stored as weak references in fields so that onSurfaceTextureDestroyed can remove
                // the same objects from the tracker lists.
                videoView.endTracker = new WeakReference<>(new g0_2(videoView, 12));
                so.plotline.insights.ActivityLifecycleTracker tracker1 = so.plotline.insights.InsightsManager.getInstance().activityRef;
                WeakReference<Runnable> endTracker = videoView.endTracker;
                // Each registration has its own try, so a failure here does not stop the resume
                // registration below.
                try {
                    tracker1.pauseCallbacks.add(endTracker);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                videoView.pauseTracker = new WeakReference<>(new t(videoView, 5));
                so.plotline.insights.ActivityLifecycleTracker tracker2 = so.plotline.insights.InsightsManager.getInstance().activityRef;
                WeakReference<Runnable> pauseTracker = videoView.pauseTracker;
                try {
                    tracker2.resumeCallbacks.add(pauseTracker);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
