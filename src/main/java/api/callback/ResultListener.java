package api.callback;

/** What a screen's retry button runs again. */
public interface ResultListener {
    void retry();
}
