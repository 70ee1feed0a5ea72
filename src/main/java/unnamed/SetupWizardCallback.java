package unnamed;

/**
 * Told when a setup wizard step could not be completed.
 */
public interface SetupWizardCallback {
    void onFailure();
}
