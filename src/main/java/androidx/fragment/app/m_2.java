package androidx.fragment.app;

import app.callback.ProgressView;

/**
 * The app's merged task on a target (b), chosen by kind: 1 hides the OTP screen's loader once the
 * resend request is answered.
 */
public final class m_2 implements Runnable {
    public final Object b;
    public final int kind;

    public m_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ProgressView) b).hideLoader();
    }
}
