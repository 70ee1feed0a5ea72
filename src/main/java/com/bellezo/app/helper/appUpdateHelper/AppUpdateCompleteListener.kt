package com.bellezo.app.helper.appUpdateHelper

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bellezo.app.framework.ConfigVersionData
import org.json.JSONException
import unnamed.AppUpdateManager
import unnamed.RemoteConfigPersonalizationTask
import unnamed.FunctionCallbackListener
import unnamed.InAppUpdaterHelper
import unnamed.JsonParser

internal class AppUpdateCompleteListener(
    val helper: InAppUpdaterHelper,
    val appUpdateInfoTask: Task<Any>,
    val appUpdateManager: AppUpdateManager
) : OnCompleteListener<Any> {


    /**
     * Runs once the config fetch finishes; an unsuccessful task does nothing and no update prompt
     * is scheduled.
     */
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            var updatedData: String?
            val manager = helper.configHolder.repository
            val current = manager.activeSource.current()
            updatedData = try {
                // A missing key throws JSONException, which is mapped to null here and below.
                current?.values?.getString("androidVersionUpdateInfo")
            } catch (e: JSONException) {
                null
            }

            // When the active source has the key, listeners are notified of the current values;
            // otherwise the default source is read, and an absent key there becomes "".
            updatedData = if (updatedData != null) {
                val dataList = manager.activeSource.current()

                if (dataList != null) {
                    // Held while iterating so the listener collection isn't changed mid-loop; each
                    // listener is run on the executor.
                    synchronized(manager.listeners) {
                        for (listener in manager.listeners) {
                            manager.executor.execute(RemoteConfigPersonalizationTask(13, listener, dataList))
                        }
                    }
                }

                updatedData

            } else {
                val current2 = manager.defaultSource.current()
                updatedData = try {
                    current2?.values?.getString("androidVersionUpdateInfo")
                } catch (e: JSONException) {
                    null
                }

                updatedData ?: ""
            }

            // An empty string means neither source had update info, so no dialog is scheduled.
            if (updatedData!!.isNotEmpty()) {
                val data = JsonParser().parse(ConfigVersionData::class.java, updatedData)
                if (data != null) {
                    val listener = UpdateDialogStateListener(helper, data, appUpdateManager)
                    val successListener = FunctionCallbackListener(listener as (Any?) -> Any?, 8)
                    // The dialog is shown only when the update-info task succeeds.
                    appUpdateInfoTask.addOnSuccessListener(successListener)
                }
            }
        }
    }
}
