/*
 * Records a voice message from the microphone inside a bottom sheet, lets the user play it back or
 * discard it, and passes the saved file path to callback when they send it. The send button's tag
 * holds the current RecordingState, and each tap moves it one step: from stationary it asks for
 * permission and then calls startRecording, from recording it calls stopRecording, and from
 * stopped it delivers output and dismisses. startRecording and stopRecording share isRecording,
 * mMediaRecorder, output, the ticking runnable and the blink animator. stopRecording releases the
 * recorder and stops both loops, and returning to STATIONARY deletes the file at output.
 */
package com.bellezo.app.activities.otomesssage

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ContextWrapper
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.hide
import com.bellezo.app.helper.invisible
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.helper.show
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlin.lazy
import unnamed.AlertDialogBuilder
import unnamed.PermissionListener
import unnamed.AudioFocusManager
import unnamed.Analytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.BaseBottomSheetFragment
import unnamed.DashboardConsumer
import unnamed.DialogAudioMessageBinding
import unnamed.PermissionRequest
import unnamed.PhoneStateUtils
import unnamed.AudioPlayer

/**
 * callback receives the absolute path of the finished take through onAudioMessageRecorded.
 */
class DialogAudioMessageBottomSheet(val callback: DashboardConsumer) : BaseBottomSheetFragment(),
    AudioManager.OnAudioFocusChangeListener {

    /**
     * Audio focus changes are delivered here and ignored; the body is empty.
     */
    override fun onAudioFocusChange(focusState: Int) {}

    private var binding: DialogAudioMessageBinding? = null
    private var blinkAnimator: AnimatorSet? = null
    /**
     * Absolute path of the current take's file, set when a take starts and cleared when it is
     * discarded.
     */
    private var output: String = ""
    /**
     * Lets startRecording act as a toggle, and makes stopRecording's teardown run once per take.
     */
    private var isRecording: Boolean = false
    private val handler: Handler = Handler()

    // Ticks once a second while recording and shows the elapsed time
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // The time is shown before recordingTime is advanced, so the first tick shows 00:00
            // and the next one 00:01. For example, 75000 ms gives 75 s, which shows as "01:15".
            // The runnable posts itself again after 1000 ms, so it keeps running until
            // removeCallbacks stops it.
            val seconds = recordingTime / 1000
            val time = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            binding?.txtTimer?.text = time
            binding?.txtTimerRecordDone?.text = time
            recordingTime += 1000
            handler.postDelayed(this, 1000)
        }
    }
    private var countDownTimer: CountDownTimer? = null
    /**
     * Elapsed milliseconds counted by the runnable's ticks, not read from the recorder; reset to 0
     * at each start.
     */
    private var recordingTime: Long = 0
    private var mMediaRecorder: MediaRecorder? = null
    private val customMediaPlayer: AudioPlayer by lazy {
        AudioPlayer()
    }

    private var mediaPlayerDuration: Long = 0

    /**
     * A state is stored as imgSendMessage's tag, and the click handler reads it back to choose the
     * next step; PLAYING reaches only the else branches here.
     */
    enum class RecordingState {
        STATIONARY,
        RECORDING,
        STOPPED,
        PLAYING,
    }

    /**
     * STATIONARY resets the UI at once. RECORDING changes no UI itself, and STOPPED hands off to
     * stopRecording.
     */
    fun setRecordingState(state: RecordingState) {
        binding?.let {
            when (state) {
                RecordingState.STATIONARY -> {
                    it.imgSendMessage.tag = state
                    it.txtTimer.text = "00:00"
                    it.txtTapToRecord.show()
                    it.imgDelete.invisible()
                    it.lnrRecordingOngoing.hide()
                    it.lnrRecordingDone.hide()
                    it.imgSendMessage.setImageResource(R.drawable.ic_start_recording)

                    // Playback of the take is stopped before its file is deleted.
                    if (customMediaPlayer.isPlaying()) {
                        customMediaPlayer.stop()
                    }

                    val file = File(output)
                    // output is cleared here only when a file was found and deleted;
                    // abandonRecording clears it on its own.
                    if (file.exists()) {
                        file.delete()
                        output = ""
                    }
                }
                RecordingState.RECORDING -> {
                    // A call state of 0 means no phone call is in progress
                    if (PhoneStateUtils.getCallState(requireActivity()) == 0) {
                        // Recording starts from the permission callback, not here, so the sheet
                        // keeps its stationary UI until that callback runs.
                        val request = PermissionRequest(1)
                        request.activity = activity
                        request.permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                        request.callback = PermissionListener { startRecording() }
                        request.request()
                    } else {
                        // During a call the state and tag stay as they are, and only this notice
                        // is shown.
                        val alert = AlertDialogBuilder(requireActivity())
                        alert.title = App.instance.getString(R.string.record_audio)
                        alert.setMessage(App.instance.getString(R.string.can_not_record_during_phone_call))
                        alert.positiveButtonText = App.instance.getString(R.string.ok)
                        alert.show()
                    }
                }
                RecordingState.STOPPED -> {
                    stopRecording()
                }
                else -> {}
            }
        }
    }

    /**
     * A call while a take is running stops it instead. The UI, timer and blink are set up first,
     * then the recorder, so if the recorder fails abandonRecording can undo all of them.
     */
    fun startRecording() {
        if (!isRecording) {
            recordingTime = 0
            AudioFocusManager.getInstance().release()
            Analytics.instance?.stop()

            binding?.let {
                val layout = it

                // Together with the fade-in, the icon fades to alpha 0.3 over 1 s and back over 1
                // s. The set restarts itself from onAnimationEnd, so it blinks in a 2 s loop until
                // stopRecording removes that listener.
                val fadeOutAnimator = ObjectAnimator.ofFloat(layout.imgTimer, "alpha", 1f, 0.3f).apply {
                    duration = 1000 // Duration in milliseconds
                }

                // Create the fade-in animator
                val fadeInAnimator = ObjectAnimator.ofFloat(layout.imgTimer, "alpha", 0.3f, 1f).apply {
                    duration = 1000 // Duration in milliseconds
                }

                val animatorSet = AnimatorSet()
                // Kept in a field so stopRecording can end the loop.
                blinkAnimator = animatorSet
                animatorSet.play(fadeInAnimator).after(fadeOutAnimator)
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animatorSet.start()
                    }
                })
                animatorSet.start()
            }


            // The runnable is removed before it is posted, so a repeated start cannot leave two
            // loops running, each adding 1000 ms per second.
            handler.removeCallbacks(runnable)
            handler.post(runnable)

            binding?.let {
                if (!it.recordingAudioAnimation.isAnimating) {
                    it.recordingAudioAnimation.playAnimation()
                }
                it.lnrRecordingOngoing.show()
                it.imgDelete.invisible()
                it.txtTapToRecord.hide()
                it.lnrRecordingDone.hide()
                it.imgSendMessage.setImageResource(R.drawable.ic_stop_recording)
                it.imgSendMessage.tag = RecordingState.RECORDING
            }
            // This is set before the recorder is prepared, so if prepare fails, stopRecording
            // (called through abandonRecording) still sees a take in progress and tears it down.
            isRecording = true
            val contextWrapper = ContextWrapper(requireActivity())
            val directory = contextWrapper.filesDir
            // The file name is the current epoch milliseconds in the app's private files
            // directory, so each take gets a new name.
            val inputPath = directory.path + File.separator + Calendar.getInstance().timeInMillis + ".wav"
            output = File(inputPath).absolutePath

            // MediaRecorder needs this order: source, then output format, then encoder and its
            // settings, then output file, all before prepare.
            mMediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(96000)
                setOutputFile(output)
            }

            // If prepare or start fails, the error is logged and the sheet goes back to its
            // starting state with no recording kept.
            try {
                mMediaRecorder?.prepare()
                mMediaRecorder?.start()
            } catch (ise: IllegalStateException) {
                ise.printStackTrace()
                abandonRecording()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
                abandonRecording()
            }
        } else {
            stopRecording()
        }
    }

    /**
     * stopRecording ends the timer, the blink and the recorder. STATIONARY then restores the UI
     * and deletes any partial file, and output is cleared even when no file existed.
     */
    private fun abandonRecording() {
        stopRecording()
        setRecordingState(RecordingState.STATIONARY)
        output = ""
    }

    /**
     * The animator and the timer are stopped on every call, even when idle. Everything after that
     * runs only while a take is in progress.
     */
    fun stopRecording() {
        blinkAnimator?.let {
            // Listeners are removed first, because end() fires onAnimationEnd, which would
            // otherwise start the set again.
            it.removeAllListeners()
            it.end()
            it.cancel()
        }
        handler.removeCallbacks(runnable)

        if (isRecording) {
            isRecording = false
            binding?.let {
                it.lnrRecordingDone.show()
                it.imgDelete.show()
                it.txtTapToRecord.hide()
                it.lnrRecordingOngoing.hide()
                it.imgSendMessage.setImageResource(R.drawable.ic_send_audio)
                it.recordingAudioAnimation.apply {
                    pauseAnimation()
                    clearAnimation()
                    progress = 0f
                }
                it.imgSendMessage.tag = RecordingState.STOPPED
            }

            // stop() can throw, for example when a take is stopped right after it starts, so the
            // exception is caught here. The recorder is still reset and released, and the broken
            // take is discarded.
            val stopFailed = try {
                mMediaRecorder?.stop()
                false
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }
            // The recorder is reset and released whether or not stop succeeded. It is then nulled,
            // so later calls skip it.
            mMediaRecorder?.let {
                it.reset()
                it.release()
                mMediaRecorder = null
            }
            // A failed stop replaces the STOPPED UI set just above with the stationary one, and
            // deletes the file.
            if (stopFailed) {
                setRecordingState(RecordingState.STATIONARY)
                output = ""
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // This sets the tag to STATIONARY before any tap can reach the send handler's when.
        setRecordingState(RecordingState.STATIONARY)
        binding?.let{
            it.imgDelete.setSafeClickListener { setRecordingState(RecordingState.STATIONARY) }
            it.txtCancel.setSafeClickListener { dismiss() }
            it.imgSendMessage.setSafeClickListener { _ ->
                when (it.imgSendMessage.tag) {
                    RecordingState.STATIONARY -> setRecordingState(RecordingState.RECORDING)
                    RecordingState.RECORDING -> setRecordingState(RecordingState.STOPPED)
                    RecordingState.STOPPED -> {
                        // Only the path is handed over; the file stays in filesDir for the
                        // receiver.
                        callback.onAudioMessageRecorded(output)
                        dismiss()
                    }
                    else -> {}
                }
            }
            it.imgPlayPause.setSafeClickListener {
                if (customMediaPlayer.isPlaying()) {
                    customMediaPlayer.stop()
                } else {
                    // The source is set to the current take's path on each play, since output
                    // changes with every take.
                    customMediaPlayer.apply { sourceUrl = output }.play()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAudioMessageBinding.inflate(inflater, container, false)

        return binding!!.root
    }


    override fun getTheme(): Int {
        return R.style.BaseWhiteBottomSheetDialog
    }

    /**
     * The sheet cannot be closed by back press or an outside touch; it closes through dismiss()
     * calls from Cancel or send. On show it is forced fully expanded.
     */
    override fun createDialog(): Dialog {
        val sheetDialog =
            BottomSheetDialog(requireContext(), R.style.BaseWhiteBottomSheetDialog)
        sheetDialog.setCancelable(false)
        sheetDialog.setCanceledOnTouchOutside(false)
        sheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as Dialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        sheetDialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        return sheetDialog
    }

    /**
     * stopRecording also ends a take that is still running. Calling stop on the player whether or
     * not it is playing makes sure it is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (AudioFocusManager.getInstance() != null) {
            AudioFocusManager.getInstance().release()
        }
        Analytics.instance?.stop()
        stopRecording()
        // Stopped whether playing, preparing or done, so the player is always released.
        customMediaPlayer.stop()
    }
}
