package ui;

import android.media.MediaPlayer;
import android.view.View;

import app.video.VideoContainer;

/**
 * A plotline video's play and pause buttons, by kind: 12 plays it, 7 pauses it; each then shows
 * the other button.
 */
public final class PauseClickListener implements View.OnClickListener {
    public final VideoContainer container;
    public final int kind;

    public PauseClickListener(VideoContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        boolean play = kind == 12;
        MediaPlayer player = container.player.mediaPlayer;
        if (play) {
            container.player.play();
        } else if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (container.playButton != null) container.playButton.setVisibility(play ? View.GONE : View.VISIBLE);
        if (container.pauseButton != null) container.pauseButton.setVisibility(play ? View.VISIBLE : View.GONE);
    }
}
