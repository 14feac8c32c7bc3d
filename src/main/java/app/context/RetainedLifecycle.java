package app.context;

/** A lifecycle that outlives configuration changes and tells its listeners when it is cleared. */
public interface RetainedLifecycle {
}
