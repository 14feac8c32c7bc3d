/*
 * When the element list arrives, builds a ScreenshotUploadTask from the stored activity, dialog
 * and bitmap. It fills in the screen size, current screen name and orientation, then starts the
 * task, with progress going to a LoaderObserver that wraps the dialog.
 */
package app.plotline;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import app.insights.ScreenshotUploadTask;
import app.ui.actions.LoaderObserver;
import app.video.DimenUtils;
import app.video.JsonArrayListener;

import insights.feedback.FloatingButtonDialog;

import org.json.JSONArray;

import so.plotline.insights.InsightsManager;

public final class ShareImageCallback implements JsonArrayListener {
    public final Activity activity;
    public final FloatingButtonDialog dialog;
    public final Bitmap bitmap;

    public ShareImageCallback(Activity activity, FloatingButtonDialog dialog, Bitmap bitmap) {
        this.activity = activity;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public final void onData(JSONArray list) {
        FloatingButtonDialog dialog = this.dialog;
        LoaderObserver presenter = new LoaderObserver(dialog, 15);
        ScreenshotUploadTask task = new ScreenshotUploadTask();
        task.orientation = "PORTRAIT";
        Activity activity = this.activity;
        task.activity = activity;
        task.callback = presenter;
        task.elements = list;
        // Uses a fixed file name in the app's internal files directory, so every run writes to the
        // same path.
        task.outputPath = activity.getFilesDir() + "/lumcsbtjdersaxql.png";
        task.screenWidth = DimenUtils.getScreenWidth(activity);
        task.screenHeight = DimenUtils.getScreenHeight(activity);
        task.screenName = InsightsManager.getInstance().currentScreen;
        // Orientation stays PORTRAIT unless the configuration reports landscape; any other
        // configuration value also counts as portrait.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            task.orientation = "LANDSCAPE";
        }
        task.bitmap = bitmap;
        task.execute();
    }
}
