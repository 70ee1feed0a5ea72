/*
 * An activity that lets the user send a buddy a preset text or a recorded audio message and shows
 * what was last sent. onCreate builds the view binding by hand. initData then reads the buddy and
 * source type from the intent, fills the preset grid, restores sent messages saved in preferences
 * under a per-buddy key and asks the socket for their status. Picking a preset enables the send
 * button and stores the text in its tag; sending replaces the stored list with the new message,
 * persists it and emits it. The audio list adapter reports delete, buffering and move-to-next
 * events back, which keep the presets' playback flags in step with the sent list.
 */
package com.bellezo.app.activities.otomesssage

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.adapters.AdapterOtoTellAudio
import com.bellezo.app.eventbus.messages.UpdateOtoMessageStatus
import com.bellezo.app.eventbus.messages.UserNotInATripCloseScreen
import com.bellezo.app.framework.DefaultMessagesData
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.otomessage.OtoMessageListResponse
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.otomessage.OtoMessageStatusRequest
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.helper.socket.SocketHelper
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.AudioMessageSourceEnum
import unnamed.ActNewOtoTellBinding
import unnamed.AppUtils
import unnamed.ApiCallback2
import unnamed.AudioFocusManager
import unnamed.Analytics
import unnamed.ByteOptionalBuilder
import unnamed.DashboardConsumer
import unnamed.DefaultMessagesAdapter
import unnamed.JsonParser
import unnamed.MultiActionRunnable
import unnamed.OtoMessageAckListener
import unnamed.OtoTellRunnable
import unnamed.PrefsHelper
import unnamed.SocketEmitAckListener
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.util.Calendar

class ActNewOtoTell : ActBase() {
    /**
     * Preset list filled once in initData. The move-to-next handling edits this list and hands it
     * back to the adapter, so it can differ from defaultAdapter.messages after sendOtoMessage
     * gives the adapter a fresh list.
     */
    private  val defaultMessages = ArrayList<DefaultMessagesData>()
    var buddy: GetBuddyData? = null
    private val defaultAdapter by lazy {
        // NO_ITEM_CLICK_ACTION clears the selection and disables sending. Any other value becomes
        // the send button's tag, which the send click handler reads only while isSelected is true.
        DefaultMessagesAdapter({ msg ->
            if (msg.toString() == DefaultMessagesAdapter.NO_ITEM_CLICK_ACTION || msg.toString() == DefaultMessagesAdapter.NO_ITEM_CLICK_ACTION) {
                binding.txtSend.isEnabled = false
                binding.txtSend.tag = ""
                binding.txtSend.isSelected = false

            } else {
                binding.txtSend.isSelected = true;
                binding.txtSend.isEnabled = true;
                binding.txtSend.tag = msg;
            }

        })
    }
    lateinit var binding: ActNewOtoTellBinding

