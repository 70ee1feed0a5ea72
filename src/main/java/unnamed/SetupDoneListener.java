package unnamed;

/**
 * Opens the setup-done screen once onboarding setup is finished.
 */
public interface SetupDoneListener {
    void openSetupDone();
}
