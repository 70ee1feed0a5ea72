/*
 * Sends a user's issue report to the API. If there is no connection, it shows a toast, calls
 * onFailure and stops. Otherwise it writes the app's user id and email into the given request. It
 * then builds a JSON metadata string from the analytics custom metadata plus fixed app and device
 * fields. The request is posted on an IO thread, and IssueReportObserver receives the result on
 * the main thread.
 */
package unnamed

import android.content.Context
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.commonclass.CommonRequest
import org.json.JSONObject

object IssueReportSender {
    @JvmStatic
    fun sendReport(
        context: Context,
        commonRequest: CommonRequest,
        data: ReportIssueModel,
        callBack: ReportCallback
    ) {
        if (!AppUtils.hasActiveInternet(context)) {
            AppUtils.showToastOnMain(context, context.getString(R.string.wants_to_internet_on))
            callBack.onFailure()
            return
        }

        // Overwrites any user id or email the caller already put on the request.
        commonRequest.userId = App.userId
        commonRequest.email = App.email

        val tripId: String = commonRequest.UUID
        var metadata: JSONObject
        try {
            metadata = JSONObject()
            val props = App.buildAnalyticsProperties()
            val customMetadata = props["customMetadata"]
            // Custom metadata is copied only when it is a Map. A non-String key throws on the
            // cast, and the catch below then turns that into empty metadata.
            if (customMetadata is Map<*, *>) {
                val fields: Map<*, *> = customMetadata
                for ((key, value) in fields) {
                    metadata.put(key as String, value)
                }
            }

            metadata.put("Application Version", "1.2.96")
            metadata.put("OS", "Android")
            metadata.put("Device", AppUtils.getDeviceInfo())
            // The request's UUID is sent under the "Trip ID" field.
            metadata.put("Trip ID", tripId)
            metadata.put("Source", data.source)

        } catch (e: Exception) {
            e.printStackTrace()
            // If any step fails, the partly filled fields are dropped and the report carries an
            // empty JSON object, "{}".
            metadata = JSONObject()
        }
        commonRequest.meta = metadata.toString()

        ApiClient.getInstance().api()
            .reportIssue(
                "web",
                commonRequest.email,
                commonRequest.userId,
                commonRequest.title,
                commonRequest.messageBody,
                commonRequest.meta,
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                IssueReportObserver(callBack, context, data)
            )
    }
}
