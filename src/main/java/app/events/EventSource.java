package app.events;

/** Something that tells its listeners of an event, handing each to a notifier. */
public class EventSource {
    public interface Listener {
        void onEvent();
    }

    public interface Notifier {
        void notifyListener(Listener listener, EventSource source);
    }
}
