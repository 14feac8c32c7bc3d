package androidx.fragment.app;

import android.media.MediaPlayer;

import app.callback.ProgressView;
import app.geo.StatusFetchErrorCallback;
import com.dorvavo.app.helperPackages.customViews.bpcalender.CalendarDialogFragment;
import so.plotline.insights.BackPressCallback;
import app.video.VideoTextureView;

/**
 * The app's merged task on a target (b), chosen by kind: 1 hides the OTP screen's loader once the
 * resend request is answered, 2 shows the order-status screen's retry error after a failed
 * request, 3 redraws the calendar dialog's page and date labels after a date is tapped, 5 turns
 * the Plotline back-press callback on again after it let a press through, 6 pauses a plotline video
 * when its activity goes to the background.
 */
public final class m_2 implements Runnable {
    public final Object b;
    public final int kind;

    public m_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((StatusFetchErrorCallback) b).presenter.showRetryError();
        } else if (kind == 3) {
            CalendarDialogFragment dialog = (CalendarDialogFragment) b;
            dialog.onPageSelected(dialog.currentPage);
        } else if (kind == 5) {
            ((BackPressCallback) b).setEnabled(true);
        } else if (kind == 6) {
            MediaPlayer player = ((VideoTextureView) b).mediaPlayer;
            if (player != null && player.isPlaying()) player.pause();
        } else {
            ((ProgressView) b).hideLoader();
        }
    }
}
