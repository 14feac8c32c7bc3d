package common;

/** Runs a block of setup on a value, in the place where the value is made. */
public final class Scopes {

    public interface Block<T> {
        void run(T target);
    }

    /** Hands the value, even a null one, to the block. */
    public static <T> void apply(T target, Block<T> block) {
        block.run(target);
    }

    /** Hands the value, even a null one, to the block. */
    public static <T> void configure(T target, Block<T> block) {
        block.run(target);
    }
}
