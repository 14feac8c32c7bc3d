package androidx.compose.foundation;

import io.reactivex.functions.Consumer;

/** The app's merged consumer; kind 3 takes the items of a stream that is run only for its completion. */
public final class o1_2 implements Consumer<Object> {
    public final int kind;

    public o1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }

    /**
     * Called by kind 0 of androidx.room.a_2 just before it throws, as R8 left it; nothing says what
     * else it did with the target, so it does nothing.
     */
    public static void e(Object target) {
    }
}
