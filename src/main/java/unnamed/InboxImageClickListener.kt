package unnamed

import android.view.View
import com.clevertap.android.sdk.inbox.CTInboxMessage

/**
 * Click on the image of one content of an inbox message: the inbox list's listener marks the
 * message read and opens what its custom data names.
 */
class InboxImageClickListener(
    @JvmField val listener: CallbackHolder3,
    @JvmField val message: CTInboxMessage?,
    @JvmField val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener.saveInboxMessage(message)
    }
}
