package unnamed;

/**
 * Told when the setup wizard dialog is finished with, just before it closes.
 */
public interface SetupWizardListener {
    void onFinished();
}
