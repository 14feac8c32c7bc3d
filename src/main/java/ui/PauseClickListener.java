package ui;

import android.media.MediaPlayer;
import android.view.View;

import app.video.VideoContainer;

/** A plotline video's pause button (kind 7, the only one used): pauses it and offers play again. */
public final class PauseClickListener implements View.OnClickListener {
    public final VideoContainer container;
    public final int kind;

    public PauseClickListener(VideoContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayer player = container.player.mediaPlayer;
        if (player != null && player.isPlaying()) player.pause();
        container.pauseButton.setVisibility(View.GONE);
        if (container.playButton != null) container.playButton.setVisibility(View.VISIBLE);
    }
}
