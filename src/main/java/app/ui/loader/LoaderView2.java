package app.ui.loader;

/**
 * Contract for a view that shows a loader, with a delay flag, and hides it.
 */
public interface LoaderView2 {
    void showLoader(Boolean delay);

    void hideLoader();
}
