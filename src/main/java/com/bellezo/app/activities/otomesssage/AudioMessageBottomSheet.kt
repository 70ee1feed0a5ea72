/*
 * Shows a bottom sheet that records microphone audio to a cache file, plays it back, and then
 * sends or discards it. The record button's tag holds the current RecordingState. The
 * click-listener classes read that tag and call setRecordingState, which starts or stops the
 * MediaRecorder. The binding is non-null only between onCreateView and onDestroyView, and every
 * binding!! here relies on that.
 */
package com.bellezo.app.activities.otomesssage

import android.annotation.SuppressLint
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bellezo.app.R
import unnamed.ApiCallback2
import unnamed.AudioMessageBinding
import unnamed.CustomMediaPlayer

class AudioMessageBottomSheet(
    var callback: ApiCallback2?,
) : BottomSheetDialogFragment() {

    /**
     * Non-null only while recording: startRecording sets it, and STOPPED, STATIONARY and
     * onDestroyView clear it.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Playback uses this as the fallback length, and the upload sends it as its seconds value.
     */
    var elapsedMillis: Long = 0
    /**
     * Empty until the first recording starts; each new recording replaces it with a fresh
     * timestamped path.
     */
    var outputPath: String = ""

    /**
     * Built on first access by CustomMediaPlayerFactory, so the stop call in onDestroyView creates
     * a player if none was used yet.
     */
    val customMediaPlayer: CustomMediaPlayer by lazy(CustomMediaPlayerFactory)

    var countDownTimer: CountDownTimer? = null

    val handler = Handler(Looper.getMainLooper())

    /**
     * Reset to 0 at every recording start; playback prefers it over elapsedMillis when it is
     * non-zero.
     */
    var durationMillis: Long = 0

    var binding: AudioMessageBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AudioMessageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the recorder, cancelling the timer and clearing queued handler work leave
        // nothing running once the view is gone.
        mediaRecorder?.release()
        mediaRecorder = null
        countDownTimer?.cancel()
        customMediaPlayer.stop()
        handler.removeCallbacksAndMessages(null)
        binding = null
    }


    @SuppressLint("InvalidWakeLockTag")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the tag to STATIONARY, so the first record tap falls through to starting a
        // recording.
        setRecordingState(RecordingState.STATIONARY)
        binding!!.recordButton.setOnClickListener(RecordClickListener(binding!!, this@AudioMessageBottomSheet))

        binding!!.playButton.setOnClickListener(PlayClickListener(this@AudioMessageBottomSheet))

        binding!!.btnClose.setOnClickListener (DismissClickListener(this))

    }

    fun dismissSheet() {
        dismiss()
    }




    enum class RecordingState {
        STATIONARY, RECORDING, STOPPED
    }

     fun setRecordingState(state: RecordingState) {
        when (state) {
            RecordingState.STATIONARY -> {
                // The null check means stop is only called when a recorder exists.
                if (mediaRecorder != null) {
                    mediaRecorder?.stop()
                    mediaRecorder?.release()
                    mediaRecorder = null
                }
                binding!!.recordingText.text = "Tap to Start"
                binding!!.recordButton.setImageResource(R.drawable.ic_audio_record)
                binding!!.recordButton.tag = state
                binding!!.durationText.text = ""
                binding!!.recordButtonText.visibility = View.VISIBLE
            }

            RecordingState.RECORDING -> {
                binding!!.recordButton.setImageResource(R.drawable.ic_stop)
                binding!!.recordingText.text = "Recording..."
                binding!!.recordButton.tag = state
                startRecording()

            }

            RecordingState.STOPPED -> {
                // Stops and releases before dropping the reference; the null-aware calls do
                // nothing if no recorder exists.
                mediaRecorder?.stop()
                mediaRecorder?.release()
                mediaRecorder = null
                binding!!.recordingText.text = "Stopped"
                binding!!.recordButton.setImageResource(R.drawable.ic_send_new)
                binding!!.recordButton.tag = state
                binding!!.recordButtonText.visibility = View.GONE
                binding!!.outputText.visibility = View.VISIBLE
            }
        }
    }

    private fun startRecording() {
        durationMillis = 0
        // The file name carries the current epoch milliseconds, e.g.
        // audio_record_1700000000000.mp3 inside the external cache directory.
        outputPath = "${requireContext().externalCacheDir?.absolutePath}/audio_record_${System.currentTimeMillis()}.mp3"

        // MediaRecorder needs this order: source, then output format, then encoder and file, then
        // prepare before start.
        mediaRecorder = MediaRecorder(requireContext()).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(outputPath)
            prepare()
            start()
        }

    }



}
