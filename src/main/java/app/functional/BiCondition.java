package app.functional;

/** A test over two values. */
public interface BiCondition<A, B> {
    boolean test(A first, B second);
}