    val otoAdapter by lazy {
        // The adapter reports an event constant and a position in otoMessages. Only the three
        // constants below are handled; anything else is ignored.
        AdapterOtoTellAudio(this, { `s`, i ->
            if (`s` == AdapterOtoTellAudio.DELETE_AUDIO_FILE) {
                // Captured before the removal further down, because the position no longer points
                // at this message once the item is removed.
                val sentMessage = otoMessages.otoMessageResponseArrayList[i]
                // The message field is used as a file path, so a recorded message's audio file is
                // removed from disk; a null message passes an empty path.
                ActNewOtoTell.deleteFile( sentMessage.message ?: "" )

                // The lookup matches the quick message that has the same text as the deleted
                // sent message, so its playback flags can be reset.
                defaultAdapter.messages.indexOfFirst {
                    // Presets are matched to sent messages by exact text, so only a sent message
                    // whose text equals a preset title finds a row.
                    it.title == sentMessage.message
                }.let {
                    if (it != -1) {

                        // Only the playback flags are reset; the quick message text stays.
                        defaultAdapter.messages[it].isPlaying = false
                        defaultAdapter.messages[it].isBuffering = false
                        defaultAdapter.notifyDataSetChanged()
                    }
                }

                // The list is re-saved under the same per-buddy key that initData reads, so the
                // deletion survives a restart; with no buddy the key ends in "null".
                otoMessages.otoMessageResponseArrayList.removeAt(i)
                PrefsHelper.putString(
                    "OTO_MESSAGE_" + this@ActNewOtoTell.buddy?.userBuddyId,
                    JsonParser().toJson(this@ActNewOtoTell.otoMessages)
                )

                updateEmptyState()
            } else if (`s`== AdapterOtoTellAudio.EVENT_SWITCH_BUFFERING_ON) {
                    // Marks the matching preset as buffering and clears its playing flag so it
                    // does not show both states. Only that row is redrawn.
                    defaultAdapter.messages.indexOfFirst {
                        it.title == otoMessages.otoMessageResponseArrayList[i].message
                    }.let {
                        if (it != -1) {
                            defaultAdapter.messages[it].isBuffering = true
                            if (defaultAdapter.messages[it].isPlaying) {
                                defaultAdapter.messages[it].isPlaying = false
                            }
                            defaultAdapter.notifyItemChanged(it)
                        }
                    }

            } else if (`s`==AdapterOtoTellAudio.MOVE_TO_NEXT_MESSAGE && i+1 <= otoMessages.otoMessageResponseArrayList.size-1) {

                // Runs only when a next item exists. With three sent messages, i = 1 gives 2 <= 2
                // and moves on, while i = 2 gives 3 <= 2 and does nothing.
                val nextItemMessage = otoMessages.otoMessageResponseArrayList[i+1].message

                 defaultMessages.indexOfFirst {
                    it.title == nextItemMessage
                }.let {
                    if (it != -1) {

                        // Every flag is cleared first, so exactly one preset shows as playing
                        // after the switch.
                        defaultMessages.forEach { it1 ->
                            it1.isPlaying = false
                        }

                        defaultMessages[it].isPlaying = true
                        // Reassigned because the adapter may hold a different list object after
                        // sendOtoMessage.
                        defaultAdapter.messages = defaultMessages
                        defaultAdapter.notifyDataSetChanged()

                        // Scrolls so the preset now marked as playing is visible.
                        binding.rcvDefaultMsg.scrollToPosition(it)
                    }


                }


            }


        })
    }



    /**
     * Builds new objects on every call, so the result carries no selection or playback flags.
     * "TRIP_SCREEN" yields six entries, "73" and "74" four each, and any other sourceType an empty
     * list. Must run after sourceType is read from the intent.
     */
    fun getDefaultMessages(): ArrayList<DefaultMessagesData> {
        val defaultMsg =
            ArrayList<DefaultMessagesData>()
        when (sourceType) {
            "TRIP_SCREEN" -> {
                defaultMsg.add(DefaultMessagesData("Enjoy the drive"))
                defaultMsg.add(DefaultMessagesData("Have a great day"))
                defaultMsg.add(DefaultMessagesData("Drive safe, no rush"))
                defaultMsg.add(DefaultMessagesData("You’re doing great"))
                defaultMsg.add(DefaultMessagesData("I am running late"))
                defaultMsg.add(DefaultMessagesData("I am ready, see you"))
            }

            "73" -> {
                defaultMsg.add(DefaultMessagesData("Stay focused, no phone while driving."))
                defaultMsg.add(DefaultMessagesData("No phones while driving, stay safe!"))
                defaultMsg.add(DefaultMessagesData("Avoid using your phone, stay safe."))
                defaultMsg.add(DefaultMessagesData("Phones down while driving, stay safe!"))
            }

            "74" -> {
                defaultMsg.add(DefaultMessagesData("Slow down, we want you safe."))
                defaultMsg.add(DefaultMessagesData("Take it easy, reduce your speed."))
                defaultMsg.add(DefaultMessagesData("Watch the speed, stay in control."))
                defaultMsg.add(DefaultMessagesData("Let’s keep it cool, slow down a bit."))
            }
        }


        return defaultMsg
    }

