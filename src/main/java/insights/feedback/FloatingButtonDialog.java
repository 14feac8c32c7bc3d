/*
 * A small draggable floating dialog that holds a button layout. show() keeps one static instance
 * and dismisses any earlier one. It makes the window transparent, sized to its content and
 * non-touch-modal, places it at the left edge centred vertically, and wires the cancel text to
 * SubmitAndDismissListener. onTouch moves the window by adding raw pointer deltas to the window's
 * x and y, and treats a release within 10 px of the press as a click. The pointer positions and
 * the last window position are static fields, so every instance shares them.
 */
package insights.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.video.DimenUtils;

import so.plotline.insights.R;

public final class FloatingButtonDialog extends Dialog implements View.OnTouchListener {
    public FrameLayout container;
    public LinearLayout captureButton;
    /**
     * Raw pointer position of the last applied drag step. It is reset on each move, so each step
     * adds only the new distance.
     */
    public static float downRawX;
    public static float downRawY;
    public static int pipHeight;

    /**
     * Raw position of the press for the whole gesture. ACTION_UP compares against it to tell a
     * click from a drag.
     */
    public float touchStartX;
    public float touchStartY;

    public int screenHeight;
    public static float lastX;
    public static float lastY;

    /**
     * The dialog made by the latest show() call. show() dismisses and replaces it, so only one can
     * be open at a time.
     */
    public static FloatingButtonDialog instance = null;
    /**
     * The context passed to show() is cast to Activity here, so show() must receive an Activity or
     * it throws ClassCastException.
     */
    public static Activity activity;
    public static FloatingButtonDialog show(Context context) {
        // Close previous
        if (instance != null) {
            if (instance.isShowing()) instance.dismiss();
            instance = null;
        }
        FloatingButtonDialog dialog = new FloatingButtonDialog(context, R.style.plotline_pip_transparent);

        {
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(back);
            // FLAG_NOT_TOUCH_MODAL lets touches outside this small window pass to the activity
            // behind it.
            dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            );
        }
        {
            activity = (Activity) context;
            dialog.screenHeight = DimenUtils.getScreenHeight(activity);
            DimenUtils.prepareActivity(activity);
        }

        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        // Not cancelable, so the back key does not close it; the cancel text's listener dismisses
        // it instead.
        dialog.setCancelable(false);
        View view = inflater.inflate(R.layout.plotline_floating_button_layout, null);

        WindowManager.LayoutParams windowParams;
        {
            windowParams = dialog.getWindow().getAttributes();
            windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(windowParams);
        }

        {
            dialog.container = new FrameLayout(dialog.getContext());
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.container.setLayoutParams(containerParams);

            {
                windowParams = dialog.getWindow().getAttributes();
                // NO_GRAVITY makes params.x and params.y plain offsets from the top-left, which
                // setPosition and the drag code rely on.
                windowParams.gravity = Gravity.NO_GRAVITY;
                dialog.getWindow().setAttributes(windowParams);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            view.setOnTouchListener(dialog);
            dialog.container.addView(view);
        }

        // Measuring with UNSPECIFIED gives the content's natural height before any layout pass,
        // which the centring below needs.
        dialog.container.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        pipHeight = dialog.container.getMeasuredHeight();
        int pipWidth = dialog.container.getWidth();

        {
            dialog.setContentView(dialog.container);
            // Centres the window vertically using integer division. For example, screenHeight 2000
            // and pipHeight 300 give y = 1000 - 150 = 850.
            dialog.setPosition(0, (dialog.screenHeight / 2) - (pipHeight / 2));
        }

        dialog.captureButton = view.findViewById(R.id.plotlinefloatingbutton_capture_button);
        TextView cancel = view.findViewById(R.id.plotlinefloatingbutton_cancel_button);
        cancel.setPaintFlags(cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        cancel.setOnClickListener(new SubmitAndDismissListener(dialog));

        instance = dialog;
        return dialog;
    }

    public final void setPosition(int x, int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = x;
        params.y = y;
        getWindow().setAttributes(params);
    }

    public FloatingButtonDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Looks up views inside container, so container must be assigned before any lookup.
     */
    @Override
    public final <T extends View> T findViewById(int id) {
        return this.container.findViewById(id);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                //remember the raw input location
                downRawX = event.getRawX();
                downRawY = event.getRawY();

                touchStartX = downRawX;
                touchStartY = downRawY;

                return true;

            case MotionEvent.ACTION_UP:
                // a release close to the press point counts as a click
                float xDiff = event.getRawX() - touchStartX;
                float yDiff = event.getRawY() - touchStartY;
                // A press at (100,200) released at (105,208) moves 5 and 8 px, both under 10, so
                // it counts as a click. A release at (100,215) moves 15 px, so it ends a drag and
                // performs no click.
                if ((Math.abs(xDiff) < 10F) && (Math.abs(yDiff) < 10F)) {
                    return this.container.performClick();
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are cut to int before the delta is taken, and the new baseline
                // below is cut the same way, so dropped fractions do not build up. For example, a
                // baseline of 300 and a pointer at 312.7 move the window 12 px and set the
                // baseline to 312.
                float downDiffX = (int) event.getRawX() - downRawX;
                float downDiffY = (int) event.getRawY() - downRawY;
                int x = (int) downDiffX;
                int y = (int) downDiffY;

                if (Math.abs(x) > 0 || Math.abs(y) > 0) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.x += x;
                    params.y += y;
                    getWindow().setAttributes(params);

                    downRawX = (int) event.getRawX();
                    downRawY = (int) event.getRawY();

                    lastX = params.x;
                    lastY = params.y;
                }
                return true;
        }
        // Any other action, such as ACTION_CANCEL, goes to the dialog's normal onTouchEvent.
        return onTouchEvent(event);
    }

}
