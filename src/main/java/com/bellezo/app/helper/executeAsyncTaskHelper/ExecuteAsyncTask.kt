/*
 * Runs a TaskCompletionListener's onStart, doInBackground and onFinish as the pre, background and
 * post steps of executeAsyncTask, on a scope built from AppConstants.ioContext.
 */
package com.bellezo.app.helper.executeAsyncTaskHelper

import com.bellezo.app.helper.executeAsyncTask
import unnamed.AppConstants
import unnamed.CoroutineScopeFactory
import unnamed.TaskCompletionListener

class ExecuteAsyncTask(private val listener: TaskCompletionListener) {
    val scope = CoroutineScopeFactory.create(AppConstants.ioContext)

    init {
        // The task starts from init, so constructing an instance is enough to run it, and there is
        // no separate start call.
        scope.executeAsyncTask(
            onPreExecute = {
                Thread.currentThread().name
                listener.onStart()
            },
            doInBackground = {
                listener.doInBackground()
                null
            },
            onPostExecute = {
                Thread.currentThread().name
                listener.onFinish()
            }
        )
    }
}
