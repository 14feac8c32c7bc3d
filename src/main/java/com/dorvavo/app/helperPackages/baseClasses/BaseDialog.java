/*
 * Cancelable dialog base with a fixed theme and no title bar; applyBottomLayout then turns its
 * window into a full-width sheet, as tall as its content, pinned to the bottom centre with a
 * rounded-top background.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dorvavo.app.R;

import lazy.LazyLock;
import resources.ContextResources;

/**
 * <h1>
 * BaseDialog.class
 * </h1>
 * <p>
 * This is an extension of {@link Dialog} with common layout setup
 *
 */
public class BaseDialog extends Dialog {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public BaseDialog(Context context) {
        super(context, R.style.MyDialog);
        // requestWindowFeature has to run before any content is set, so it is called in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
    }

    /**
     * Helper method to place dialog in bottom sheets like view
     */
    public final void applyBottomLayout() {
        Window window = getWindow();
        synchronized (LazyLock.class)
        {
            // When getWindow is null, nothing changes; the edited attributes take effect only
            // through setAttributes at the end.
            if (null != window) {
                WindowManager.LayoutParams wlp = window.getAttributes();

                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setBackgroundDrawable(ContextResources.DrawableResolver.getDrawable(getContext(), R.drawable.bg_grey_top_corners));

                window.setAttributes(wlp);
            }
        }
    }

}
