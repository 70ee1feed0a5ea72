package unnamed;

/**
 * Told whether the user confirmed or cancelled a prompt (CompositeCallback).
 */
public interface ConfirmationListener {
    void onConfirmed();

    void onCancel();

    void onDismissed();
}
