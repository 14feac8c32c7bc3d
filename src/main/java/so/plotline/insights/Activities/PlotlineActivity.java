/*
 * Reads a token query parameter from the launching URI; with one, it enables the insights manager,
 * stores the token as its user id, starts the app's own launch activity and finishes.
 */
package so.plotline.insights.Activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import so.plotline.insights.InsightsManager;
import so.plotline.insights.R;

public class PlotlineActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plotline);

        Uri data = getIntent().getData();
        // A missing URI and a URI without a token both give null, which only finishes.
        String token = data != null ? data.getQueryParameter("token") : null;
        if(token==null) finish();
        else{
            InsightsManager.getInstance().enabled = true;
            InsightsManager.getInstance().userId = token;
            startActivity(getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName()));
            finish();
        }
    }
}
