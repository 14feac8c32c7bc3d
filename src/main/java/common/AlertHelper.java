package common;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a message in a dialog with an OK button, unless the activity is closing.
 */
public final class AlertHelper {
    private AlertHelper() {
    }

    public static void show(Activity activity, String message) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
