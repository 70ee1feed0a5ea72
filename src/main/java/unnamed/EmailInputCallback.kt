/*
 * The text-change entry checks the backup address in stages and stops at the first failure. Empty
 * input or an invalid trimmed address shows a toast, and no network returns without one here. A
 * usable address becomes a Google account record, stored on the activity as pendingAccount before
 * the loader shows and Drive authorization starts with BackupDriveCallback. run takes no input and
 * acts on mode alone.
 */
package unnamed

import android.text.Editable
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.backup.ActBackupData
import com.bellezo.app.framework.googledriveresponse.GoogleAccountResponse
import com.bellezo.app.helper.googledrive.GoogleDriveHelper

/**
 * Callbacks of the backup screen: validates the typed backup e-mail address before
 * starting the Google Drive sign-in, and runs the follow-up action selected by [mode].
 */
class EmailInputCallback(
    private val activity: ActBackupData,
    private val mode: Int,
) : DialogButtonCallback, TextWatcherListener, Runnable {

    override fun onEmailTextChanged(editable: Editable) {
        val email: String = editable.toString()
        if (email.isEmpty()) {
            AppUtils.showToastOnMain(activity, "Enter a backup email address")
            return
        }

        // Trim leading and trailing whitespace.
        var start = 0
        var end = email.length - 1
        var startFound = false
        while (start <= end) {
            val charVal = if (!startFound) email[start] else email[end]
            val isSpace = charVal.code <= ' '.code
            if (!startFound) {
                if (!isSpace) startFound = true else start++
            } else {
                if (!isSpace) break else end--
            }
        }
        val trimmed = email.subSequence(start, end + 1).toString()

        if (!AppUtils.isValidEmail(trimmed)) {
            AppUtils.showToastOnMain(activity, "Enter a valid backup email address")
            return
        }

        if (!activity.isNetworkAvailable()) return

        val accountResponse = GoogleAccountResponse().apply {
            name = trimmed
            type = "com.google"
        }

        val driveHelper =
            GoogleDriveHelper.Builder().apply {
                setFragmentActivity(activity)
            }

        activity.pendingAccount = accountResponse
        activity.showLoading()

        DriveUploadManager.getInstance().authorize(driveHelper, accountResponse, BackupDriveCallback(activity, 4), true, false)
    }

    override fun run() {
        // Mode 0 refreshes the screen, 1 toasts the Drive failure text through the application
        // instance, and any other mode hides the loader.
        when (mode) {
            0 -> {
                activity.updateUi()
            }

            1 -> {
                AppUtils.showToastOnMain(App.instance, activity.getString(R.string.google_drive_failure_message))
            }

            else -> {
                activity.hideLoading()
            }
        }
    }
}