    /**
     * Requests the status of the messages sent to the buddy.
     */
    fun fetchMessageStatus() {
        val statusRequest = OtoMessageStatusRequest().apply {
            userId = App.getUserId()
            userBuddyId = this@ActNewOtoTell.buddy?.userBuddyId
        }

        // The reply is handled by SocketEmitAckListener, which gets this activity and the same
        // request object.
        SocketHelper.getInstance().emit(
            "get-oto-message-status",
            JsonParser().toJson(statusRequest),
            SocketEmitAckListener(1, this@ActNewOtoTell, statusRequest)
        )
    }

    /**
     * Saves the message to the local storage and sends it to the server.
     */
    fun sendOtoMessage(msg: String) {
    // An empty string, such as a cleared send tag, sends and stores nothing.
    if (msg.isEmpty()) return
        val message = OtoMessageResponse()

        message.userId = App.getUserId()
        message.userBuddyId = this@ActNewOtoTell.buddy?.userBuddyId
        message.UUID = this@ActNewOtoTell.buddy?.UUID
        message.message = msg
        // A fresh UUID per send gives each message its own id, even when the same preset text is
        // sent twice.
        message.messageId = AppUtils.generateUuid()
        message.status = "0"
        message.messageTime = Calendar.getInstance().getTimeInMillis()
        message.messageType = "0"
        message.name = App.getUserName()
        message.profilePic = App.getProfilePic()


        // Clearing before adding keeps only the newest message in the list and in preferences.
        otoMessages.otoMessageResponseArrayList.clear()
        otoMessages.otoMessageResponseArrayList.add(message)
        // Stored locally before it is emitted, under the key that initData and the delete path
        // also use.
        PrefsHelper.putString(
            "OTO_MESSAGE_" + this@ActNewOtoTell.buddy?.userBuddyId,
            JsonParser().toJson(this@ActNewOtoTell.otoMessages)
        )

        // Fresh defaults drop the selection and playback flags, and the send button goes back to
        // its disabled, unselected state with an empty tag, as before any pick.
        defaultAdapter.messages = getDefaultMessages()
        defaultAdapter.notifyDataSetChanged()
        binding.txtSend.tag = ""
        binding.txtSend.isSelected = false
        binding.txtSend.isEnabled = false

        // Send the JSON string
        SocketHelper.getInstance().emit(
            "send-message", JsonParser().toJson(message),
            OtoMessageAckListener(
                this, message, 2
            )
        )

        // The list is refreshed right after the emit, without waiting for OtoMessageAckListener.
        updateEmptyState()

    }

