package rxfunctions;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/** Error consumers for streams whose errors go to RxJava's global error handler. */
public final class RxFunctions {
    public static final ErrorConsumer ERROR_CONSUMER = new ErrorConsumer();
    public static final ErrorHandler ERROR_HANDLER = new ErrorHandler();

    public static class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable error) {
            RxJavaPlugins.onError(error);
        }
    }

    public static final class ErrorHandler extends ErrorConsumer {
    }
}
