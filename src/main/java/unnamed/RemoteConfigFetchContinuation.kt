/*
 * Once the installation ID task and the installation auth token task are done, this continuation
 * fetches Remote Config values from the backend and returns a Task holding the outcome. Its five
 * constructor arguments are untyped and are cast inside then: maxScore is the fetcher, featureType
 * the ID task, manager the token task, manager1 the fetch time and tripLogListener the custom
 * headers. The task passed to then is never read. A failed installation task, or a
 * FirebaseRemoteConfigException from the fetch, comes back as a failed Task instead of being
 * thrown.
 */
package unnamed

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.ConfigVersionData
import com.bellezo.app.framework.DriveScoreStatus
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.framework.insights.FamilyInsightWDSModel
import com.bellezo.app.framework.insights.MyTripOtozenResponseInsights
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.ReportIssueTypeSource
import kotlin.jvm.internal.Ref
import java.util.Date
import java.util.HashMap

// Firebase Remote Config fetch continuation (installation id and token, then the backend fetch): moved verbatim from ReportUploadTask (a library kind; the library's own copy does this work at run time).
class RemoteConfigFetchContinuation(
    val maxScore: Any?,
    val featureType: Any?,
    val manager: Any?,
    val manager1: Any?,
    val tripLogListener: Any?,
) : Continuation<Any, Any> {

    /**
     * The incoming task is ignored, and a wrong argument type fails here with a
     * ClassCastException; both header and time may be null.
     */
    override fun then(task: Task<Any>): Any {
        val currentTime = manager1 as Date?
        val customHeaders = tripLogListener as HashMap<*, *>?
        val fetchHandler = maxScore as ConfigFetcher
        val installationIdTask = featureType as Task<*>
        // The ID task is checked first, so if both installation tasks failed, the error names the
        // ID.
        if (!installationIdTask.isSuccessful) {
            return Tasks.forException<Any>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.exception))
        }
        val installationAuthTokenTask = manager as Task<*>
        if (!installationAuthTokenTask.isSuccessful) {
            return Tasks.forException<Any>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationAuthTokenTask.exception))
        }

        val installationId = installationIdTask.result as String?
        val installationToken = (installationAuthTokenTask.result as InstallationToken).token
        try {
            // The ID, token, time and headers all go into one backend call; the fetcher decides
            // what to request.
            val fetchResponse = fetchHandler.fetchFromBackend(installationId, installationToken, currentTime, customHeaders)
            // Only status 0 writes fetchedConfigs into the cache and passes the response on
            // through TaskCallbacks kind 29 on the fetcher's executor; any other status returns
            // the response at once, with the cache untouched.
            return if (fetchResponse.status == 0) {
                fetchHandler.fetchedConfigsCache.put(fetchResponse.fetchedConfigs).onSuccessTask(fetchHandler.executor, TaskCallbacks(fetchResponse, 29))
            } else {
                Tasks.forResult(fetchResponse)
            }
        } catch (e: FirebaseRemoteConfigException) {
            // Only FirebaseRemoteConfigException is caught; any other exception from the fetch
            // propagates out of then.
            return Tasks.forException<Any>(e)
        }
    }
}
