/*
 * Runs after the record button's press animation and moves to the next state by reading the button
 * tag. A tap while recording moves to STOPPED. A tap after stopping sends or deletes the file and
 * dismisses the sheet. Any other tag starts recording. Sending needs callback.data to be a
 * non-null ActNewOtoTell.
 */
package com.bellezo.app.activities.otomesssage

import android.util.Log
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.helper.logMessage
import java.io.File
import unnamed.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AudioMessageBinding
import unnamed.AudioUploadObserver
import unnamed.SemaphoreConstants

internal class RecordAnimationEndAction(
    private val binding: AudioMessageBinding,
    private val owner: AudioMessageBottomSheet,
) : () -> Unit {
    override fun invoke() {
        when {
            // A tap while recording moves to STOPPED, which stops and releases the recorder.
            binding.recordButton.tag == AudioMessageBottomSheet.RecordingState.RECORDING -> {
                owner.setRecordingState(AudioMessageBottomSheet.RecordingState.STOPPED)
            }

            binding.recordButton.tag == AudioMessageBottomSheet.RecordingState.STOPPED -> {
                val callbackData = owner.callback
                // Without a callback nothing is uploaded or deleted, but the sheet is still
                // dismissed.
                if (callbackData != null) {
                    val recordAudioPath = owner.outputPath
                    val seconds = owner.elapsedMillis
                    logMessage(Log.VERBOSE, "recordAudioPath - " + recordAudioPath + " seconds - " + seconds, null)
                    // A data value of another type throws here, and a null value throws at the
                    // activity!! check below.
                    val activity = callbackData.data as ActNewOtoTell?
                    // Upload only when online, otherwise discard the recording
                    if (activity!!.checkInternetConnection()) {
                        val request = CommonRequest()
                        request.userId = App.userId
                        try {
                            // An empty path skips these fields, so the request goes out without an
                            // extension or size.
                            if (recordAudioPath.length > 0) {
                                val fileName = File(recordAudioPath).name
                                val filePath = File(recordAudioPath).name
                                // Takes the text after the first dot: audio_record_123.mp3 gives
                                // mp3, and a name with no dot gives the whole name.
                                val fileExtension =
                                    fileName.substring(filePath.indexOf(".") + 1)
                                request.fileExtension = fileExtension
                                request.fileSize = "" + File(recordAudioPath).length()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        activity.showLoading()
                        // The request runs on TAKEN_SCHEDULER and its results arrive on the main
                        // thread; the observer receives the path and the seconds.
                        ApiClient.getInstance().api.requestAudioUpload(request)
                            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(AudioUploadObserver(activity, recordAudioPath, seconds))
                    } else {
                        ActNewOtoTell.deleteFile(recordAudioPath)
                    }
                }
                // The sheet is dismissed at once, without waiting for the upload to finish.
                owner.dismissSheet()
            }

            else -> {
                // Covers STATIONARY and any tag that setRecordingState did not set.
                owner.setRecordingState(AudioMessageBottomSheet.RecordingState.RECORDING)
            }
        }
    }
}
