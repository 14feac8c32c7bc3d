package app.reactive.functions;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** Hands an error that the stream does not handle to RxJava's global error handler. */
public final class StreamCallbacks {
    public static final Consumer<Throwable> ERROR_CONSUMER = Functions.ERROR_CONSUMER;
}
