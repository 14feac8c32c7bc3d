/*
 * Reports how far a video has been watched in steps of ten percent, reposting itself on the view's
 * handler every reportStep milliseconds while the player is playing. Each mark is sent to the
 * progress listener at most once per view, tracked in reportedMarks.
 */
package app.video;

import android.media.MediaPlayer;

import plotline.stories.VideoWatchedListener;

public final class ProgressTicker implements Runnable {

    public final VideoTextureView player;

    public ProgressTicker(VideoTextureView player) {
        this.player = player;
    }

    @Override
    public final void run() {
        VideoTextureView player1 = this.player;

        try {
            MediaPlayer mediaPlayer1 = player1.mediaPlayer;
            if (mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
                // Percent watched, truncated, e.g. 37000 ms of 100000 ms gives 37; a zero duration
                // throws here, and the catch ends the ticking.
                int position = player1.mediaPlayer.getCurrentPosition() * 100 / player1.duration;
                int milestone = 10;

                while (milestone <= 100) {
                    // The mark whose ten-point band holds the position is reported, so 37 reports
                    // 40 and 100 reports 100, while position 0 reports nothing.
                    if (position <= milestone && position > milestone - 10 && !player1.reportedMarks.contains(milestone)) {
                        String progressLabel = "";
                        if (milestone > 0 && milestone <= 100) {
                            progressLabel = String.valueOf(milestone);

                            VideoWatchedListener listener = player1.progressListener;
                            if (listener != null) {
                                listener.onVideoWatched(progressLabel);
                            }
                        }

                        // Recorded even when no listener is set, so a listener added later never
                        // receives marks that have already passed.
                        player1.reportedMarks.add(milestone);
                    }

                    milestone += 10;
                }

                // No repost happens once the player stops or is null, so ticking ends until
                // something posts the task again.
                player1.handler.postDelayed(this, player1.reportStep);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
