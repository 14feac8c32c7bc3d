package app.insights;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import org.json.JSONArray;

import app.ui.actions.LoaderObserver;
import network2.PlotlineApi;

/** Saves the screen's bitmap as a PNG at outputPath and uploads it with the screen's elements. */
public final class ScreenshotUploadTask extends AsyncTask<Void, Void, Void> {
    public String orientation;
    public Activity activity;
    public LoaderObserver callback;
    public JSONArray elements;
    public String outputPath;
    public int screenWidth;
    public int screenHeight;
    public String screenName;
    public Bitmap bitmap;

    @Override
    public final Void doInBackground(Void... voids) {
        // Without a bitmap (the pixel copy failed) nothing is uploaded.
        if (bitmap == null) return null;
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            try (FileOutputStream out = new FileOutputStream(outputPath)) {
                png.writeTo(out);
            }
            PlotlineApi.uploadPage(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), screenName, screenHeight, screenWidth, elements, orientation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
