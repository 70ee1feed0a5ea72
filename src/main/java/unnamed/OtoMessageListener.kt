package unnamed

import com.bellezo.app.framework.otomessage.OtoMessageResponse

/**
 * Told when text-to-speech is ready to read a message.
 */
interface OtoMessageListener {
    fun onReady(tts: Analytics, response: OtoMessageResponse)
}
