package unnamed;

import com.bellezo.app.framework.googledriveresponse.GoogleAccountResponse;
import com.bellezo.app.helper.googledrive.GoogleDriveHelper;

/**
 * Takes over a Drive run once its Google account is known (written from its caller:
 * GoogleDriveAccountAction hands it the run's builder, the account and the run's callback).
 */
public interface GoogleDriveAccountHandler {
    void handleAccount(GoogleDriveHelper.Builder builder, GoogleAccountResponse account, GoogleDriveCallback callback);
}
