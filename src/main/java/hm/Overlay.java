package hm;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.video.DimenUtils;
import app.video.PlotlineViewBuilder;
import model.CampaignData;
import so.plotline.insights.CampaignLauncher;

/**
 * A tooltip, spotlight or banner over the activity: the campaign's view beside its element (below
 * one in the upper half, else above), a BANNER's at the bottom of the screen; a SPOTLIGHT dims all
 * but the element. A tap outside the view closes the campaign.
 */
public final class Overlay extends FrameLayout implements CampaignLauncher.DialogHandle {
    public final Activity activity;
    public final CampaignData campaign;
    public final RectF anchorBounds;
    public final CampaignLauncher.ActionListener actionListener;

    public Overlay(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        campaign = builder.campaign;
        anchorBounds = builder.anchorBounds;
        actionListener = builder.actionListener;
        setWillNotDraw(!campaign.type.equals("SPOTLIGHT"));
        View content = PlotlineViewBuilder.createModalView(activity, campaign, actionListener);
        if (content == null) return;
        int height = DimenUtils.getScreenHeight(activity);
        int gap = (int) DimenUtils.dpToPx(8);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (campaign.type.equals("BANNER")) {
            params.gravity = Gravity.BOTTOM;
        } else if (builder.viewBounds.centerY() < height / 2f) {
            params.gravity = Gravity.TOP;
            params.topMargin = (int) builder.viewBounds.bottom + gap;
        } else {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = height - (int) builder.viewBounds.top + gap;
        }
        content.setClickable(true);
        addView(content, params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dim.addRect(anchorBounds, Path.Direction.CW);
        Paint paint = new Paint();
        paint.setColor(0x99000000);
        canvas.drawPath(dim, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) performAction(campaign.campaignId, false, true);
        return true;
    }

    @Override
    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean isShowing() {
        return getParent() != null;
    }

    @Override
    public void performAction(String action, boolean immediate, boolean dismiss) {
        if (actionListener != null) actionListener.handleAction(action, null, null, null, true, dismiss, null);
    }

    public static final class Builder {
        public final Activity activity;
        public CampaignData campaign;
        public RectF viewBounds;
        public RectF anchorBounds;
        public CampaignLauncher.ActionListener actionListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Overlay build() {
            return new Overlay(this);
        }
    }
}