    /**
     * Refreshes the sent message list and shows either the list or the description.
     */
    fun updateEmptyState() {
        // Items are passed again on each call because initData may replace otoMessages with a
        // newly parsed object.
        otoAdapter.setItems(otoMessages.otoMessageResponseArrayList)
        otoAdapter.notifyDataSetChanged()

        val isEmpty = otoMessages.otoMessageResponseArrayList.size
        binding.recyclerView.scrollToPosition(isEmpty)

        // An empty list hides the recycler and shows the description block; any item reverses
        // that.
        if (otoMessages.otoMessageResponseArrayList.isNotEmpty()) {
            binding.lnrDescriptionOtoMessage.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.lnrDescriptionOtoMessage.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    companion object {
        const val ZERO=0;

        /**
         * Maps the screen source type to the audio message source reported for analytics.
         */
        fun resolveSourceMessage(
            tell: ActNewOtoTell,
        ): String {
            // Starts at OTO_MESSAGE, so "TRIP_SCREEN" and any unknown type report it. "74" reports
            // SPEED_ALERT and "73" reports PHONE_USAGE_ALERT.
            var audioMessage = AudioMessageSourceEnum.OTO_MESSAGE

            return when (tell.sourceType) {
                "TRIP_SCREEN" -> {
                    audioMessage.message
                }

                "74" -> {
                    audioMessage =AudioMessageSourceEnum.
                    SPEED_ALERT
                    audioMessage.message

                }

                "73" -> {
                    audioMessage = AudioMessageSourceEnum.PHONE_USAGE_ALERT
                    audioMessage.message
                }

                else -> {
                    audioMessage.message
                }
            }
        }

        /**
         * A missing file is a no-op, and the result of delete is ignored.
         */
        fun deleteFile(filePath: String) {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()

            }

        }
    }

    @Subscribe
    fun onEvent(event: UserNotInATripCloseScreen) {
        // Ignored until a buddy is loaded. EventBus delivers a plain @Subscribe method on the
        // posting thread, so the work is posted to the main looper.
        buddy?.let {
            Handler(Looper.getMainLooper()).post(
                MultiActionRunnable(
                    it,
                    event, this, 3
                )
            )
        }
    }

    @Subscribe
    fun onEvent(event: UpdateOtoMessageStatus) {
        buddy?.let {
            // Same main-looper handoff; the buddy check only gates the post, because the buddy is
            // not passed to OtoTellRunnable.
            Handler(Looper.getMainLooper()).post(OtoTellRunnable(this, 0))
        }
    }

    private fun initData() {

        // The safe cast leaves buddy null when the extra is missing or of another type; later code
        // reaches it only through safe calls.
        buddy = intent?.getSerializableExtra("data") as? GetBuddyData

        if (intent != null && intent.hasExtra("pushData") && intent.getSerializableExtra(
                "pushData"
            ) is PushNavigationClass) {

        }

        // sourceType is set here, before the preset list and the grid column count are chosen
        // below. Without a "type" extra it stays an empty string, giving no presets and one
        // column.
        if (intent != null && intent.hasExtra("type")) {
            val type =
                intent?.getStringExtra("type") ?: ""
            sourceType = type
        }

        (binding.toolbar.txtTitle as TextView).text = ("Send an Audio Message")

        binding.toolbar.imgBack.setSafeClickListener {
            finish()
        }

        // Fills the description template with only the first word of the buddy's name.
        binding.txtDesc.text = String.format(
            getString(R.string.messages_title_description),
            AppUtils.getFirstWord(buddy?.name))

        binding.txtSend.isEnabled = false

        defaultMessages.addAll(getDefaultMessages())
        // Presets are shown in two columns for "TRIP_SCREEN" and in one column otherwise.
        val layoutManagerDefaultMessages = if (sourceType == "TRIP_SCREEN") GridLayoutManager(
            this@ActNewOtoTell,
            2
        ) else GridLayoutManager(this@ActNewOtoTell, 1)
        binding.rcvDefaultMsg.layoutManager = layoutManagerDefaultMessages
        binding.rcvDefaultMsg.adapter = defaultAdapter

        defaultAdapter.messages = defaultMessages
        defaultAdapter.notifyDataSetChanged()

        // The adapter is attached before the saved messages are restored; updateEmptyState later
        // hands it the restored list.
        binding.recyclerView.adapter = otoAdapter
        otoAdapter.setItems(otoMessages.otoMessageResponseArrayList)
        otoAdapter.notifyDataSetChanged()

        val layoutManager = LinearLayoutManager(this@ActNewOtoTell).apply {
            reverseLayout = false
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = otoAdapter
        binding.recyclerView.isNestedScrollingEnabled = false



        binding.lnrTypeText.setSafeClickListener {
            val bottomSheetDialogFragment =
                TextMessageBottomSheet(ApiCallback2(
                    binding, this, false,
                    6
                ))
            // The tag lookup keeps repeated taps from stacking a second sheet.
            if ( supportFragmentManager.findFragmentByTag(TextMessageBottomSheet::class.java.name) == null) {
                bottomSheetDialogFragment.show(
                    supportFragmentManager,
                    TextMessageBottomSheet::class.java.name
                )
            }
        }

        binding.lnrRecordVoice.setSafeClickListener {
            // Audio focus is released before the recording sheet opens.
            AudioFocusManager.getInstance().release()

            val bottomSheetDialogFragment =
                DialogAudioMessageBottomSheet(DashboardConsumer(this, 9))
            if (supportFragmentManager.findFragmentByTag(DialogAudioMessageBottomSheet::class.java.name) == null) {
                bottomSheetDialogFragment.show(
                    supportFragmentManager,
                    DialogAudioMessageBottomSheet::class.java.name
                )
            }


        }

        binding.txtSend.setSafeClickListener {
            // Sends only while a preset is selected; the tag then holds its text.
            if (binding.txtSend.isSelected) {
                val string =  binding.txtSend.tag?.toString() ?: ""
                sendOtoMessage(string)
            }

        }

        // Reads the same per-buddy key that sendOtoMessage and the delete path write.
        val messageJson = PrefsHelper.getString(
            "OTO_MESSAGE_" + buddy?.userBuddyId,
            ""
        )
        // Parses only when something is stored; otherwise the empty response created with the
        // field stays in place.
        if (messageJson!!.isNotEmpty()) {
            otoMessages = JsonParser().fromJson(
                OtoMessageListResponse::class.java, messageJson
            )
        }

        // Playback state saved with the messages is reset, and remainingDuration goes back to the
        // full audioDuration, so no item looks mid-play on entry.
        for (pos in otoMessages.otoMessageResponseArrayList.indices) {
            otoMessages.otoMessageResponseArrayList[pos].isPlayingAudio = false
            otoMessages.otoMessageResponseArrayList[pos].remainingDuration =
                otoMessages.otoMessageResponseArrayList[pos].audioDuration
            otoMessages.otoMessageResponseArrayList[pos].isBuffering = false
        }
        updateEmptyState()

        // Status is requested only after the restored list is shown.
        fetchMessageStatus()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, then each view is looked up by id; a missing one throws with
        // its resource name.
        val rootView = layoutInflater.inflate(R.layout.act_new_oto_tell, null, false)

        val lnrDescriptionOtoMessage = rootView.findViewById<LinearLayout>(R.id.lnrDescriptionOtoMessage)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lnrDescriptionOtoMessage))
        val lnrRecordVoice = rootView.findViewById<LinearLayout>(R.id.lnrRecordVoice)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lnrRecordVoice))
        val lnrTypeText = rootView.findViewById<LinearLayout>(R.id.lnrTypeText)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lnrTypeText))
        val llMain = rootView as LinearLayout
        val rcvDefaultMsg = rootView.findViewById<RecyclerView>(R.id.rcvDefaultMsg)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rcvDefaultMsg))
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))

        val toolbar = rootView.findViewById<View>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
        val imgBack = toolbar.findViewById<ImageView>(R.id.imgBack)
            ?: throw NullPointerException("Missing required view with ID: " + toolbar.resources.getResourceName(R.id.imgBack))
        val txtTitle = toolbar.findViewById<TextView>(R.id.txtTitle)
            ?: throw NullPointerException("Missing required view with ID: " + toolbar.resources.getResourceName(R.id.txtTitle))
        // The toolbar's views are combined into the object passed as binding.toolbar, through
        // which initData sets the title and back button.
        val toolbarBinding = ByteOptionalBuilder(
            toolbar as ConstraintLayout,
            imgBack,
            txtTitle,
            22
        )

        val txtDesc = rootView.findViewById<TextView>(R.id.txtDesc)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txtDesc))
        val txtSend = rootView.findViewById<TextView>(R.id.txtSend)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txtSend))
        rootView.findViewById<TextView>(R.id.txtTitle)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txtTitle))

        // Assigned before setContentView and initData because initData and both adapters'
        // callbacks read binding.
        binding = ActNewOtoTellBinding(
            llMain, lnrDescriptionOtoMessage,lnrRecordVoice, lnrTypeText, rcvDefaultMsg, recyclerView, toolbarBinding, txtDesc,txtSend
        )

        setContentView(llMain)

        initData()
    }

    /**
     * The initializer runs at construction, so an empty string is in place before onCreate;
     * initData may overwrite it from the intent.
     */
    private var sourceType = ""

    override fun onDestroy() {
        super.onDestroy()
        // Releases audio focus and stops Analytics if an instance exists.
        AudioFocusManager.getInstance().release()
        Analytics.instance?.stop()
    }

    override fun onPause() {
        // Releases audio focus and stops Analytics, then redraws the sent list from otoMessages.
        AudioFocusManager.getInstance().release()
        Analytics.instance?.stop()
        updateEmptyState()
        super.onPause()
    }

    /**
     * Replaced wholesale in initData when preferences hold saved JSON. Every other use goes
     * through this property, never a cached reference to the list.
     */
    var otoMessages = OtoMessageListResponse()


}
