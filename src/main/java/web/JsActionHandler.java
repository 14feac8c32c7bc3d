package web;

import android.os.Handler;
import android.os.Looper;

import so.plotline.insights.CampaignLauncher;

/** Runs the button actions a campaign's web page asks for, on the main thread, like a button's click. */
public final class JsActionHandler {
    public final CampaignLauncher.ActionListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public JsActionHandler(CampaignLauncher.ActionListener listener) {
        this.listener = listener;
    }

    public final void handleAction(String type, String value, String target, String data) {
        if (listener != null) main.post(() -> listener.handleAction(null, type, value, target, true, false, data));
    }
}
