package component;

import com.dorvavo.app.helperPackages.baseClasses.ActivityRetainedComponentBuilder;
import com.dorvavo.app.helperPackages.baseClasses.ServiceComponentBuilder;

/** Entry points through which the components hand out their builders. */
public final class ServiceComponentHolder {

    /** Implemented by the singleton component. */
    public interface Owner {
        ServiceComponentBuilder serviceComponentBuilder();
    }

    /** Implemented by the activity-retained component. */
    public interface EntryPoint {
        ActivityRetainedComponentBuilder activityRetainedComponentBuilder();
    }
}
