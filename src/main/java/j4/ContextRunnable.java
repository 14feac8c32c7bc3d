package j4;

import android.content.Context;

import app.insights.FlowElementSearch;

/**
 * A step run later with its context; kind 7 (the only one used) is the element search's next pass.
 */
public final class ContextRunnable implements Runnable {
    public final Object target;
    public final Context context;
    public final int kind;

    public ContextRunnable(Object target, Context context, int kind) {
        this.target = target;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((FlowElementSearch) target).searchElements(context);
    }
}
