/*
 * Holds a platform CancellationSignal and an androidx CancellationSignal next to a LockHolder,
 * with static helpers that create and cancel platform signals.
 */
package app.callbacks2;

import android.os.CancellationSignal;

public final class CancellationHolder {
    public final LockHolder lock = new LockHolder();
    public CancellationSignal signal;
    public androidx.core.os.CancellationSignal signalListener;

    public static final class CancellationSignalCompat {
        public static CancellationSignal create() {
            CancellationSignal signal = new CancellationSignal();
            return signal;
        }

        /**
         * Calling cancel on a signal that is already cancelled does nothing, as the platform API
         * defines.
         */
        public static void cancel(CancellationSignal cancellationSignal) {
            cancellationSignal.cancel();
        }
    }
}
