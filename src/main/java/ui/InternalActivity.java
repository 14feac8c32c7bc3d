package ui;

import android.app.Activity;

/**
 * Base of the SDK's own screens, which the activity tracker leaves out of screen tracking.
 */
public abstract class InternalActivity extends Activity {
}
