package listeners;

import app.feed.ui.OptionsAdapter;

/** The side menu's options adapter's listener: callback is the screen part that handles an option picked (app.feed.ui.OptionClickHandler). */
public final class OptionsListenerImpl implements OptionsAdapter.OptionsListener {
    public final Object callback;

    public OptionsListenerImpl(Object callback) {
        this.callback = callback;
    }
}
