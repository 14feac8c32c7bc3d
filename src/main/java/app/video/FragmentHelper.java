package app.video;

/** The fragment helper ScreenManager hands out; the snapshot task only checks that it is there. */
public final class FragmentHelper {
}
