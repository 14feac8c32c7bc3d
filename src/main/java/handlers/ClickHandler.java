package handlers;

/**
 * The action a dialog's button runs (InstallDialog keeps it as its Runnable).
 */
public interface ClickHandler extends Runnable {
}
