package component;

import app.context.RetainedLifecycle;

/** Entry point of the activity-retained component to its retained lifecycle. */
public final class ComponentRegistry {

    public interface EntryPoint {
        RetainedLifecycle repository();
    }
}
