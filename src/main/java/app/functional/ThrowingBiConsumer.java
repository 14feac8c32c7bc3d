package app.functional;

/**
 * A two-argument callback that may throw.
 */
public interface ThrowingBiConsumer<T, U>
{
    /**
     * Checked exceptions pass straight to the caller, unlike java.util.function.BiConsumer.
     */
    void accept(T t, U u) throws Exception;
}
