/*
 * Handles the reply to a request for an audio upload location. If the reply succeeds and carries a
 * non-empty URL, the recording at filePath is sent to that URL, and the result goes to
 * OtoMessageCallback together with the reply data, audioDuration and filePath. On subscription,
 * the Disposable is added to the activity's disposables. Every other outcome deletes the file
 * through ActNewOtoTell.deleteFile and hides the activity's loading state. A reply that is not
 * successful also shows a toast, and a successful reply without a URL also shows a dialog.
 */
package unnamed

import io.reactivex.disposables.Disposable

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.framework.UploadAudioResponse
import java.io.File
import java.net.URI
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class AudioUploadObserver(
    val activity: ActNewOtoTell,
    val filePath: String,
    val audioDuration: Long) : io.reactivex.SingleObserver<UploadAudioResponse> {

    override fun onSubscribe(d: Disposable) {
        activity.disposables.add(d)
    }

    override fun onError(e: Throwable) {
        ActNewOtoTell.deleteFile(filePath)
        activity.hideLoading()
    }

    override fun onSuccess(response: UploadAudioResponse) {
        if (response.success) {
            if ((response.uploadAudioData != null) && (response.uploadAudioData.url != null) && (response.uploadAudioData.url.length > 0))
            {
                val data = response.uploadAudioData
                var requestBody: RequestBody? = null
                // An empty filePath leaves requestBody null, and uploadFile is still called with
                // that null body.
                if (filePath.length > 0)
                {
                    val file = File(filePath)
                    requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                }
                // The upload endpoint's base URL is derived from the returned upload URL
                val uploadUri = URI.create(data.url)
                // Only the scheme, host and path are kept, with a slash added at the end, so any
                // port or query in the URL is dropped from the base. The full URL is still passed
                // to uploadFile as its first argument.
                val host = uploadUri.scheme + "://" + uploadUri.host + uploadUri.path+"/"
                ApiClient.forBaseUrl(host).uploadFile(
                        data.url,
                        requestBody)
                        .subscribe(OtoMessageCallback(activity,data,audioDuration, filePath))
            }
            else
            {
                val alertDialog = AlertDialogBuilder(activity)
                alertDialog.title = App.instance.getString(R.string.upload_audio_error_title)
                alertDialog.setMessage(App.instance.getString(R.string.upload_audio_error_desc))
                alertDialog.positiveText = App.instance.getString(R.string.ok)
                alertDialog.show()
                activity.hideLoading()
                ActNewOtoTell.deleteFile(filePath)
            }
        }
        else {
            // When success is false, the server's msg is shown as a toast after the file is
            // removed.
            ActNewOtoTell.deleteFile(filePath)
            activity.hideLoading()
            AppUtils.showToastOnMain(activity, response.msg)
        }
    }
}
