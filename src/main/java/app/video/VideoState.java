package app.video;

import android.media.MediaPlayer;

import model.ButtonElement;

public final class VideoState {

    public MediaPlayer player;
    public boolean isPlaying;
    public String url;

    /**
     * Searches the element and its whole subtree depth-first. The type match is exact and
     * case-sensitive.
     */
    public static Boolean hasVideo(ButtonElement element) {
        // Direct null check → fast return
        if (element == null) {
            return false;
        }

        // Check if this node is a VIDEO
        if (element.type.equals("VIDEO")) {
            return true;
        }

        // Recursively check children; short-circuit on first match
        for (ButtonElement child : element.children) {
            if (hasVideo(child)) {
                return true;
            }
        }

        return false;
    }
}
