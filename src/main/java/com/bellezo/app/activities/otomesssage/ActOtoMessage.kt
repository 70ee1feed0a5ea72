package com.bellezo.app.activities.otomesssage

import android.Manifest
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.adapters.AdapterOtoTell
import com.bellezo.app.eventbus.messages.UpdateOtoMessageStatus
import com.bellezo.app.eventbus.messages.UserNotInATripCloseScreen
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.otomessage.OtoMessageListResponse
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.otomessage.OtoMessageStatusRequest
import com.bellezo.app.helper.socket.SocketHelper
import java.io.File
import java.util.Calendar
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ApiClient
import unnamed.AppUtils
import unnamed.CallbackAdapter3
import unnamed.CancelableTask
import unnamed.DispatchRunnable4
import unnamed.KeyboardLayoutListener
import unnamed.MultiCallback
import unnamed.MultiModeAnimatorListener
import unnamed.OtoMessageSendCallback
import unnamed.PrefsHelper
import unnamed.SemaphoreConstants
import unnamed.SocketEmitAckListener
import org.greenrobot.eventbus.Subscribe
import unnamed.TextChangeListener

/**
 * One-to-one messages with a buddy (extra "data" = GetBuddyData): the sent text and voice messages
 * with their delivery status, a text box of up to 100 characters and a voice recorder of up to 30
 * seconds. The list is kept per buddy in prefs under "OTO_MESSAGE_<userBuddyId>".
 */
class ActOtoMessage : ActBase(), AudioManager.OnAudioFocusChangeListener {
    @JvmField var buddy: GetBuddyData? = null
    @JvmField var messageList = OtoMessageListResponse()

    lateinit var mainLayout: LinearLayout
    lateinit var messageInput: EditText
    lateinit var clearIcon: ImageView
    lateinit var charCountText: TextView
    lateinit var sendButton: TextView
    lateinit var recordTimeText: TextView
    lateinit var blinkAnimator: ObjectAnimator
    private lateinit var recyclerView: RecyclerView
    private lateinit var fixMessageLayout: View
    private lateinit var recordButton: ImageView
    private lateinit var recordingLayout: View
    lateinit var messageAdapter: AdapterOtoTell

    var isSending = false
    var audioDuration: Long = 0

