/*
 * Stops playback when a video finishes, acting on the player held in VideoState rather than the
 * one passed to the callback, and only while that state says it is playing.
 */
package app.video;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoState videoState;

    public CompletionListener(VideoState videoState) {
        this.videoState = videoState;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoState vState = this.videoState;

        if (vState.isPlaying) {
            MediaPlayer mp = vState.player;
            mp.stop();
            // reset returns the player to its idle state, so a data source must be set again
            // before it can replay; clearing isPlaying turns a second completion call into a
            // no-op.
            mp.reset();
            vState.isPlaying = false;
        }
    }
}
