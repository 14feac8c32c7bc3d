package ui;

import android.view.View;

import app.video.VideoContainer;

/** A picture-in-picture video's minimize button (kind 11, the only one used): collapses it. */
public final class MinimizeClickListener implements View.OnClickListener {
    public final VideoContainer container;
    public final int kind;

    public MinimizeClickListener(VideoContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        container.setState(false);
    }
}
