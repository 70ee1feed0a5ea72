package com.bellezo.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import unnamed.ActionClickListener6
import unnamed.AppUtils
import unnamed.ScreenClickListener

/**
 * Adapter for the messages sent from the audio message screen. A text row (messageType "0") is
 * read out by text-to-speech, any other row plays its audio; row events go back to the screen
 * through listener with the row's position.
 */
class AdapterOtoTellAudio(
    val activity: ActNewOtoTell,
    val listener: (String, Int) -> Unit
) : RecyclerView.Adapter<AdapterOtoTellAudio.ViewHolder>() {

    var messages: ArrayList<OtoMessageResponse> = arrayListOf()

    fun setItems(items: ArrayList<OtoMessageResponse>) {
        messages = items
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_oto_tell_audio, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = messages[position]
        item.audioViewHolder = holder
        val isText = item.messageType.equals("0", true)
        holder.txtMessage.text = item.message
        holder.txtMessage.visibility = if (isText) View.VISIBLE else View.GONE
        holder.txtAudioDuration.visibility = if (isText) View.GONE else View.VISIBLE
        AppUtils.setDurationText(holder.txtAudioDuration, if (item.isPlayingAudio) item.remainingDuration else item.audioDuration)
        holder.txtTime.text = AppUtils.formatDate(item.messageTime, if (AppUtils.isUsing12HourClock()) "hh:mm a" else "H:mm")
        // Status "0" = sent, "1"/"2" = played, as in the message screen's list
        holder.txtTick.isSelected = item.status.equals("1", true) || item.status.equals("2", true)
        holder.txtTick.text = if (item.status.equals("0", true)) App.instance.getString(R.string.msg_sent)
            else if (holder.txtTick.isSelected) App.instance.getString(R.string.msg_played) else ""
        holder.playButton.isSelected = item.isPlayingAudio
        holder.playButton.visibility = if (item.isBuffering) View.INVISIBLE else View.VISIBLE
        holder.progressAudio.visibility = if (item.isBuffering) View.VISIBLE else View.INVISIBLE
        holder.playButton.tag = position
        if (isText) {
            holder.playButton.setOnClickListener(ActionClickListener6(12, this, holder))
        } else {
            holder.playButton.setOnClickListener {
                listener(EVENT_SWITCH_BUFFERING_ON, position)
                ScreenClickListener(this, 20).onClick(it)
            }
        }
        holder.imgDelete.setOnClickListener { listener(DELETE_AUDIO_FILE, position) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtMessage: TextView = itemView.findViewById(R.id.txtMessage)
        val txtAudioDuration: TextView = itemView.findViewById(R.id.txtAudioDuration)
        val txtTime: TextView = itemView.findViewById(R.id.txtTime)
        val txtTick: TextView = itemView.findViewById(R.id.txtTick)
        val playButton: ImageView = itemView.findViewById(R.id.imgPlay)
        val progressAudio: ProgressBar = itemView.findViewById(R.id.progressAudio)
        val animationView: com.airbnb.lottie.LottieAnimationView = itemView.findViewById(R.id.animation_view)
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
    }

    companion object {
        const val DELETE_AUDIO_FILE = "DELETE_AUDIO_FILE"
        const val EVENT_SWITCH_BUFFERING_ON = "EVENT_SWITCH_BUFFERING_ON"
        const val MOVE_TO_NEXT_MESSAGE = "MOVE_TO_NEXT_MESSAGE"
    }
}
