package androidx.compose.ui.graphics.colorspace;

/**
 * The app's merged holder of a target (b) for a kind of callback: 4 holds the send-money screen
 * whose payment-mode dialog rows select its tabs.
 */
public final class q_2 {
    public final Object b;
    public final int kind;

    public q_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }
}
