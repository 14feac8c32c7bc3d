/*
 * Shows a video in a floating dialog window that can be dragged while small and switched between
 * that small size and full screen with a short animation. fitVideoSize walks the element tree to
 * take the small size from a video element, and applyLayout then sizes the window and places it by
 * the campaign's alignment and margins; both read screen size fields that must be filled first.
 * toggleSize animates the window between the two sizes and flips expanded, which onTouch reads to
 * decide whether a drag moves the window. The back and volume-up keys go to the action listener
 * and to the progress view's maximize button.
 */
package app.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.actions.WidthUpdateListener;
import app.ui.actions.YUpdateListener;
import app.widget.shape.AnimationUpdateListener;
import model.ButtonAction;
import model.ButtonElement;
import model.CampaignData;
import model.TextElement;

public final class DraggableDialog extends Dialog implements View.OnTouchListener {
    public static final int DEFAULT_STATE = 0;

    // Video element configuration
    public TextElement video;
    public ButtonAction cfg;
    public GestureDetector gestureDetector;
    // Screen size
    public float scale;
    public int screenWidth;
    public int screenHeight;
    /**
     * Size in pixels of the small window, set by fitVideoSize and reused by applyLayout,
     * toggleSize and onTouch.
     */
    public float fullWidth;
    public float fullHeight;
    /**
     * True while the window fills the screen. It is a boxed Boolean that is unboxed in
     * applyLayout, toggleSize and onTouch, so it must be assigned before any of them runs.
     */
    public Boolean expanded;
    // Layout
    public View contentView;
    public FrameLayout container;
    public CampaignData config;
    public so.plotline.insights.CampaignLauncher.ActionListener listener;
    // Video drawing params
    public int videoOffsetX;
    // Margins and Spacing
    public int topMargin;
    public int bottomMargin;
    public int leftMargin;
    public int rightMargin;
    public int cornerRadius;
    public GradientDrawable background;
    public ImageView iconOff;
    public boolean muted;
    /**
     * Raw screen coordinates of the previous touch event, used to turn each move into a delta.
     */
    public int lastX;
    public int lastY;
    public int padLeft;
    public int padTop;
    public int padRight;
    public ImageView iconOn;
    public ImageView thumbnail;
    public VideoContainer progressView;

    /**
     * Checks whether the element or any of its children is a visible video element
     *
     * @param config The element tree to be checked
     * @return true if has visible video element, false otherwise
     */
    public static Boolean hasVideo(ButtonElement config) {
        // An element counts only if its type is VIDEO and its style is visible; otherwise the
        // children are searched depth first, and the first hit ends the search.
        if (config.type.equals("VIDEO") && config.style.visible) return true;
        for (ButtonElement child : config.children) {
            if (hasVideo(child)) return true;
        }
        return false;
    }

    public void fitVideoSize(ButtonElement element) {
        if (element == null) return;
        TextElement imageStyle = element.style;
        // size is in dp and is converted to pixels, while width and height serve only as an aspect
        // ratio.
        final int size = (int) DimenUtils.dpToPx(imageStyle.size), w = imageStyle.width, h = imageStyle.height;
        // A zero width or height would divide by zero, so such an element falls through to the
        // search of its children.
        if (element.type.equals("VIDEO") && h != 0 && w != 0) {
            fullWidth = size;
            // Integer arithmetic: a size of 200 px with width 16 and height 9 gives 200 * 9 / 16 =
            // 112 px.
            fullHeight = size * h / w;

            // Center video within visible area
            int videoHeight = screenWidth * h / w;
            // Half the screen height left over by a video scaled to the full screen width; on a
            // 1080 by 1920 screen with a 16:9 video that is (1920 - 607) / 2 = 656.
            videoOffsetX = (screenHeight - videoHeight) / 2;
            video = imageStyle;
            return;
        }

        // A matching element returns without visiting its own children, but sibling loops keep
        // going, so when several videos match, the last one reached sets the fields.
        for (ButtonElement child : element.children)
            fitVideoSize(child);
    }

    public void applyLayout() {
        // Reads fullWidth and fullHeight, so fitVideoSize must have run first.
        getWindow().setLayout((int) fullWidth, (int) fullHeight);

        // Set rounded background
        final float radius = DimenUtils.dpToPx(cornerRadius);
        background.setCornerRadius(radius);
        background.setColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(background);

        // Position the dialog window
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The x and y offsets below are measured from the screen centre: with a 1080 px screen and
        // a 400 px window, START gives leftMargin - 340, which puts the left edge leftMargin in
        // from the screen edge, and any other value gives 340 - rightMargin.
        params.gravity = Gravity.NO_GRAVITY;
        if (config.position.horizontalAlign.equals("START"))
            params.x = leftMargin + (int) (-(screenWidth - fullWidth) / 2);
        else
            params.x = (int) ((screenWidth - fullWidth) / 2) - rightMargin;

        // Any value other than BOTTOM is treated as top: (fullHeight - screenHeight) / 2 is
        // negative and moves the window up to the top edge, and topMargin then pushes it back
        // down.
        if (config.position.verticalAlign.equals("BOTTOM"))
            params.y = (int) ((screenHeight - fullHeight) / 2) - bottomMargin;
        else
            params.y = topMargin + (int) ((fullHeight - screenHeight) / 2);
        getWindow().setAttributes(params);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) fullWidth;
        layoutParams.height = (int) fullHeight;
        contentView.setLayoutParams(layoutParams);

