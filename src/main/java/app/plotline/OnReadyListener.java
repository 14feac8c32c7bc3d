package app.plotline;

/**
 * Waits for the SDK's config: runs once it has been applied.
 */
public interface OnReadyListener {
    void onReady();
}
