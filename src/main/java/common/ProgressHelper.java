package common;

import android.app.ProgressDialog;

/**
 * Holds the one progress dialog the e-sign screens show while a request runs.
 */
public final class ProgressHelper {
    private static final ProgressHelper INSTANCE = new ProgressHelper();

    public ProgressDialog dialog;

    private ProgressHelper() {
    }

    public static ProgressHelper getInstance() {
        return INSTANCE;
    }
}
