package app.video;

import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import model.ButtonElement;
import model.CampaignData;
import so.plotline.insights.CampaignLauncher;

/**
 * The floater campaign: a dialog at one side of the screen with an image (element's first child),
 * which runs its action when tapped, and a second image that tucks the first one away beyond the
 * screen's edge, or brings it back.
 */
public final class VisibilityToggle extends Dialog implements View.OnTouchListener {
    public enum State { FULLY_VISIBLE, PARTIALLY_VISIBLE }

    public State state;
    public boolean rightAligned;
    public ButtonElement element;
    public CampaignData campaign;
    public int screenWidth;
    public int startOffsetX;
    public int endOffsetX;
    public CampaignLauncher.ActionListener actionListener;
    public FrameLayout container;
    public View secondaryView;
    public GestureDetector gestureDetector;

    public VisibilityToggle(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Puts the second image on the inner side of the first, the one that faces the screen. */
    public final void positionViews() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) secondaryView.getLayoutParams();
        params.gravity = (rightAligned ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL;
        secondaryView.setLayoutParams(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /** Moves the window so that all of it shows, or only the second image at the screen's edge. */
    public final void applyState() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int hidden = state == State.PARTIALLY_VISIBLE ? container.getWidth() - secondaryView.getWidth() : 0;
        params.x = rightAligned ? endOffsetX + hidden : startOffsetX - hidden;
        getWindow().setAttributes(params);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector != null) gestureDetector.onTouchEvent(event);
        return true;
    }
}
