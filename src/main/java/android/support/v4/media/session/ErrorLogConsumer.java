package android.support.v4.media.session;

import io.reactivex.functions.Consumer;

/** The app's merged error consumer: a failed background step is logged and goes no further. */
public final class ErrorLogConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        android.support.v4.media.b.f(throwable);
    }
}
