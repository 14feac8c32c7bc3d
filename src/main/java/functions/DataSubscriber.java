package functions;

/** The source whose items a ListLoader streams to its list. */
public interface DataSubscriber<T> {
}
