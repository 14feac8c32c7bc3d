package component;

import com.dorvavo.app.helperPackages.baseClasses.FragmentComponentBuilder;

/** Entry point of the activity component. */
public final class ActivityComponentHolder {

    public interface Owner {
        FragmentComponentBuilder fragmentComponentBuilder();
    }
}
