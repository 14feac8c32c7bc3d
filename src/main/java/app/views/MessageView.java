package app.views;

/**
 * Minimal view contract: display a given text string.
 */
public interface MessageView {

    void showText(String text);
}
