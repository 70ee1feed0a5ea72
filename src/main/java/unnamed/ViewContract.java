package unnamed;

/**
 * The screen of a phone verification in progress: told when the request ends and when the code
 * has been sent and can be typed in.
 */
public interface ViewContract {

    void stopLoading();

    void showCodeInput();
}
