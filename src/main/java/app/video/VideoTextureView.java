/*
 * Texture view that plays one video from a URI. Once its surface is available it creates and
 * asynchronously prepares a MediaPlayer, and PreparedListener then starts playback and progress
 * reporting. The URI and info listener must be set before the surface appears, since they are only
 * read at that point. The player, the surface, the progress task and the callbacks registered with
 * the shared activity tracker are released when the surface is destroyed, and the view's size
 * follows the video's aspect ratio once its width and height are set.
 */
package app.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import plotline.stories.VideoWatchedListener;

public final class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public Uri videoUri;
    public MediaPlayer mediaPlayer;
    public final VideoWatchedListener progressListener;
    /**
     * -1 means the video's size is unknown; onMeasure uses the ratio only when both sizes are
     * positive.
     */
    public int videoWidth = -1;
    public int videoHeight = -1;
    public final Boolean fullWidth;
    public int measuredHeight;
    /**
     * Screen width in pixels, read once at construction.
     */
    public final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public Boolean autoPlay = false;
    /**
     * Progress marks already reported, so each one is sent at most once.
     */
    public final HashSet<Integer> reportedMarks = new HashSet<>();
    public MediaPlayer.OnInfoListener infoListener;
    public int duration;
    /**
     * Milliseconds between progress checks, a twentieth of duration.
     */
    public int reportStep;
    /**
     * startTracker and midTracker are registered when the surface appears, and endTracker and
     * pauseTracker when the player is prepared; all are weak references removed again in
     * onSurfaceTextureDestroyed.
     */
    public WeakReference<Runnable> startTracker;
    public WeakReference<Runnable> midTracker;
    public WeakReference<Runnable> endTracker;
    public WeakReference<Runnable> pauseTracker;
    public Handler handler;
    public ProgressTicker progressTask;
    private Surface videoSurface;

    public VideoTextureView(Context context, Boolean fullWidth, Boolean autoPlay, VideoWatchedListener progressListener) {
        super(context, null);
        this.fullWidth = fullWidth;
        // Default height until the video's size gives a better one in onMeasure.
        this.measuredHeight = DimenUtils.getDefaultHeight();
        this.setPadding(0, 0, 0, 0);
        this.setSurfaceTextureListener(this);
        this.autoPlay = autoPlay;
        this.progressListener = progressListener;
    }

    // Maps a 0..100 level onto a logarithmic volume curve
    private void setVolume(int level) {
        // Level 0 gives 100 and a volume of 1 - log 100 / log 100 = 0, level 100 gives 0 and full
        // volume 1, and level 50 gives about 0.15.
        int clamped = 100 - level;
        float expectedSetVolume = (float) (1.0 - (clamped > 0 ? Math.log((double) clamped) : 0.0) / Math.log(100.0));
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(expectedSetVolume, expectedSetVolume);
        }
    }

    public final void mute() {
        setVolume(0);
    }

    public final void play() {
        // start is skipped while already playing and before the player exists.
        if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
        }
    }

    public final void unmute() {
        setVolume(100);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        Boolean wrapWidth = this.fullWidth;
        int videoHeight;
        int width;
        // The stored height is recomputed for the full screen width only when fullWidth, autoPlay
        // and both video sizes are set, e.g. 1280x720 on a 1080 px screen gives 607, with the
        // multiplication done before the division.
        if (wrapWidth && this.videoWidth > 0 && this.videoHeight > 0 && this.autoPlay) {
            videoHeight = this.videoHeight;
            videoHeight *= this.screenWidth;
            videoHeight /= this.videoWidth;
            this.measuredHeight = videoHeight;
        }

        width = MeasureSpec.getSize(widthSpec);
        // A full-width view offered exactly the screen width takes that width and the stored
        // height, ignoring the height spec.
        if (wrapWidth && width == this.screenWidth) {
            this.setMeasuredDimension(this.screenWidth, this.measuredHeight);
        } else if (this.videoWidth > 0 && this.videoHeight > 0 && width > 0) {
            // Height follows the aspect ratio at the offered width, e.g. 1280x720 at 720 px gives
            // 405.
            videoHeight = this.videoHeight * width / this.videoWidth;

            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(videoHeight, MeasureSpec.EXACTLY));
        } else {
            // Without a known video size or a positive width, the default TextureView measuring is
            // used.
            super.onMeasure(widthSpec, heightSpec);
        }

    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The Surface wraps the new texture and is kept so it can be released along with the
        // texture.
        Surface videoSurface = new Surface(surface);
        this.videoSurface = videoSurface;

        try {
            this.mediaPlayer = new MediaPlayer();
            // videoUri must already be set; if this throws, the rest of the setup, including
            // tracker registration, is skipped.
            this.mediaPlayer.setDataSource(this.getContext(), this.videoUri);
            this.mediaPlayer.setSurface(videoSurface);
            // Preparation runs asynchronously, and PreparedListener starts playback when it
            // completes.
            this.mediaPlayer.prepareAsync();

            MediaPlayer.OnInfoListener listener = this.infoListener;
            if (listener != null) {
                this.mediaPlayer.setOnInfoListener(listener);
            }

            this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));

            // Kept as weak references in fields so that the same objects can be removed from the
            // tracker lists on destroy.
            this.startTracker = new WeakReference<>(new a7.f_2(this, 6));
            so.plotline.insights.ActivityLifecycleTracker tracker1 = so.plotline.insights.InsightsManager.getInstance().activityRef;
            WeakReference<Runnable> startTracker = this.startTracker;
            try {
                tracker1.resumeCallbacks.add(startTracker);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.midTracker = new WeakReference<>(new androidx.fragment.app.m_2(this, 6));
            so.plotline.insights.ActivityLifecycleTracker tracker2 = so.plotline.insights.InsightsManager.getInstance().activityRef;
            WeakReference<Runnable> midTracker = this.midTracker;
            try {
                tracker2.pauseCallbacks.add(midTracker);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            // The player is released and cleared before the surface it draws to.
            player.release();
            this.mediaPlayer = null;
        }
        if (this.videoSurface != null) {
            this.videoSurface.release();
            this.videoSurface = null;
        }

        so.plotline.insights.ActivityLifecycleTracker tracker1;
        // startTracker and midTracker are removed only when both were set, as they are set
        // together in onSurfaceTextureAvailable.
        if (this.startTracker != null && this.midTracker != null) {
            tracker1 = so.plotline.insights.InsightsManager.getInstance().activityRef;
            WeakReference<Runnable> startTracker = this.startTracker;
            try {
                tracker1.resumeCallbacks.remove(startTracker);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tracker1 = so.plotline.insights.InsightsManager.getInstance().activityRef;
            WeakReference<Runnable> midTracker = this.midTracker;
            try {
                tracker1.pauseCallbacks.remove(midTracker);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.endTracker != null) {
            tracker1 = so.plotline.insights.InsightsManager.getInstance().activityRef;
            WeakReference<Runnable> endTracker = this.endTracker;
            try {
                tracker1.pauseCallbacks.remove(endTracker);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.pauseTracker != null) {
            tracker1 = so.plotline.insights.InsightsManager.getInstance().activityRef;
            WeakReference<Runnable> pauseTracker = this.pauseTracker;
            try {
                tracker1.resumeCallbacks.remove(pauseTracker);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Removing pending ticks stops progress reports for this view.
        Handler progressHandler = this.handler;
        if (progressHandler != null) {
            ProgressTicker task = this.progressTask;
            if (task != null) {
                progressHandler.removeCallbacks(task);
            }
        }

        // Returning true tells TextureView that the SurfaceTexture may be released and no further
        // frames are expected.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void setHeightVideo(int height) {
        this.videoHeight = height;
    }

    /**
     * Only read when the surface becomes available, so a later call does not reach a player that
     * already exists.
     */
    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    /**
     * Read only in onSurfaceTextureAvailable; changing it afterwards does not affect a player
     * already created.
     */
    public void setVideoURI(Uri uri) {
        this.videoUri = uri;
    }

    public void setWidthVideo(int width) {
        this.videoWidth = width;
    }

}