        // Only the muted case is applied; when the video is not muted, the icons keep whatever
        // visibility they already have.
        final boolean muted = this.muted;
        if (iconOn != null && muted) iconOn.setVisibility(View.VISIBLE);
        if (iconOff != null && muted) iconOff.setVisibility(View.GONE);
        if (thumbnail != null) DimenUtils.setMargins(thumbnail, padLeft, padTop, 0, 0, padTop);
        if (progressView != null) progressView.setState(expanded);
    }

    public void toggleSize() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width = params.width,
                height = params.height,
                posX = params.x,
                posY = params.y;
        // Targets are chosen from the state before the toggle: leaving full screen returns to the
        // small size, 40 px in from the left and bottom edges, while entering it uses the whole
        // screen at centre offset 0.
        final int newWidth = expanded ? (int) fullWidth : screenWidth,
                newHeight = expanded ? (int) fullHeight : screenHeight,
                newX = expanded ? (int) (-(screenWidth - fullWidth) / 2) + 40 : 0,
                newY = expanded ? (int) ((screenHeight - fullHeight) / 2) - 40 : 0;

        // Each animator starts from the window's current attributes, so a toggle made mid-drag
        // continues from where the window is; the update listeners receive the interpolated
        // values.
        ValueAnimator animWidth = ObjectAnimator.ofInt(this, "dialogWidth", width, newWidth),
                animHeight = ObjectAnimator.ofInt(this, "dialogHeight", height, newHeight),
                animX = ObjectAnimator.ofInt(this, "dialogX", posX, newX),
                animY = ObjectAnimator.ofInt(this, "dialogY", posY, newY);

        animWidth.addUpdateListener(new WidthUpdateListener(this, 3));
        animHeight.addUpdateListener(new AnimationUpdateListener(this, 2));
        animX.addUpdateListener(new carbon.widget.WindowXUpdateListener(this, 1));
        animY.addUpdateListener(new YUpdateListener(this, 3));
        AnimatorSet set = new AnimatorSet();
        set.setDuration(50);
        set.playTogether(animWidth, animHeight, animX, animY);
        set.addListener(new AnimationEndListener(this));
        set.start();
        // The flag flips as soon as the animation starts rather than when it ends, so touches made
        // during the animation already see the new state.
        expanded = !expanded;
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, cancelling the dialog if it is cancelable, and only
        // then is the listener notified with the campaign id.
        super.onBackPressed();
        if (listener != null) {
            listener.handleAction(config.id, null, null, null, false, true, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches anywhere on the decor view go to onTouch, which drives the dragging.
        getWindow().getDecorView().setOnTouchListener(this);
        // Touches outside the dialog reach the windows behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up triggers the progress view's maximize button
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && progressView != null && progressView.maximizeButton != null) {
            progressView.maximizeButton.callOnClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The gesture detector sees every event first, so taps and other gestures are recognised
        // alongside the drag handling below.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (!expanded) {
                    // While collapsed, the touched view is scaled up slightly to show it has been
                    // picked up; ACTION_UP scales it back.
                    scale = 1.05f;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                }
                // Raw coordinates are used because the window itself moves under the finger, which
                // would shift view-relative coordinates.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                if (!expanded) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.width = (int) fullWidth;
                    params.height = (int) fullHeight;
                    getWindow().setAttributes(params);
                } else {
                    // Moves are ignored while expanded, so the stored position is simply cleared.
                    lastX = 0;
                    lastY = 0;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!expanded) {
                    // Example: with lastX at 500, a move to raw x 520 gives dx 20, which shifts
                    // the window 20 px right.
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;
                    // The window attributes are rewritten only when the finger has actually moved.
                    if (Math.abs(dx) > 0 || Math.abs(dy) > 0) {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.x += dx;
                        params.y += dy;
                        getWindow().setAttributes(params);
                    }
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!expanded) {
                    scale = 1.0f;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                }
                break;
            }
        }
        // Consuming every event keeps the whole gesture coming to this listener.
        return true;
    }

    /**
     * All other state lives in public fields, which this constructor leaves at their defaults.
     */
    public DraggableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
