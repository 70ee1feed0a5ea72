package unnamed

import com.bellezo.app.framework.googledriveresponse.GoogleAccountResponse
import com.bellezo.app.helper.googledrive.GoogleDriveHelper

/**
 * Takes the Google account chosen for Drive, with the helper's builder and the caller's callback.
 */
interface GoogleDriveAccountHandler {
    fun handleAccount(builder: GoogleDriveHelper.Builder, account: GoogleAccountResponse, callback: GoogleDriveCallback)
}
