/*
 * Resolves a Typeface for a text style description and returns it through a TypefaceCallback. It
 * checks a process-wide cache, then fonts bundled as assets or resources. After that it either
 * downloads the style's url into the app cache directory or, when there is no url, queries the
 * Google Play services downloadable fonts provider. The singleton owns the cache, which
 * loadTypeface reads under both the style name and the url. Bundled fonts are stored under the
 * name and downloads under the url. Downloads run in FontDownloadTask, whose onPostExecute
 * delivers the result, and provider answers come back through MainThreadFontCallback.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Pair;

import androidx.activity.e0_2;
import androidx.compose.animation.core.f_2;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.fontprovider.CallbackRelay;
import model.TextStyleReader;
import app.video.DimenUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import so.plotline.insights.R;

public final class FontLoader {
    public static FontLoader instance;
    /**
     * Keys are style names or download urls; a failed download stores null under its url.
     */
    public HashMap typefaceCache;

    /**
     * Returns family alone when all three options are null, else a provider query: ("Roboto", 700,
     * null, true) gives "name=Roboto&weight=700&besteffort=true".
     */
    public static String buildQuery(String family, Integer weight, Float isItalic, Boolean isBestEffort) {
        if (weight == null && isItalic == null && isBestEffort == null) {
            return family;
        }
        StringBuilder query = new StringBuilder("name=").append(family);
        if (weight != null) {
            query.append("&weight=").append(weight);
        }
        if (isItalic != null) {
            query.append("&italic=").append(isItalic);
        }
        if (isBestEffort != null) {
            query.append("&besteffort=").append(isBestEffort);
        }
        return query.toString();
    }

    /**
     * Creates the single instance and its empty cache on first use.
     */
    public static FontLoader getInstance() {
        if (instance == null) {
            instance = new FontLoader();
            instance.typefaceCache = new HashMap();
        }
        return instance;
    }

    /**
     * Invalid input, a cache hit and a bundled font answer the callback before this returns; the
     * download and provider paths answer later.
     */
    public static void loadTypeface(Context context, TextStyleReader info, TypefaceCallback callback) {
        Typeface typeface;
        if (context == null || info == null || !info.isValid()) {
            callback.onTypefaceLoaded(null);
            return;
        }

        String cacheKey = info.name;
        boolean hasKey = getInstance().typefaceCache.containsKey(cacheKey);
        String strUrl = info.url;
        boolean hasKeyU = getInstance().typefaceCache.containsKey(strUrl);
        // The name key is checked before the url key, so a font cached under the name wins.
        if (hasKey) {
            typeface = (Typeface) getInstance().typefaceCache.get(cacheKey);
        } else if (hasKeyU) {
            typeface = (Typeface) getInstance().typefaceCache.get(strUrl);
        } else {
            typeface = null;
        }
        // A null stored for a failed download still passes containsKey, but arrives here as null,
        // so the load is tried again.
        if (typeface != null) {
            callback.onTypefaceLoaded(typeface);
            return;
        }

        // Bundled fonts first: .ttf asset, .otf asset, then a font resource of the same name
        Typeface typeface1 = null;
        // With an empty name no bundled lookup is tried; each failed attempt is caught so the next
        // one runs.
        if (!cacheKey.equals("")) {
            try {
                typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + cacheKey + ".ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (typeface1 == null) {
                try {
                    typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/" + cacheKey + ".otf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (typeface1 == null) {
                try {
                    // getIdentifier returns 0 when no font resource has this name; getFont then
                    // throws, and the exception is caught.
                    typeface1 = ResourcesCompat.getFont(context, context.getResources().getIdentifier(cacheKey, "font", context.getPackageName()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (typeface1 != null) {
            getInstance().typefaceCache.put(cacheKey, typeface1);
            callback.onTypefaceLoaded(typeface1);
            return;
        }

        // A url selects the download path; without one, the name goes to the downloadable fonts
        // provider.
        if (!strUrl.equals("")) {
            try {
                FontDownloadTask task = new FontDownloadTask();
                task.maxCachedFiles = 15;
                task.context = context;
                task.url = strUrl;
                task.callback = callback;
                f_2.a(task);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onTypefaceLoaded(null);
            }
        } else {
            List<String> styles = info.styles;
            try {
                // BOLD maps to weight 700 and ITALIC to italic 1.0; an absent style leaves its
                // option null, so it is left out of the query.
                Integer dwStyle = styles.contains("BOLD") ? 700 : null;
                Float italicFont = styles.contains("ITALIC") ? 1.0F : null;
                Boolean bestEffort = true;
                Integer weight = dwStyle;
                // A positive explicit weight overrides the BOLD mapping; null or zero keeps it.
                int wvalue = info.weight != null ? info.weight : 0;
                if (wvalue > 0) {
                    weight = wvalue;
                }
                // Because bestEffort is always set, the name= form is used: name "Lato" with BOLD
                // and ITALIC gives "name=Lato&weight=700&italic=1.0&besteffort=true".
                String query = buildQuery(cacheKey, weight, italicFont, bestEffort);
                // new Handler() binds to the calling thread's Looper and throws on a thread
                // without one, which the catch turns into a null result.
                Handler handler = new Handler();
                FontRequest request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, R.array.com_google_android_gms_fonts_certs_plotline);
                MainThreadFontCallback mainThreadCallback = new MainThreadFontCallback(handler, callback);
                // Here callback is held only by MainThreadFontCallback, which CallbackRelay wraps
                // for the provider request.
                CallbackRelay fetcher = new CallbackRelay(mainThreadCallback);
                FontsContractCompat.requestFont(context.getApplicationContext(), request, fetcher, handler);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onTypefaceLoaded(null);
            }
        }
    }

    public interface TypefaceCallback {
        void onTypefaceLoaded(Typeface typeface);
    }

    /**
     * Tells its listener that loading ended (UiActionRunnable kind 10 runs it).
     */
    public static final class Callback {
        public Listener listener;
    }

    public interface Listener {
        void onLoaded();
    }

    /**
     * Downloads the font at url into cacheDir/fonts, reusing an earlier copy with the same name
     * and extension when one loads, and trims that directory; loadTypeface sets context, url,
     * callback and maxCachedFiles before handing it off.
     */
    public static final class FontDownloadTask extends AsyncTask {
        public Context context;
        public String url;
        public FontLoader.TypefaceCallback callback;
        public int maxCachedFiles;

        @Override
        public final Object doInBackground(Object[] args) {
            String strUrl = url;
            Typeface response;
            try {
                // Parsing the url first means a malformed address ends in the outer catch with a
                // null result.
                URL fontUrl = new URL(strUrl);
                Pair nameAndExtension = DimenUtils.splitFileName(strUrl);
                // Without a name and extension pair there is nothing to look up or create, so the
                // result is null.
                if (nameAndExtension == null) {
                    response = null;
                } else {
                    String fileName = (String) nameAndExtension.first;
                    String fileExt = (String) nameAndExtension.second;
                    File cacheDir = context.getCacheDir();
                    File fontDir = new File(cacheDir, "fonts");
                    if (!fontDir.exists()) {
                        if (!fontDir.mkdirs()) {
                            e0_2.Y();
                        }
                    }
                    File[] listFiles = fontDir.listFiles();
                    // A previously downloaded copy is reused when present
                    if (listFiles != null) {
                        e0_2.Y();
                        for (File file : listFiles) {
                            file.getName();
                            e0_2.Y();
                            // Matches names of the shape createTempFile produces below: prefix, a
                            // digit run with an optional minus sign, then suffix. With fileName
                            // "Lato" and fileExt ".ttf", "Lato8123.ttf" matches, while "Lato.ttf"
                            // and "LatoBold.ttf" do not.
                            if (file.isFile() && file.getName().startsWith(fileName) && file.getName().endsWith(fileExt)
                                    && file.getName().length() > fileName.length() + fileExt.length()
                                    && file.getName().substring(fileName.length(), file.getName().length() - fileExt.length()).matches("-?\\d+")) {
                                e0_2.Y();
                                try {
                                    return Typeface.createFromFile(file);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    e0_2.Y();
                    try {
                        // Keeps only the oldest maxCachedFiles entries in the font cache
                        if (listFiles != null && listFiles.length > maxCachedFiles) {
                            try {
                                // Oldest-first order puts the newest files at index maxCachedFiles
                                // and above: with 18 files and a limit of 15, the three newest are
                                // deleted. The listing was taken before this download, so the new
                                // file is not counted.
                                Arrays.sort(listFiles, new FileAgeComparator());
                                File[] extraFiles = Arrays.copyOfRange(listFiles, maxCachedFiles, listFiles.length);
                                for (File file : extraFiles) {
                                    e0_2.Y();
                                    if (!file.delete()) {
                                        file.getPath();
                                        e0_2.Y();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (fileName != null && fileExt != null && !fileName.isEmpty()) {
                            // createTempFile needs a prefix of at least three characters and
                            // throws otherwise, which leads to the null result in the catch.
                            File fontFile = File.createTempFile(fileName, fileExt, fontDir);
                            FileOutputStream fileOutputStream = new FileOutputStream(fontFile);
                            InputStream input = null;
                            try {
                                byte[] data = new byte[1024];
                                input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(fontUrl));
                                for (int count = 0; (count = input.read(data)) != -1; ) {
                                    fileOutputStream.write(data, 0, count);
                                }
                                fileOutputStream.flush();
                            } finally {
                                // The nested finally closes the input even when closing the output
                                // throws.
                                try {
                                    fileOutputStream.close();
                                } finally {
                                    if (input != null) {
                                        input.close();
                                    }
                                }
                            }
                            response = Typeface.createFromFile(fontFile);
                        } else {
                            response = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        response = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                response = null;
            }
            return response;
        }

        @Override
        public final void onPostExecute(Object result) {
            Typeface typeface = (Typeface) result;
            super.onPostExecute(typeface);
            // The result is cached under url even when it is null, then passed to callback.
            FontLoader.getInstance().typefaceCache.put(url, typeface);
            FontLoader.TypefaceCallback cb = callback;
            if (cb != null) {
                cb.onTypefaceLoaded(typeface);
            }
        }
    }
}
