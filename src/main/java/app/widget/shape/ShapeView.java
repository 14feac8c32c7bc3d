package app.widget.shape;

import android.content.Context;
import android.view.View;

/** A view whose look follows an animated state; its animators redraw it frame by frame. */
public class ShapeView extends View {
    public ShapeView(Context context) {
        super(context);
    }

    /** Reapplies the background tint for the current state, as an animation step changes it. */
    public void updateAnimatedState() {
        if (getBackgroundTintList() != null) setBackgroundTintList(getBackgroundTintList());
    }
}
