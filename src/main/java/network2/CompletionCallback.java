package network2;

/** Told when a batch of events has been sent or given up on. */
public interface CompletionCallback {
    void onComplete();
}
