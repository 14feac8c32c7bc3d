package retained;

/** Marks the activity-retained component. */
public interface ComponentInjector {
}
