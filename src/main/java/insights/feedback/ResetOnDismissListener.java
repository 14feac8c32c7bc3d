/*
 * Sets InsightsManager's shared isMuted flag to false when the dialog it is attached to is
 * dismissed; FeedbackBottomSheet attaches it in its constructor.
 */
package insights.feedback;

import android.content.DialogInterface;

import so.plotline.insights.InsightsManager;

public final class ResetOnDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface v) {
        InsightsManager.getInstance().isMuted = false;
    }
}
