/*
 * Prepares story and campaign media before display by chaining asynchronous steps through
 * OnDoneCallback. Each step handles the head of a list and hands the rest on, and the final
 * callback runs once a list is used up. The AsyncTask classes download media on a background
 * thread, and their onPostExecute writes results back to the model or fragment on the main thread.
 * Video handling compares a file's pixel size with the larger screen dimension to decide whether
 * it fits.
 */
package app.fonts;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Pair;

import androidx.activity.e0_2;

import app.plotline.WidgetActionTask;
import app.video.DimenUtils;
import app.video.PlotlineViewBuilder;
import com.dorvavo.app.helperPackages.location.handlers.DeferredActionRunner;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import insights.feedback.FeedbackBottomSheet;
import model.ButtonElement;
import model.CampaignData;
import model.Question;
import model.TextElement;
import model.TextStyleReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import plotline.stories.StoriesDialog;
import plotline.stories.StoryFragmentHost;
import so.plotline.insights.FlowViews.Stories.StoryFragment;

public final class StoryMediaLoader {

    /**
     * The image URLs start the chain, and the other collected lists, the campaign and the task are
     * handed to ProviderFallbackStep. Only the first image URL is passed to cacheFirstUrl here.
     */
    public static void prepareStories(Context context, final CampaignData campaignData, WidgetActionTask task) {
        // Image URLs, styles, video nodes and texts are each gathered from the campaign's root
        // element tree.
        List<String> imageUrls = PlotlineViewBuilder.collectImageUrls(campaignData.root);
        ArrayList<TextStyleReader> fonts = PlotlineViewBuilder.collectStyles(campaignData.root);
        ArrayList<ButtonElement> videos = PlotlineViewBuilder.collectVideoNodes(campaignData.root);
        ArrayList<String> texts = PlotlineViewBuilder.collectTexts(campaignData.root);

        cacheFirstUrl(context, imageUrls, new ProviderFallbackStep(context, fonts, videos, campaignData.campaignId, campaignData, texts, task));
    }

    public interface OnDoneCallback { void onComplete(); }

