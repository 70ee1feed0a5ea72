package unnamed;

/**
 * Told when a dialog shows, is acted on, or is dismissed.
 */
public interface DialogListener {
    void onShow();

    void onAction();

    void onDismiss();
}
