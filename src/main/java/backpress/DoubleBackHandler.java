package backpress;

/** Keeps the time of the last back press, which a second press within the window compares with. */
public final class DoubleBackHandler {

    /** What the screen does on a back press. */
    public interface Callback {
    }

    public final Callback callback;
    public long lastBackPressTime;

    public DoubleBackHandler(Callback callback) {
        this.callback = callback;
    }
}
