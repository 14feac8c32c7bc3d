package async;

/**
 * Runnable implementation.
 */
public abstract class RunnableTask implements Runnable {
    /**
     * The run method is final, so subclasses must put their work in execute.
     */
    @Override
    public final void run() {
        execute();
    }

    /**
     * Executes operation stuff here.
     */
    public abstract void execute();
}
