/*
 * Drives text-to-speech playback for one row of a conversation list. onReady toggles that row: it
 * stops current speech, then either marks the row playing and speaks its message or marks it
 * stopped. onSpeechDone pauses across the list. Both reach the screen through a
 * MessageAdapterUpdate posted to the main looper.
 */
package unnamed

import com.bellezo.app.adapters.AdapterOtoTellAudio as ConversationAdapter
import com.bellezo.app.adapters.AdapterOtoTellAudio.ViewHolder as ConversationViewHolder
import android.os.Handler
import android.os.Looper
import com.bellezo.app.framework.otomessage.OtoMessageResponse

/**
 * Speech playback for a conversation list (kind 3: ConversationAdapter and its ConversationViewHolder),
 * moved out of AdapterHolder; only OtoMessagePlayClickListener, which nothing in the app builds,
 * constructs it.
 */
class ConversationPlaybackHolder : TtsCallback {

    val kind: Int

    var primary: Any? = null

    /**
     * This is the row's position in the adapter's messages. onReady reads messages at this index,
     * so it must lie inside that list.
     */
    var index: Int = 0

    var secondary: Any? = null

    /**
     * Secondary comes before primary in this overload.
     */
    constructor(secondary:Any?, primary:Any?, index: Int, kind: Int, aFlag: Boolean) {
        this.kind = kind

        this.secondary = secondary
        this.primary = primary
        this.index = index
    }

    override fun onSpeechDone(json: String) {
        when(kind) {
            else-> {
                AudioFocusManager.getInstance()
                val conversationMessageResponses2 = (secondary as ConversationAdapter).messages
                // Unlike onReady, this passes -1 instead of a row index.
                AudioFocusManager.pauseOthers(-1, conversationMessageResponses2)
                Handler(Looper.getMainLooper()).post(MessageAdapterUpdate(secondary as ConversationAdapter, 1))
            }
        }
    }

    override fun onReady(textToSpeechClass: Analytics, otoMessageResponse: OtoMessageResponse) {
        when(kind) {
            else-> {

                AudioFocusManager.getInstance().release()
                textToSpeechClass.stop()
                // A selected play button is taken to mean the row is already playing, so the tap
                // stops it; an unselected button starts it.
                if (!(primary as ConversationViewHolder).playButton.isSelected) {
                    AudioFocusManager.getInstance()
                    val conversationMessageResponses1 = (secondary as ConversationAdapter).messages
                    AudioFocusManager.pauseOthers(index, conversationMessageResponses1)


                    ((secondary as ConversationAdapter).messages.get(index) as OtoMessageResponse).isPlayingAudio = true
                    textToSpeechClass.speak(otoMessageResponse.message)
                } else {


                    ((secondary as ConversationAdapter).messages.get(index) as OtoMessageResponse).isPlayingAudio = false

                }
                // The update is posted rather than run directly, so it runs on the main thread
                // whichever thread calls onReady.
                Handler(Looper.getMainLooper()).post(MessageAdapterUpdate(secondary as ConversationAdapter, 0))
            }
        }
    }
}
