package rxutil;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** Hands an error that the stream does not handle to RxJava's global error handler. */
public final class RxFunctions {
    public static final Consumer<Throwable> DEFAULT_ERROR_CONSUMER = Functions.ERROR_CONSUMER;
}
