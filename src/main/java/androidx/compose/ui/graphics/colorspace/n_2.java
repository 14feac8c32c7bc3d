package androidx.compose.ui.graphics.colorspace;

import io.reactivex.functions.Consumer;

/**
 * The app's merged consumer, chosen by kind: 4 takes the items of a stream that only signals its
 * completion (the search list's refill), so they need no work.
 */
public final class n_2 implements Consumer<Object> {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
    }
}
