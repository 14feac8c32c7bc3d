package dm;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.video.DimenUtils;

/**
 * A coachmark: dims the screen except the anchor element and shows a box with the two texts
 * beside it (below an element in the upper half, else above). A tap on the box asks to close; a
 * tap elsewhere is a touch outside, when the options make it cancelable.
 */
public final class OverlayDialog extends FrameLayout {
    public interface Listener {
        void onShown();

        void onCloseRequested(OverlayDialog dialog);

        void onTouchOutside(OverlayDialog dialog);
    }

    public final OverlayOptions options;
    public final Listener listener;
    public final LinearLayout box;
    public boolean showing;
    public boolean dismissed;

    public OverlayDialog(Activity activity, ViewGroup root, ViewGroup content, OverlayOptions options, Listener listener) {
        super(activity);
        this.options = options;
        this.listener = listener;
        setWillNotDraw(false);
        box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) DimenUtils.dpToPx(16);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(options.backgroundColor != null ? options.backgroundColor : Color.WHITE);
        if (options.borderColor != null) background.setStroke((int) DimenUtils.dpToPx(1), options.borderColor);
        background.setCornerRadius(DimenUtils.dpToPx(8));
        box.setBackground(background);
        addText(options.primaryText, options.primaryTextColor, options.primaryTextSize, options.primaryAlpha, options.primaryTypeface);
        addText(options.secondaryText, options.secondaryTextColor, options.secondaryTextSize, options.secondaryAlpha, options.secondaryTypeface);
        box.setOnClickListener(v -> listener.onCloseRequested(this));
        int width = content != null && content.getWidth() > 0 ? content.getWidth() : DimenUtils.getScreenWidth(activity);
        int height = root.getHeight() > 0 ? root.getHeight() : DimenUtils.getScreenHeight(activity);
        int gap = (int) DimenUtils.dpToPx(8);
        LayoutParams params = new LayoutParams((int) (width * options.widthRatio), LayoutParams.WRAP_CONTENT);
        if (options.anchorRect.centerY() < height / 2) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.topMargin = options.anchorRect.bottom + gap;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.bottomMargin = height - options.anchorRect.top + gap;
        }
        addView(box, params);
    }

    private void addText(CharSequence text, Integer color, float size, float alpha, Typeface typeface) {
        if (text == null || text.length() == 0) return;
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color != null ? color : Color.BLACK);
        view.setTextSize(size);
        view.setAlpha(alpha);
        if (typeface != null) view.setTypeface(typeface);
        box.addView(view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showing = true;
        listener.onShown();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dim.addRect(new RectF(options.anchorRect), Path.Direction.CW);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(0x99000000);
        canvas.drawPath(dim, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && options.cancelable) listener.onTouchOutside(this);
        return true;
    }

    /** Takes the coachmark off the screen; cancelable tells whether the user may still dismiss it by a touch outside. */
    public void setCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        showing = false;
        dismissed = true;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
