package common;

import javax.inject.Provider;

/** Clicks bound to an action that is looked up when the click comes (app.click.DialogClickListener kind 1). */
public final class ClickActions {

    /** One bound click: provider hands out the action to run. */
    public static final class Entry {
        public Provider<Action> provider;
    }

    public interface Action {
        void perform();
    }
}
