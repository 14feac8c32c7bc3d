package host;

import android.app.Activity;

/** A screen of the survey SDK: the activities whose lifecycle ActivityLifecycleCallback hands on. */
public class HostActivity extends Activity {
}
