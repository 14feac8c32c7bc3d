/*
 * Turns touches on a story slide into navigation and pause control on the owning StoriesDialog. A
 * GestureDetector sees every event first: flings move between stories, dismiss, or run the button
 * action; taps go forward or back; and a long press hides the story chrome, pauses progress and
 * video, and sets the fragment's longPressed flag. onTouch then checks each up or cancel event
 * against that flag and, if it is set, restores the chrome, resumes progress and playback, and
 * clears the flag.
 */
package so.plotline.insights.FlowViews.Stories;

import android.animation.Animator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import plotline.stories.ProgressRunnable;
import plotline.stories.StoriesDialog;

public final class StoryTouchListener implements View.OnTouchListener {

    /**
     * Fed every event from onTouch; its listener is the inner class, which reads fragment and
     * slideType from this instance.
     */
    public final GestureDetector gestureDetector;
    public final StoryFragment fragment;
    public final String slideType;

    public StoryTouchListener(StoryFragment fragment, String slideType) {
        this.fragment = fragment;
        this.slideType = slideType;
        this.gestureDetector = new GestureDetector(fragment.getContext(), new StoryGestureListener());
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        gestureDetector.onTouchEvent(event);

        // Cancel counts as release, so a held press that the system interrupts still restores the
        // UI.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if(fragment.longPressed){
                // Bring the story UI back and resume the progress after a long press
                StoriesDialog pres = (StoriesDialog) fragment.presenter;
                StoriesDialog.fadeIn(pres.thumbnail);
                StoriesDialog.fadeIn(pres.closeButton);
                StoriesDialog.fadeIn(pres.titleView);
                StoriesDialog.fadeIn(pres.progressContainer);
                StoriesDialog.fadeIn(pres.currentStoryView);
                Animator animator = pres.progressAnimator;
                // Only a paused animator is resumed; one that ended or never started is left
                // alone.
                if (animator != null && animator.isPaused()) {
                    pres.progressAnimator.resume();
                }
                // A fresh runnable replaces the one that onLongPress cleared and is posted to the
                // dialog's handler.
                ProgressRunnable runnable = pres.progressRunnable = new ProgressRunnable(pres);
                pres.handler.post(runnable);
                if(slideType!=null && slideType.equals("VIDEO")){
                    fragment.videoView.play();
                }
                fragment.longPressed = false;
            }
        }

        // Returning true keeps the view receiving the rest of the gesture, whatever the detector
        // reported.
        return true;
    }

    public final class StoryGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Differences run from the start event to the end event, so a positive diffX is a
            // rightward swipe and a positive diffY a downward one.
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // The fling must be mostly horizontal and pass 100 in both distance and speed, e.g.
            // diffX -150, diffY 40 and velocityX -900 is a left swipe to the next story.
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                if (diffX > 0) {
                    StoriesDialog pres = (StoriesDialog) fragment.presenter;
                    // A right swipe goes back a story, or dismisses from the first one.
                    if (pres.storyIndex > 0) {
                        pres.storyIndex-- ;
                        pres.showStory();
                    } else {
                        pres.dismiss();
                    }
                } else {
                    StoriesDialog pres = (StoriesDialog) fragment.presenter;
                    // A left swipe goes forward, or dismisses after the last story.
                    if (pres.storyIndex < pres.stories.size()-1) {
                        pres.storyIndex++;
                        pres.showStory();
                    } else {
                        pres.dismiss();
                    }
                }
                return true;
            }
            // Reached only when the horizontal test fails; down dismisses and up runs the button
            // action.
            if (Math.abs(diffY) > 100f && Math.abs(velocityY) > 100){
                if (diffY > 0) {
                    ((StoriesDialog) fragment.presenter).dismiss();
                } else {
                    ((StoriesDialog) fragment.presenter).performButtonAction();
                }
                return true;
            }

            return false;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            // For any type other than IMAGE or VIDEO the width stays 0, so any tap right of x 0
            // goes forward.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                float minWidth = 0.0F;
                if(slideType!=null && slideType.equals("IMAGE")){
                    minWidth = (float) fragment.imageView.getWidth();
                } else if(slideType!=null && slideType.equals("VIDEO")){
                    minWidth = (float) fragment.mediaContainer.getWidth();
                }
                // For example, x 700 on a 1080-wide image is past 540 and calls nextStory.
                if (motionEvent.getX()
                        > minWidth / 2.0F) {
                    ((StoriesDialog) fragment.presenter).nextStory();
                } else {
                    StoriesDialog pres = (StoriesDialog) fragment.presenter;
                    int slide = pres.viewPager.getCurrentItem();
                    // Stepping back within a story moves the pager without animation, then
                    // re-tracks the slide and rebuilds its progress bars and overlay.
                    if (slide > 0) {
                        // Has previous slides in story - go to them
                        pres.viewPager.setCurrentItem(slide - 1, false);
                        pres.trackStoryShown();
                        pres.setupProgressBars();
                        pres.showSlideOverlay();
                    } else {
                        // Go to previous story
                        if (pres.storyIndex > 0) {
                            pres.storyIndex-- ;
                            pres.showStory();
                        } else {
                            pres.dismiss();
                        }
                    }
                }
            }
            return super.onSingleTapUp(motionEvent);
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // Marks the press so that the next up or cancel in onTouch undoes the pausing below.
            fragment.longPressed = true;
            // The null check comes before isPlaying, so a missing player is never touched.
            if(slideType!=null && slideType.equals("VIDEO") && fragment.videoView.mediaPlayer!=null && fragment.videoView.mediaPlayer.isPlaying()){
                fragment.videoView.mediaPlayer.pause();
            }
            // Hide the story UI and pause the progress while held
            StoriesDialog pres = (StoriesDialog) fragment.presenter;
            StoriesDialog.fadeOut(pres.thumbnail);
            StoriesDialog.fadeOut(pres.closeButton);
            StoriesDialog.fadeOut(pres.titleView);
            StoriesDialog.fadeOut(pres.progressContainer);
            StoriesDialog.fadeOut(pres.currentStoryView);
            Animator animator = pres.progressAnimator;
            if (animator != null && animator.isRunning()) {
                pres.progressAnimator.pause();
            }
            // The pending runnable is removed and cleared so no progress tick fires while held;
            // release posts a new one.
            ProgressRunnable runnable = pres.progressRunnable;
            if (runnable != null) {
                pres.handler.removeCallbacks(runnable);
                pres.progressRunnable = null;
            }
        }
    }
}
