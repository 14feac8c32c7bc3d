/*
 * Frame layout holding a video player and its picture-in-picture controls, whose fields are filled
 * in by its creator. setState shows or hides the picture-in-picture container, but only for the
 * PIPVIDEO layout. It also remembers the container's tallest height and posts button updates.
 */
package app.video;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.l_2;
import androidx.room.g0_2;

import model.ButtonElement;
import model.CampaignData;

public final class VideoContainer extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;

    public VideoTextureView player;
    public CampaignData config;
    public ButtonElement element;
    /**
     * Largest container height seen while expanded; a height equal to DimenUtils.getDefaultHeight
     * is not counted.
     */
    public int pipHeight;
    public View pipContainer;
    public ImageView minimizeButton;
    public ImageView maximizeButton;
    public ImageView pipImage;
    public ImageView collapseImage;
    public ImageView playButton;
    public ImageView pauseButton;
    public View overlayView;
    public int verticalOffset;

    public VideoContainer(Context context) {
        super(context);
    }

    public void setState(boolean expand) {
        View container = this.pipContainer;
        // Does nothing unless a container exists and the layout type is PIPVIDEO; config must be
        // set before this is called.
        if (container != null && this.config.layoutType.equals("PIPVIDEO")) {
            ImageView collapseBtn;
            if (expand) {
                container.setVisibility(View.VISIBLE);
                if (container.getHeight() != DimenUtils.getDefaultHeight()) {
                    this.pipHeight = Math.max(this.pipHeight, container.getHeight());
                }

                collapseBtn = this.minimizeButton;
                if (collapseBtn != null && this.maximizeButton != null) {
                    // Posted, so it runs later on the UI thread rather than during this call.
                    collapseBtn.post(new g0_2(this, 6));
                }
            } else {
                // INVISIBLE rather than GONE keeps the container's space in the layout.
                container.setVisibility(View.INVISIBLE);
                collapseBtn = this.minimizeButton;
                if (collapseBtn != null && this.maximizeButton != null) {
                    collapseBtn.post(new l_2(this, 7));
                }
            }

            // Redraw and relayout so that the visibility change and any size change take effect.
            this.invalidate();
            this.requestLayout();
        }
    }

    /** The maximize button: brings the picture-in-picture video back up. */
    public void handleClick() {
        setState(true);
    }
}
