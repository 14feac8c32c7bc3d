package lazy;

/**
 * The monitor that lazily made views are built under.
 */
public final class LazyLock {
    private LazyLock() {
    }
}
