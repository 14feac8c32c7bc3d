/*
 * Static helpers that build a codec performance point and set whether a RenderNode clips to its
 * bounds.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaCodecInfo;

public final class j_2 {
    /**
     * Example: (1920, 1080, 30) describes 1920 by 1080 video at 30 frames per second.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint d(int width, int height, int maxFps) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, maxFps);
    }
    public static void h(RenderNode node, boolean clip) {
        node.setClipToBounds(clip);
    }
}
