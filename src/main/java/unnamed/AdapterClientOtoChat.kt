package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.framework.otomessage.OtoMessageResponse

/**
 * A chat's message list whose audio rows play on click (OtoChatAudioClickListener): its messages
 * and the chat screen, which records the user's own audio.
 */
abstract class AdapterClientOtoChat : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val activity: Host

    abstract val messages: ArrayList<OtoMessageResponse>

    /** The chat screen: whether it is recording, and stopping the recording (sent or not). */
    interface Host {
        val isRecording: Boolean

        fun stopRecording(send: Boolean)
    }
}
