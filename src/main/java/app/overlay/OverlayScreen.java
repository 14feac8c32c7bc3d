package app.overlay;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A full-screen overlay: a tap fades its content out or back in (ViewClickAdapter kind 10), and
 * its back control closes it (ViewClickRouter kind 7).
 */
public class OverlayScreen extends Dialog {
    public final View contentView;

    public OverlayScreen(Context context, View contentView) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.contentView = contentView;
    }

    /** Animates the content to alpha: shown before it fades in, hidden once it has faded out. */
    public void fadeTo(float alpha) {
        contentView.setVisibility(View.VISIBLE);
        contentView.animate().alpha(alpha).setDuration(300).withEndAction(() -> {
            if (alpha == 0f) contentView.setVisibility(View.INVISIBLE);
        });
    }
}
