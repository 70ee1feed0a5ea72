/*
 * Shows a non-cancelable update dialog when the app update state has status 2. The title, message
 * and button texts come from the remote ConfigVersionData, with string resources used for any that
 * are null. The built dialog is stored on the helper, so a later call first dismisses the one
 * still showing before it builds a replacement. Any exception while building or showing the dialog
 * is printed and swallowed.
 */
package com.bellezo.app.helper.appUpdateHelper

import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.ConfigVersionData
import unnamed.AlertDialogBuilder
import unnamed.AppUpdateManager
import unnamed.AppUpdateState
import unnamed.DismissCallback
import unnamed.InAppUpdaterHelper
import unnamed.ReportUploadTask

internal class UpdateDialogStateListener(
    private val helper: InAppUpdaterHelper,
    private val data: ConfigVersionData,
    private val appUpdateManager: AppUpdateManager
) : (AppUpdateState) -> Unit {

    override fun invoke(appUpdateState: AppUpdateState) {
        // Status 2 means an update is available
        if (appUpdateState.status == 2) {
            val activity = helper.activity
            try {

                if(helper.dialog != null && helper.dialog!!.isShowing)
                {
                    helper.dialog?.dismiss()
                }

                val builder = AlertDialogBuilder(activity)

                builder.title =  data.title ?: App.instance.resources.getString(R.string.str_update_available_title)
                builder.message(data.description ?: App.instance.resources.getString(R.string.str_update_available_desc))

                builder.cancelable = false
                builder.canceledOnTouchOutside = false

                builder.positiveButtonText = data.positiveButtonText ?: App.instance.resources.getString(R.string.str_update_now)

                // A negative button is added only when isForceApp parses as the integer 0. A null,
                // empty or non-numeric value, or any other number such as "1", leaves the dialog
                // with only the positive button.
                if (data.isForceApp != null && data.isForceApp!!.isNotEmpty() && data.isForceApp!!.toIntOrNull() == 0) {
                    builder.negativeButtonText = data.negativeButtonText ?: App.instance.resources.getString(R.string.cancel)
                }

                builder.positiveClickListener = ReportUploadTask(helper, data, activity, appUpdateManager, appUpdateState)
                builder.dismissCallback = DismissCallback(29)

                val dialog = builder.build()
                // Stored before show() so the next invocation can find and dismiss it.
                helper.dialog = dialog

                dialog.show()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
