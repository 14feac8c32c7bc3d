/*
 * Renders one story slide, chosen by fragment arguments, and starts the owning dialog's progress
 * once the media is ready. Image slides load the picture with Glide and fade it in on success.
 * Video slides build a video view and run a cache request that names this fragment as its host,
 * while prepareVideo takes a local file path, sizes the view and plays it. The presenter must be a
 * StoriesDialog and listener must be set before the view is created, and longPressed is shared
 * with the touch listener that drives pause and resume.
 */
package so.plotline.insights.FlowViews.Stories;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import plotline.stories.StoriesDialog;
import plotline.stories.StoryActionListener;
import plotline.stories.StoryFragmentHost;
import plotline.stories.VideoWatchedListener;

import java.io.File;

import app.fonts.UiStyles;
import app.fonts.StoryMediaLoader;

import oc.ImageLoadListener;

import model.StoriesConfig;

import so.plotline.insights.R;

import com.bumptech.glide.load.engine.GlideException;

import app.video.VideoTextureView;

public class StoryFragment extends Fragment implements StoryFragmentHost {

    /**
     * Created in onCreateView only for video slides and added to mediaContainer by prepareVideo.
     */
    public VideoTextureView videoView;
    public FrameLayout mediaContainer;
    public ImageView imageView;
    /**
     * Shows the placeholder image until the slide media is ready, for both slide types.
     */
    public ImageView loaderView;

    /**
     * Cast to StoriesDialog on every use, so it must be one.
     */
    public StoryActionListener presenter;
    /**
     * Passed to the VideoTextureView constructor, so it must be set before onCreateView runs for a
     * video slide.
     */
    public VideoWatchedListener listener;
    /**
     * Set by the touch listener on a long press and cleared on release, where it tells release
     * handling to restore the UI.
     */
    public Boolean longPressed = false;
    /**
     * Supplies placeholderUrl for the loader image.
     */
    public StoriesConfig loadingSpec = new StoriesConfig();

    /**
     * Takes the video's height, width and local path; with a non-empty path it hides the loader,
     * sizes the view, points it at the file and starts progress. The view is added and played
     * whichever way the path check goes, and any exception is printed and swallowed.
     */
    public final void prepareVideo(int h, int w, String path){
        try {
            if(path!=null && !path.isEmpty()){
                loaderView.setVisibility(View.GONE);
                videoView.setHeightVideo(h);
                videoView.setWidthVideo(w);
                videoView.setVideoURI(Uri.fromFile(new File(path)));
                ((StoriesDialog) presenter).startProgress();
            }
            mediaContainer.addView(videoView);
            videoView.play();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get story data from args
        String storyUrl = getArguments().getString("story_url");
        String slideType = getArguments().getString("slide_type");
        String backgroundColor = getArguments().getString("slide_background_color");

        View view;
        // Any type other than IMAGE, null included, gets the video layout, but only VIDEO is wired
        // up below.
        if(slideType!=null && slideType.equals("IMAGE")){
            view = inflater.inflate(R.layout.plotline_story_fragment_layout, container, false);
        } else {
            view = inflater.inflate(R.layout.plotline_story_video_fragment_layout, container, false);
        }

        // Set background color
        if(UiStyles.isHexColor(backgroundColor))
            view.setBackgroundColor(Color.parseColor(backgroundColor));

        if(slideType!=null && slideType.equals("IMAGE")){
            imageView = view.findViewById(R.id.story_image);
            loaderView = view.findViewById(R.id.story_loader);
            Glide
                    .with(this)
                    .load(loadingSpec.placeholderUrl)
                    .override(200,200)
                    .into(loaderView);
            // Starts transparent so the 300 ms fade in onResourceReady has something to animate.
            imageView.setAlpha(0f);
            Glide
                    .with(this)
                    .load(storyUrl)
                    .fitCenter()
                    .listener(new ImageLoadListener<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            // Progress starts only here, after the image is ready, and the loader
                            // is then hidden.
                            try{
                                ((StoriesDialog) presenter).startProgress();
                                loaderView.setVisibility(View.GONE);
                                imageView.animate().alpha(1f).setDuration(300).start();
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onLoadFailed(GlideException e) {
                        }
                    })
                    .into(imageView);
        } else if(slideType!=null && slideType.equals("VIDEO")){
            loaderView = view.findViewById(R.id.story_loader);
            mediaContainer = view.findViewById(R.id.media_container);
            Glide
                    .with(this)
                    .load(loadingSpec.placeholderUrl)
                    .override(200,200)
                    .into(loaderView);
            // Fills and centres the video view in its container; the view is attached only later,
            // by prepareVideo.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            videoView = new VideoTextureView(getContext(), false, false, this.listener);
            videoView.setLayoutParams(params);
            try{
                StoryMediaLoader.VideoCacheTask request = new StoryMediaLoader.VideoCacheTask();
                request.width = 0;
                request.height = 0;
                request.count = 15;
                request.context = getContext();
                request.url = storyUrl;
                // The fragment itself goes on the request as its StoryFragmentHost.
                request.storyFragmentHost = this;
                // Run the video request
                androidx.compose.animation.core.f_2.a(request);
            } catch (Exception e){
                e.printStackTrace();
            }
         }
         // Every slide type gets the touch listener, which reads the views set above according to
         // the same type.
         view.setOnTouchListener(new StoryTouchListener(this, slideType));
         return view;
    }
}
