package clicks;

import android.view.View;

/**
 * Runs the wrapped action on each click.
 */
public final class WrappedClickListener implements View.OnClickListener {
    public final Runnable action;

    public WrappedClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.run();
    }
}
