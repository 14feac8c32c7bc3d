/*
 * Enumerates three modes: a live preview and picture or video snapshots.
 */
package app.preview;

public interface CameraModes
{
    public enum Mode{
        PREVIEW,
        PICTURE_SNAPSHOT,
        VIDEO_SNAPSHOT,
    }
}