    // Seconds recorded so far; the timer stops the recording at 30.
    var audioFocusState = 0
    val handler = Handler(Looper.getMainLooper())
    val timerRunnable = CancelableTask(this, 1)
    var audioManager: AudioManager? = null
    var recorder: MediaRecorder? = null
    var recordedFilePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.act_oto_message, null, false)
        mainLayout = rootView as LinearLayout
        messageInput = rootView.findViewById(R.id.edtMessage)
        clearIcon = rootView.findViewById(R.id.imgClear)
        charCountText = rootView.findViewById(R.id.txtCharCount)
        sendButton = rootView.findViewById(R.id.txtSend)
        recordTimeText = rootView.findViewById(R.id.txtRecordTime)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        fixMessageLayout = rootView.findViewById(R.id.lnrFixMessage)
        recordButton = rootView.findViewById(R.id.imgRecord)
        recordingLayout = rootView.findViewById(R.id.lnrRecording)
        setContentView(mainLayout)

        buddy = intent?.getSerializableExtra("data") as? GetBuddyData
        rootView.findViewById<TextView>(R.id.txtTitle).text = buddy?.name
        rootView.findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        blinkAnimator = ObjectAnimator.ofFloat(rootView.findViewById(R.id.imgRecordDot), View.ALPHA, 1f, 0f)
        blinkAnimator.duration = 500

        val sendAction = MultiCallback(this, 10)
        messageAdapter = AdapterOtoTell(this, sendAction)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = messageAdapter

        messageInput.addTextChangedListener(TextChangeListener(this, 3))
        clearIcon.setOnClickListener { messageInput.setText("") }
        sendButton.setOnClickListener { sendAction.onAction() }
        recordButton.setOnClickListener {
            if (recordButton.isSelected) stopRecording() else startRecording()
        }
        mainLayout.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this))
        resetAudioUi()
        loadMessages()
    }

    /**
     * Reads the buddy's stored list, clears the stale playback state and asks the server for the
     * delivery status of the messages.
     */
    fun loadMessages() {
        val json = PrefsHelper.getString("OTO_MESSAGE_" + buddy?.userBuddyId, "")
        if (!json.isNullOrEmpty()) {
            messageList = App.gson.fromJson(OtoMessageListResponse::class.java, json)
        }
        for (message in messageList.otoMessageResponseArrayList) {
            message.isPlayingAudio = false
            message.isBuffering = false
            message.remainingDuration = message.audioDuration
        }
        refreshMessages()
        val request = OtoMessageStatusRequest()
        request.userId = App.getUserId()
        request.userBuddyId = buddy?.userBuddyId
        SocketHelper.getInstance()
            .emit("get-oto-message-status", App.gson.toJson(request), SocketEmitAckListener(0, this, request))
    }

    fun refreshMessages() {
        messageAdapter.messages = messageList.otoMessageResponseArrayList
        messageAdapter.notifyDataSetChanged()
        if (messageList.otoMessageResponseArrayList.isNotEmpty()) {
            recyclerView.scrollToPosition(messageList.otoMessageResponseArrayList.size - 1)
        }
    }

    /**
     * Adds the typed text to the list, saves the list and sends it over the socket.
     */
    fun sendMessage() {
        val text = messageInput.text.toString().trim()
        if (text.isEmpty()) return
        val message = OtoMessageResponse()
        message.userId = App.getUserId()
        message.userBuddyId = buddy?.userBuddyId
        message.UUID = buddy?.UUID
        message.message = text
        message.messageId = AppUtils.generateMessageId()
        message.status = "0"
        message.messageTime = Calendar.getInstance().timeInMillis
        message.messageType = "0"
        message.name = App.getUserName()
        message.profilePic = App.getProfilePic()
        messageList.otoMessageResponseArrayList.add(message)
        messageInput.setText("")
        PrefsHelper.putString("OTO_MESSAGE_" + buddy?.userBuddyId, App.gson.toJson(messageList))
        SocketHelper.getInstance()
            .emit("send-message", App.gson.toJson(message), OtoMessageSendCallback(this, message, 0))
        refreshMessages()
    }

    // The fixed messages show while the keyboard is up and the message box is empty.
    fun updateFixMessageVisibility(show: Boolean) {
        fixMessageLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun startRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 1)
            return
        }
        val file = File(cacheDir, "oto_" + System.currentTimeMillis() + ".m4a")
        recordedFilePath = file.absolutePath
        try {
            val mediaRecorder = MediaRecorder()
            recorder = mediaRecorder
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(recordedFilePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            e.printStackTrace()
            recorder?.release()
            recorder = null
            resetAudioUi()
            return
        }
        audioManager?.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        audioFocusState = 0
        recordingLayout.visibility = View.VISIBLE
        recordButton.isSelected = true
        blinkAnimator.addListener(MultiModeAnimatorListener(this, 0))
        blinkAnimator.start()
        handler.post(timerRunnable)
    }

    /**
     * Stops the recording the user ends and asks for an upload slot; the upload and the send
     * follow in the callbacks.
     */
    private fun stopRecording() {
        handler.removeCallbacks(timerRunnable)
        blinkAnimator.removeAllListeners()
        blinkAnimator.end()
        audioManager?.abandonAudioFocus(this)
        try {
            recorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            // A take that could not be stopped is broken, so it is not sent.
            File(recordedFilePath ?: "").delete()
            recordedFilePath = null
        } finally {
            recorder?.release()
        }
        recorder = null
        audioDuration = audioFocusState.toLong()
        val path = recordedFilePath
        if (path == null || !File(path).exists() || !checkInternetConnection()) {
            resetAudioUi()
            return
        }
        isSending = true
        val request = CommonRequest()
        request.userId = App.getUserId()
        request.fileExtension = path.substring(path.lastIndexOf(".") + 1)
        request.fileSize = "" + File(path).length()
        showLoading()
        ApiClient.getInstance().api.requestAudioUpload(request)
            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter3(this, 10))
    }

    fun resetAudioUi() {
        isSending = false
        recordButton.isSelected = false
        recordingLayout.visibility = View.GONE
        recordTimeText.text = "00:00"
    }

    override fun onAudioFocusChange(focusChange: Int) {}

    @Subscribe
    fun onEvent(event: UserNotInATripCloseScreen) {
        Handler(Looper.getMainLooper()).post(DispatchRunnable4(23, this, event))
    }

    @Subscribe
    fun onEvent(event: UpdateOtoMessageStatus) {
        Handler(Looper.getMainLooper()).post { loadMessages() }
    }

    override fun onDestroy() {
        handler.removeCallbacks(timerRunnable)
        blinkAnimator.removeAllListeners()
        blinkAnimator.cancel()
        try {
            recorder?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recorder = null
        super.onDestroy()
    }
}
