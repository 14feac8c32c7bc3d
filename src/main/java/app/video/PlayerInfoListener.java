/*
 * Adjusts the video container once the first video frame renders. It may show the
 * picture-in-picture container, hides the placeholder image, turns on looping and applies the
 * muted setting to both the player and the mute toggle buttons. Other info events are left
 * unhandled.
 */
package app.video;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import model.ButtonElement;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {

    public final VideoContainer owner;

    public PlayerInfoListener(VideoContainer owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning true marks this event as handled; every other info code returns false.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            VideoContainer videoContainer = this.owner;
            View pipContainer = videoContainer.pipContainer;
            ButtonElement element = videoContainer.element;

            try {
                if (pipContainer != null) {
                    // These Boolean settings are unboxed, so a null one throws and the catch skips
                    // every step after it.
                    Boolean showContainer = element.videoSettings.showContainer;
                    // The container is shown only when showContainer is set and the layout is not
                    // PIPVIDEO; for PIPVIDEO, VideoContainer.setState controls its visibility.
                    if (showContainer && !videoContainer.config.layoutType.equals("PIPVIDEO")) {
                        pipContainer.setVisibility(View.VISIBLE);
                    }
                }

                ImageView pipImage = videoContainer.pipImage;
                if (pipImage != null) {
                    pipImage.setVisibility(View.GONE);
                }

                Boolean loop = element.videoSettings.loop;
                if (loop) {
                    // Looping is only ever turned on here, never off.
                    mp.setLooping(true);
                }

                ImageView minimizeBtn = videoContainer.minimizeButton;
                if (minimizeBtn != null) {
                    ImageView maximizeBtn = videoContainer.maximizeButton;
                    if (maximizeBtn != null) {
                        Boolean muted = element.videoSettings.muted;
                        // Muted hides minimizeButton and shows maximizeButton, and unmuted does
                        // the reverse; both buttons must exist for either the volume or the
                        // buttons to change.
                        if (muted) {
                            videoContainer.player.mute();
                            minimizeBtn.setVisibility(View.GONE);
                            maximizeBtn.setVisibility(View.VISIBLE);
                        } else {
                            videoContainer.player.unmute();
                            minimizeBtn.setVisibility(View.VISIBLE);
                            maximizeBtn.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        } else {
            return false;
        }
    }
}
