package app.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Sizes of the plotline SDK: dp and px on the device's density, the screen's size, a view's place on screen. */
public final class DimenUtils {
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toPx(float dp) {
        return dpToPx(dp);
    }

    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toDp(float px) {
        return pxToDp(px);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayHeight() {
        return getScreenHeight();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    /** The screen's width and height in px. */
    public static Pair<Integer, Integer> getScreenSize() {
        return new Pair<>(Resources.getSystem().getDisplayMetrics().widthPixels, getScreenHeight());
    }

    public static int left(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy[0];
    }

    public static int top(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy[1];
    }

    /** The view's bounds on screen, in px. */
    public static RectF getViewRect(View view) {
        int left = left(view), top = top(view);
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /** True when at least threshold (a fraction) of rect lies on the activity's window; 0 asks for any overlap. */
    public static boolean isRectVisible(android.app.Activity activity, RectF rect, float threshold) {
        View root = activity.getWindow().getDecorView();
        RectF seen = new RectF(0, 0, root.getWidth(), root.getHeight());
        float area = rect.width() * rect.height();
        if (area <= 0 || !seen.intersect(rect)) return false;
        return seen.width() * seen.height() / area >= threshold;
    }

    /**
     * Whether bounds keep the margins of filter, each entry {"side": TOP, BOTTOM, LEFT or RIGHT,
     * "value": dp}: the element lies at least value dp from that edge of the activity's window.
     */
    public static boolean passesMarginFilter(android.app.Activity activity, geometry.ElementBounds bounds, org.json.JSONArray filter) {
        View root = activity.getWindow().getDecorView();
        RectF rect = bounds.byId;
        for (int i = 0; i < filter.length(); i++) {
            org.json.JSONObject margin = filter.optJSONObject(i);
            if (margin == null) continue;
            float min = dpToPx((float) margin.optDouble("value", 0));
            switch (margin.optString("side")) {
                case "TOP": if (rect.top < min) return false; break;
                case "BOTTOM": if (root.getHeight() - rect.bottom < min) return false; break;
                case "LEFT": if (rect.left < min) return false; break;
                case "RIGHT": if (root.getWidth() - rect.right < min) return false; break;
            }
        }
        return true;
    }

    /**
     * The last path segment of url split before its last dot: ("font", ".ttf") for
     * ".../font.ttf?v=1"; null when the segment has no name or no extension.
     */
    public static Pair<String, String> splitFileName(String url) {
        String path = url.split("[?#]", 2)[0];
        String file = path.substring(path.lastIndexOf('/') + 1);
        int dot = file.lastIndexOf('.');
        if (dot <= 0 || dot == file.length() - 1) return null;
        return new Pair<>(file.substring(0, dot), file.substring(dot));
    }

    /** Shows the image at url in iv. */
    public static void loadImage(Context context, ImageView iv, String url) {
        Glide.with(context).load(url).into(iv);
    }

    /** An image size given in dp, in px; 0 when it is missing or not a number. */
    public static float parseSize(String size) {
        try {
            return dpToPx(Float.parseFloat(size));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * An icon loaded from url, size px square, placed by gravity in a FrameLayout with the margins
     * (top, right, bottom, left) in px; null without a url.
     */
    public static ImageView createIcon(Context context, String url, int size, int gravity, int top, int right, int bottom, int left) {
        if (url == null || url.isEmpty()) return null;
        ImageView icon = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, gravity);
        params.setMargins(left, top, right, bottom);
        icon.setLayoutParams(params);
        loadImage(context, icon, url);
        return icon;
    }

    /** Sizes a square icon and sets its margins, in the order createIcon takes them. */
    public static void setMargins(View view, int size, int top, int right, int bottom, int left) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    /** The height a full-width video takes before its size is known: 16:9 of the screen width. */
    public static int getDefaultHeight() {
        return Resources.getSystem().getDisplayMetrics().widthPixels * 9 / 16;
    }

    /**
     * Where the SDK keeps a downloaded media file: the plotline folder of the app's cache, under the
     * url's file name; null for a url without one.
     */
    public static String getCachedFilePath(Context context, String url) {
        return mediaFile(new File(context.getCacheDir(), "plotline"), url);
    }

    /** Where a story video is kept: the storyVideos folder of the app's files, which the loader prunes. */
    public static String getStoryVideoPath(Context context, String url) {
        return mediaFile(new File(context.getFilesDir(), "storyVideos"), url);
    }

    private static String mediaFile(File dir, String url) {
        Pair<String, String> name = url == null ? null : splitFileName(url);
        if (name == null) return null;
        dir.mkdirs();
        return new File(dir, name.first + name.second).getPath();
    }

    /** The downloaded copy of url when there is one, else url itself. */
    public static String resolveMediaPath(Context context, String url) {
        String path = getCachedFilePath(context, url);
        return path != null && new File(path).exists() ? path : url;
    }

    /** Hides the soft keyboard, so that the floating capture button and the snapshot see the screen. */
    public static void prepareActivity(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The activity is alive, and view (when given) shows on screen; its visible part is written
     * into visible when that is given.
     */
    public static boolean isScreenReady(Activity activity, View view, Rect visible) {
        if (activity == null || activity.isFinishing()) return false;
        return view == null || view.getGlobalVisibleRect(visible != null ? visible : new Rect());
    }

    /** Told when a download ends, also after a failure. */
    public interface DownloadCallback {
        void onDone();
    }

    /**
     * Fetches the image at url into Glide's disk cache, then tells callback (when given); both on
     * the main thread, whichever thread asks.
     */
    public static void cacheImage(String url, Context context, DownloadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> Glide.with(context).downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                if (callback != null) callback.onDone();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) callback.onDone();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        }));
    }

    /** The user attribute names of text's {{ user.NAME }} placeholders, in order; none for null. */
    public static ArrayList<String> extractPlaceholders(String text) {
        ArrayList<String> names = new ArrayList<>();
        if (text == null) return names;
        Matcher matcher = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|.*?)?\\}\\}").matcher(text);
        while (matcher.find()) names.add(matcher.group(1).trim());
        return names;
    }
}
