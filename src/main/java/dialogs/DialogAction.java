package dialogs;

/**
 * What a status dialog's button does when tapped.
 */
public interface DialogAction {
    void onNegativeClick();
}
