/*
 * Reacts to a finished Remote Config fetch by reading the androidVersionUpdateInfo string, parsing
 * it as ConfigVersionData and then attaching an UpdateDialogStateListener to the app update info
 * task, so the dialog logic runs only when that task succeeds.
 */
package com.bellezo.app.helper.appUpdateHelper

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bellezo.app.framework.ConfigVersionData
import unnamed.AppUpdateManager
import unnamed.FunctionCallbackListener
import unnamed.InAppUpdaterHelper
import unnamed.JsonParser

internal class RemoteConfigFetchListener(
    val helper: InAppUpdaterHelper,
    val appUpdateInfoTask: Task<Any>,
    val appUpdateManager: AppUpdateManager
) : OnCompleteListener<Boolean> {


    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            var updatedData: String?
            // Remote Config's getString: the active value, else the default, else "".
            updatedData = helper.remoteConfig.getString("androidVersionUpdateInfo")

            // An empty value skips parsing entirely, and an unsuccessful fetch does nothing.
            if (updatedData!!.isNotEmpty()) {
                val data = JsonParser().parse(ConfigVersionData::class.java, updatedData)
                // A null parse result leaves the update task with no listener, so no dialog
                // appears.
                if (data != null) {
                    val listener = UpdateDialogStateListener(helper, data, appUpdateManager)
                    val successListener = FunctionCallbackListener(listener as (Any?) -> Any?, 8)
                    appUpdateInfoTask.addOnSuccessListener(successListener)
                }
            }
        }
    }
}
