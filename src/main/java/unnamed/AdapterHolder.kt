/*
 * Routes text-to-speech callbacks back to one of two message lists: kind 1 pairs MessageAdapter
 * with MessageViewHolder, kind 2 pairs ChatAdapter with ChatViewHolder. A constructor stores the
 * adapter in secondary, the tapped row's view holder in primary, and that row's position in index.
 * onReady acts as a play/stop toggle for that row. onSpeechDone hands the whole list to
 * AudioFocusManager.pauseOthers with -1. Both callbacks finish by posting a MessageAdapterUpdate
 * to the main looper, so the list refresh runs on the UI thread.
 */
package unnamed

import com.google.android.exoplayer2.extractor.ts.TsUtil
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.util.Xml

import com.github.mikephil.charting.data.DataSet.Rounding
import com.github.mikephil.charting.data.Entry
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.google.common.collect.ImmutableSet
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.adapters.AdapterOtoTellAudio as MessageAdapter
import com.bellezo.app.adapters.AdapterOtoTellAudio.ViewHolder as MessageViewHolder
import unnamed.OtoMessageAdapter as ChatAdapter
import unnamed.OtoMessageViewHolder as ChatViewHolder
import com.bellezo.app.fragments.insights.FragInsightsFamily as FamilyInsightFragment
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.framework.insights.FamilyInsightWDSModel
import com.bellezo.app.framework.insights.FamilyInsightWDSSelectedModel
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.chart.FamilyWDSChart
import okhttp3.Protocol

import io.reactivex.internal.util.NotificationLite

import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.net.ProtocolException
import java.util.ArrayList
import java.util.HashMap
import java.util.logging.Level
import java.util.logging.Logger


import org.xmlpull.v1.XmlPullParserException

class AdapterHolder : TtsCallback {

    /**
     * Chooses the branch in each callback. Any value other than 1 or 2 makes both callbacks do
     * nothing.
     */
    val kind: Int

    /**
     * Holds the row's view holder. Its type must match kind, because each branch casts it and a
     * mismatch throws ClassCastException.
     */
    var primary: Any? = null

    /**
     * Position of the message in the adapter's messages list. It is used both to fetch that
     * message and as the row passed to pauseOthers.
     */
    var index: Int = 0

    var secondary: Any? = null

    constructor(kind: Int)
    {
        this.kind = kind
    }

    constructor(primary: Any?, index: Int, secondary: Serializable?, kind: Int)
    {
        this.kind = kind
        this.primary = primary
        this.index = index
        this.secondary = secondary
    }

    constructor(primary: Any?, secondary: Any?, index: Int, kind: Int)
    {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.index = index
    }

    /**
     * Stores the same fields as the other full constructors, but takes secondary first. Callers
     * must therefore pass the adapter before the view holder.
     */
    constructor(secondary:Any?, primary:Any?, index: Int, kind: Int, aFlag: Boolean) {
        this.kind = kind

        this.secondary = secondary
        this.primary = primary
        this.index = index
    }


    /**
     * The json argument is not read. Only the adapter in secondary is used, so primary and index
     * may be unset here.
     */
    override fun onSpeechDone(json: String) {
        when(kind) {
            1-> {
                AudioFocusManager.getInstance()
                val adapter = secondary as MessageAdapter
                val conversationMessageResponses1 = adapter.messages
                AudioFocusManager.pauseOthers(-1, conversationMessageResponses1)
                // Posts mode 1, whereas onReady posts mode 0. The refresh runs on the main thread
                // whichever thread delivered the callback.
                Handler(Looper.getMainLooper()).post(MessageAdapterUpdate(adapter, 1))
            }
            2-> {
                AudioFocusManager.getInstance()
                val conversationMessageResponses = (secondary as ChatAdapter).messages
                AudioFocusManager.pauseOthers(-1, conversationMessageResponses)
                Handler(Looper.getMainLooper()).post(MessageAdapterUpdate(secondary as ChatAdapter, 1))
            }
        }
    }

    override fun onReady(textToSpeechClass: Analytics, otoMessageResponse: OtoMessageResponse) {
        when(kind) {
            1-> {
                // Releases focus and stops speech before checking the row. This ensures no earlier
                // utterance keeps playing once the new state is decided.
                AudioFocusManager.getInstance().release()
                textToSpeechClass.stop()
                // A selected play button means this row is already playing. Example: tapping an
                // idle row 3 sets messages[3].isPlayingAudio to true and speaks its text. Tapping
                // it again only sets the flag to false, because stop() has already silenced it.
                if (!(primary as MessageViewHolder).playButton.isSelected) {
                    AudioFocusManager.getInstance()
                    val conversationMessageResponses1 = (secondary as MessageAdapter).messages
                    AudioFocusManager.pauseOthers(index, conversationMessageResponses1)

                    ((secondary as MessageAdapter).messages.get(
                        index
                    ) as OtoMessageResponse).isPlayingAudio = true
                    // Speaks the text of the OtoMessageResponse passed into the callback, not the
                    // text of the list entry at index.
                    textToSpeechClass.speak(otoMessageResponse.message)
                } else {


                    ((secondary as MessageAdapter).messages.get(
                        index
                    ) as OtoMessageResponse).isPlayingAudio = false
                }
                Handler(Looper.getMainLooper()).post(MessageAdapterUpdate(secondary as MessageAdapter, 0))



            }
            2-> {
                AudioFocusManager.getInstance().release()
                textToSpeechClass.stop()
                // Same toggle as kind 1, but this branch reads the selected state of playIcon
                // instead of playButton.
                if (!(primary as ChatViewHolder).playIcon.isSelected) {
                    AudioFocusManager.getInstance()
                    val conversationMessageResponses = (secondary as ChatAdapter).messages
                    AudioFocusManager.pauseOthers(index, conversationMessageResponses)


                    ((secondary as ChatAdapter).messages.get(index) as OtoMessageResponse).isPlayingAudio = true



                    textToSpeechClass.speak(otoMessageResponse.message)
                } else {


                    ((secondary as ChatAdapter).messages.get(index) as OtoMessageResponse).isPlayingAudio = false


                }

                Handler(Looper.getMainLooper()).post(MessageAdapterUpdate(secondary as ChatAdapter, 0))

            }
        }
    }

    /**
     * The when has only an else branch, so every kind returns the default Object string.
     */
    override fun toString(): String {
        when(kind) {
            else->{
                return super.toString()
            }
        }
    }


}