    /**
     * Any existing file is deleted before the GET request. The destination file is opened before
     * the response stream, so an error from getInputStream leaves behind an empty file, which
     * VideoCacheTask removes. The nested finally blocks close the stream, then the file, then
     * disconnect, even when copying throws.
     */
    public static void downloadFile(String urlString, String filePath) throws Exception {
        File dest = new File(filePath);
        if (dest.exists()) dest.delete();
        URL url = new URL(urlString);
        // Wrapping the connection with FirebasePerfUrlConnection lets Firebase Performance record
        // the request.
        HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        conn.setRequestMethod("GET");
        conn.connect();
        try {
            FileOutputStream fos = new FileOutputStream(dest);
            try {
                InputStream inputStream = conn.getInputStream();
                try {
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) fos.write(buffer, 0, read);
                } finally {
                    inputStream.close();
                }
            } finally {
                fos.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * A null callback makes this a no-op, and a null or empty font list completes at once.
     * Otherwise only the first font is loaded here, and the full list goes to RequestRetryCallback
     * along with it.
     */
    public static void loadFirstPreview(Context context, final List<TextStyleReader> fonts,
                                        final OnDoneCallback callback) {
        if (callback == null) return;
        if (fonts == null || fonts.size() == 0) { callback.onComplete(); return; }
        TextStyleReader fontJson = fonts.get(0);
        FontLoader.loadTypeface(context, fontJson, new RequestRetryCallback(fonts, fontJson, context, callback));
    }

    /**
     * A null callback makes this a no-op, and a null or empty list completes at once. The first
     * URL is handed to DimenUtils.cacheImage, and the rest follow it one at a time.
     */
    public static void cacheFirstUrl(final Context context, final List<String> imageUrls,
                                     final OnDoneCallback callback) {
        if (callback == null) return;
        if (imageUrls == null || imageUrls.size() == 0) { callback.onComplete(); return; }
        String imageUrl = imageUrls.get(0);
        // Caching is asynchronous; nothing more happens until the download callback fires.
        DimenUtils.cacheImage(imageUrl, context, new DimenUtils.DownloadCallback() {
            @Override public void onDone() {
                // The chain's next step (DispatchRunnable kind 11) drops this url and caches the rest.
                CacheTask task = new CacheTask();
                task.context = context;
                task.list = imageUrls;
                task.url = imageUrl;
                task.callback = callback;
                new app.window.DispatchRunnable(task, 11).run();
            }
        });
    }

    /**
     * Collects each story's image and the icon URL of every option that has a non-null icon, then
     * the title and description styles that have a font. Image caching starts first, and a_2 gets
     * the activity, the fonts and the runner for the next step.
     */
    public static void cacheStoryAssets(Activity activity, List<Question> stories, final DeferredActionRunner runner) {
        // reading the field makes sure FeedbackBottomSheet is initialised first
        int sheetMarker = FeedbackBottomSheet.DEFAULT_VALUE;
        List<String> imageUrls = new ArrayList<>();
        for (Question story : stories) {
            try {
                String imageUrl = story.imageUrl;
                JSONArray options = story.options;
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    imageUrls.add(story.imageUrl);
                }
                for (int j = 0; j < options.length(); j++) {
                    JSONObject option = options.getJSONObject(j);
                    if (option.has("icon") && !option.isNull("icon")) {
                        String iconUrl = option.getJSONObject("icon").getString("url");
                        imageUrls.add(iconUrl);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed option stops the whole scan, so only URLs gathered before it are
                // cached.
                break;
            }
        }
        List<TextStyleReader> fonts = new ArrayList<>();
        for (TextElement textElement : Arrays.asList(UiStyles.titleStyle, UiStyles.descriptionStyle,
                UiStyles.descriptionStyle, UiStyles.descriptionStyle)) {
            if (textElement != null) {
                TextStyleReader textReader = new TextStyleReader(textElement);
                if (textReader.hasFont()) fonts.add(textReader);
            }
        }
        cacheFirstUrl(activity, imageUrls, new com.cashfree.pg.ui.hidden.checkout.a_2(activity, fonts, runner));
    }

    /**
     * Only the first video is checked here, and an empty list completes at once. The task starts
     * with a 0 by 0 size and the flag set to TRUE, and doInBackground overwrites these when it can
     * read the file.
     */
    public static void processVideo(final Context context, final List<ButtonElement> videos, final OnDoneCallback callback) {
        if (videos.size() == 0) { callback.onComplete(); return; }
        ButtonElement mediaItem = videos.get(0);
        VideoSizeCheckTask task = new VideoSizeCheckTask();
        task.width = 0;
        task.height = 0;
        task.valid = Boolean.TRUE;
        task.context = context;
        task.mediaItem = mediaItem;
        task.callback = callback;
        // starts the size check
        androidx.compose.animation.core.f_2.a(task);
    }

    /** One cached URL of an image chain: the rest of its list is cached next, then callback runs. */
    public static final class CacheTask {
        public Context context;
        public List<String> list;
        public String url;
        public OnDoneCallback callback;
    }

    /**
     * Re-downloads a campaign file to its cache path and clears pendingDownload only when the
     * download succeeds. The callback runs in any case.
     */
    public static final class ImageDownloadTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String url;
        public CampaignData story;
        public OnDoneCallback callback;

        @Override public final Void doInBackground(Void... voids) {
            try {
                String fileString = DimenUtils.getCachedFilePath(context, url);
                if (fileString != null) {
                    File videoFile = new File(fileString);
                    if (videoFile.exists()) videoFile.delete();
                    downloadFile(url, fileString);
                    story.pendingDownload = Boolean.FALSE;
                }
            } catch (Exception e) {
                // a failed download still lets onPostExecute run the callback
            }
            return null;
        }

        @Override public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            callback.onComplete();
        }
    }

    /**
     * Downloads the video and reads its pixel size. valid becomes FALSE only when both sides fit
     * within the larger screen side. On a 1080 by 2340 screen the limit is 2340, so a 1920 by 1080
     * video gives FALSE, while 3840 by 2160, or a file that cannot be read, keeps TRUE.
     */
    public static final class VideoSizeCheckTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public ButtonElement mediaItem;
        public Boolean valid;
        public int width, height;
        public OnDoneCallback callback;

        @Override public final Void doInBackground(Void... voids) {
            try {
                String url = mediaItem.url;
                String fileString = DimenUtils.getCachedFilePath(context, url);
                Pair<Integer, Integer> dimensions = DimenUtils.getScreenSize();

                if (fileString != null) {
                    downloadFile(url, fileString);
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(fileString);
                        width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    } finally {
                        retriever.release();
                    }
                    int limit = Math.max(dimensions.first, dimensions.second);
                    if (width <= limit && height <= limit) valid = Boolean.FALSE;
                }
            } catch (Exception e) {
                // the flag keeps its initial value when the video can't be checked
            }
            return null;
        }

