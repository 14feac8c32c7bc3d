package snackbar;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

/** The bar that tells of a lost or restored connection, with the screen's own content view. */
public final class ConnectionSnackbar extends BaseTransientBottomBar<ConnectionSnackbar> {

    public ConnectionSnackbar(ViewGroup parent, View content, ContentCallback contentCallback) {
        super(parent, content, contentCallback);
    }

    /** Fades the content in and out with the bar. */
    public static final class ContentCallback implements ContentViewCallback {
        public View contentView;

        @Override
        public void animateContentIn(int delay, int duration) {
            contentView.setAlpha(0f);
            contentView.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            contentView.setAlpha(1f);
            contentView.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
        }
    }
}
