package functions;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** Hands an error that the stream does not handle to RxJava's global error handler. */
public final class Callbacks {
    public static final Consumer<Throwable> ON_ERROR = Functions.ERROR_CONSUMER;
}