        @Override public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The measured size and the flag are copied to the element's style on the main thread
            // before the chain continues.
            mediaItem.style.videoWidth = width;
            mediaItem.style.videoHeight = height;
            mediaItem.style.oversized = valid;
            callback.onComplete();
        }
    }


    /**
     * Caches one story video under the storyVideos directory, then plays it or skips to the next
     * story once the background work ends.
     */
    public static final class VideoCacheTask extends AsyncTask<Void, Void, Void> {

        public Context context;
        public String url;
        public StoryFragmentHost storyFragmentHost;
        public int width, height;
        public int count;

        @Override public final Void doInBackground(Void... voids) {
            try {
                // The video is downloaded only if it is not already cached, and older files are
                // pruned first.
                String fileString = DimenUtils.getStoryVideoPath(context, url);
                final File videoFile = new File(fileString);
                if (fileString != null && !videoFile.exists()) {
                    deleteOldVideos();
                    try {
                        downloadFile(url, fileString);
                    } catch (Exception e) {
                        // A partial file is removed so a later run does not treat it as cached;
                        // rethrowing sends control to the outer catch.
                        videoFile.delete();
                        throw e;
                    }
                }
            } catch (Exception e) {
                // download failures are handled in onPostExecute
            }
            return null;
        }

        // keeps only the "count" oldest cached story videos
        public final void deleteOldVideos() {
            File parentDir = context.getFilesDir();
            File internalDirectory = new File(parentDir, "storyVideos");
            File[] files = null;
            try {
                files = internalDirectory.listFiles();
                String.valueOf(files.length);
                e0_2.Y();
                // With count 3 and five files, the list is sorted oldest-first and indexes 3 and
                // 4, the two newest, are deleted. A missing directory makes listFiles return null,
                // and the exception is swallowed.
                if (files.length <= count) {
                    return;
                }
                Arrays.sort(files, new FileModifiedComparator());
                for (File f : Arrays.asList(Arrays.copyOfRange(files, count, files.length))) {
                    if (!f.delete()) {
                        f.getPath();
                        e0_2.Y();
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                e0_2.Y();
            }
        }

        @Override public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // The size is read again from the file on disk, so a failed or corrupt download
                // shows up here as an exception.
                String fileString = DimenUtils.getStoryVideoPath(context, url);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(fileString);
                    width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } finally {
                    retriever.release();
                }
                Pair<Integer, Integer> dimensions = DimenUtils.getScreenSize();
                int limit = Math.max(dimensions.first, dimensions.second);
                // Videos within the larger screen side are prepared; note that the call receives
                // height before width. Anything larger, and any failure in this block, advances
                // the dialog to the next story.
                if (width <= limit && height <= limit) {
                    ((StoryFragment) storyFragmentHost).prepareVideo(height, width, fileString);
                } else {
                    Throwable error = new Exception("Video Corrupted");
                    ((StoriesDialog) ((StoryFragment) storyFragmentHost).presenter).nextStory();
                    error.getMessage();
                    e0_2.Y();
                }
            } catch (Exception e) {
                ((StoriesDialog) ((StoryFragment) storyFragmentHost).presenter).nextStory();
                e.getMessage();
                e0_2.Y();
            }
        }
    }
}
