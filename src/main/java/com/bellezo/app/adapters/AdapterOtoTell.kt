/*
 * Shows a chat-style list of OtoMessageResponse rows in two row kinds: text rows when messageType
 * is "0" and audio rows for every other value. getItemViewType picks the kind, onCreateViewHolder
 * inflates the matching layout and wraps its child views in a binding, and onBindViewHolder fills
 * in the time, delivery status, resend button and play state. Clicks are not handled here; they
 * are passed to the MultiCallback given to the constructor, reached through holder.adapter. Play
 * clicks read the row index from the view's tag when tapped and look it up in the shared messages
 * list, so callers that change that list must notify the adapter to keep the tags in step.
 */
package com.bellezo.app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.setSafeClickListener
import unnamed.AppUtils
import unnamed.AudioViewHolder
import unnamed.ChartMarkerBinding
import unnamed.InsightsViewHolder
import unnamed.MessageViewHolder
import unnamed.MultiCallback
import unnamed.StringUtils2
import unnamed.ViewLookup

class AdapterOtoTell(
    actOtoMessage: ActOtoMessage,
    val onItemClickListener: MultiCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for the count, the view types and the play-click lookups; the adapter only
     * reads it, so whoever replaces or changes it is responsible for notifying the adapter.
     */
    var messages: ArrayList<OtoMessageResponse> = arrayListOf()


    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        // Compared ignoring case, so "0" gives a text row and anything else, including an empty
        // string or "1", gives an audio row.
        return if (messages[position].messageType.equals("0", true)) VIEW_TYPE_MESSAGE else VIEW_TYPE_AUDIO
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = messages[position]
        if (holder is MessageViewHolder) {
            val binding = holder.binding
            binding.txtMessage.text = item.message
            // The pattern follows the device clock setting, so a 15:05 message shows as "03:05 PM"
            // under "hh:mm a" or "15:05" under "H:mm".
            val time = AppUtils.formatDate(
                item.messageTime,
                if (AppUtils.isUsing12HourClock()) "hh:mm a" else "H:mm"
            )
            binding.txtTime.text = time

            // Status "0" = sent, "1"/"2" = played, anything else shows no tick
            var status = ""
            // Holders are recycled, so the resend button, the tick and its selected state are
            // reset on every bind before the status decides what to hide; otherwise a previous
            // row's state would carry over.
            binding.lnrResendButton.visibility = View.VISIBLE
            binding.txtTick.visibility = View.VISIBLE
            binding.txtTick.isSelected = false
            if (item.status.equals("0", true)) {
                status = App.instance.getString(R.string.msg_sent)
                binding.lnrResendButton.visibility = View.GONE
            } else if (item.status.equals("1", true) || item.status.equals("2", true)) {
                status = App.instance.getString(R.string.msg_played)
                binding.lnrResendButton.visibility = View.GONE
                binding.txtTick.isSelected = true
            } else {
                // Any status other than "0", "1" or "2" hides the tick but leaves the resend
                // button visible, so those rows can be sent again.
                binding.txtTick.visibility = View.GONE
            }
            // The resend listener below uses the item and position captured at bind time, not this
            // tag.
            binding.lnrResendButton.setTag(position)
            // The callback is reached through the holder's own adapter reference, which
            // onCreateViewHolder sets to this adapter.
            val adapter = holder.adapter
            binding.lnrResendButton.setSafeClickListener {
                adapter.onItemClickListener.otoTellResendMessageListener(item, position)
            }
            binding.txtTick.text = status

            val isPlayingAudio = item.isPlayingAudio
            binding.imgPlay.isSelected = isPlayingAudio
            binding.imgPlay.tag = position
            // The index is read from the tag when the user taps, and the message is fetched from
            // the current list; the text row passes its binding as the second argument and null as
            // the third.
            binding.imgPlay.setOnClickListener {
                val index = it.tag as Int
                adapter.onItemClickListener.otoTellPlayMessageSoundListener(adapter.messages[index], binding, null)
            }

        } else if (holder is AudioViewHolder) {
            // Records on the message the holder that is currently showing it.
            item.audioViewHolder = holder
            val binding = holder.binding

            (binding.txtTime as TextView).text = AppUtils.formatDate(
                item.messageTime,
                if (AppUtils.isUsing12HourClock()) "hh:mm a" else "H:mm"
            )

            // Same status rules as the text row: "0" is sent, "1" or "2" is played with the tick
            // selected, and anything else hides the tick and keeps the resend button.
            var status = ""
            binding.lnrResendButton.visibility = View.VISIBLE
            binding.txtTick.visibility = View.VISIBLE
            binding.txtTick.isSelected = false
            if (item.status.equals("0", true)) {
                status = App.instance.getString(R.string.msg_sent)
                binding.lnrResendButton.visibility = View.GONE
            } else if (item.status.equals("1", true) || item.status.equals("2", true)) {
                status = App.instance.getString(R.string.msg_played)
                binding.lnrResendButton.visibility = View.GONE
                binding.txtTick.isSelected = true
            } else {
                binding.txtTick.visibility = View.GONE
            }
            binding.lnrResendButton.tag = position
            val adapter = holder.adapter
            binding.lnrResendButton.setSafeClickListener {
                adapter.onItemClickListener.otoTellResendMessageListener(item, position)
            }

            (binding.txtTick as TextView).text = status

            binding.progressAudio.visibility = View.GONE
            val isPlayingAudio = adapter.messages[position].isPlayingAudio
            // While playing, the label shows the remaining time; otherwise the Lottie animation is
            // paused and rewound to progress 0 and the label goes back to the full audio duration.
            if (isPlayingAudio) {
                AppUtils.setDurationText(
                    binding.txtAudioDuration as TextView,
                    item.remainingDuration
                )
                binding.imgPlay.isSelected = true
            } else {
                (binding.animationView as LottieAnimationView).pauseAnimation()
                binding.animationView.clearAnimation()
                (binding.animationView as LottieAnimationView).setProgress(0f)

                AppUtils.setDurationText(
                    binding.txtAudioDuration as TextView,
                    item.audioDuration
                )
                binding.imgPlay.isSelected = false
            }

            // Buffering swaps the progress bar in for the play button; INVISIBLE rather than GONE
            // keeps the button's space so the row does not shift.
            if (adapter.messages[position].isBuffering) {
                binding.progressAudio.visibility = View.VISIBLE
                binding.imgPlay.visibility = View.INVISIBLE
            } else {
                binding.progressAudio.visibility = View.INVISIBLE
                binding.imgPlay.visibility = View.VISIBLE
            }

            binding.imgPlay.tag = position
            binding.imgPlay.setOnClickListener {
                val index = it.tag as Int
                // Unlike the text row, the audio row passes null for both the binding and the
                // third argument.
                adapter.onItemClickListener.otoTellPlayMessageSoundListener(adapter.messages[index], null, null)
            }


        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Required child views are looked up in order; the first missing one aborts with its resource name
        return if (viewType == VIEW_TYPE_MESSAGE) {
            val itemView = StringUtils2.inflate(parent, R.layout.cell_oto_message, parent, false)
            val imgPlay = ViewLookup.findChildViewById(itemView, R.id.imgPlay) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.imgPlay))
            val lnrResendButton = ViewLookup.findChildViewById(itemView, R.id.lnrResendButton) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.lnrResendButton))
            val txtMessage = ViewLookup.findChildViewById(itemView, R.id.txtMessage) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.txtMessage))
            val txtTick = ViewLookup.findChildViewById(itemView, R.id.txtTick) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.txtTick))
            val txtTime = ViewLookup.findChildViewById(itemView, R.id.txtTime) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.txtTime))
            // The root view is cast to LinearLayout, so a layout whose root is any other type
            // fails here with a ClassCastException.
            val messageBinding = ChartMarkerBinding(
                itemView as LinearLayout,
                imgPlay,
                lnrResendButton,
                txtMessage,
                txtTick,
                txtTime,
                0
            )
            // The holder keeps this adapter, which the bind code later uses as holder.adapter to
            // reach the callback and the messages list.
            MessageViewHolder(this, messageBinding)
        } else {
            // Every view type other than VIEW_TYPE_MESSAGE is built as an audio row, matching
            // getItemViewType.
            val itemView = StringUtils2.inflate(parent, R.layout.cell_oto_audio, parent, false)
            val animationView = ViewLookup.findChildViewById(itemView, R.id.animation_view) as LottieAnimationView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.animation_view))
            val imgPlay = ViewLookup.findChildViewById(itemView, R.id.imgPlay) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.imgPlay))
            val lnrResendButton = ViewLookup.findChildViewById(itemView, R.id.lnrResendButton) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.lnrResendButton))
            val progressAudio = ViewLookup.findChildViewById(itemView, R.id.progressAudio) as ProgressBar?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.progressAudio))
            val txtAudioDuration = ViewLookup.findChildViewById(itemView, R.id.txtAudioDuration) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.txtAudioDuration))
            val txtTick = ViewLookup.findChildViewById(itemView, R.id.txtTick) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.txtTick))
            val txtTime = ViewLookup.findChildViewById(itemView, R.id.txtTime) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.txtTime))
            // The root must again be a LinearLayout; the binding receives the seven looked-up
            // child views in the order of its parameters.
            val audioBinding = InsightsViewHolder(
                itemView as LinearLayout,
                animationView,
                imgPlay,
                lnrResendButton,
                progressAudio,
                txtAudioDuration,
                txtTick,
                txtTime,
                5
            )
            AudioViewHolder(this, audioBinding)
        }
    }

    /**
     * Only two view types exist; getItemViewType returns 1 for any messageType that is not "0".
     */
    private companion object {
        const val VIEW_TYPE_MESSAGE = 0
        const val VIEW_TYPE_AUDIO = 1
    }

}
