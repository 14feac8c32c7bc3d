package callbacks;

/**
 * What a status dialog's confirming button does once the dialog is dismissed.
 */
public interface StatusDialogListener {
    void onDismissed();
}
