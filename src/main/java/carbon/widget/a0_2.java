package carbon.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Forgets the layout's running animator (s) once it ends or is cancelled. */
public final class a0_2 extends AnimatorListenerAdapter {
    public final LinearLayout view;

    public a0_2(LinearLayout view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
        view.s = null;
    }
}
