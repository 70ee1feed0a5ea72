package unnamed

import android.view.View
import com.bellezo.app.framework.CTInBoxModel

/**
 * Click on a page of an inbox carousel (kind 0): the inbox list's listener marks the message read
 * and opens what its custom data names; position is the page shown.
 */
class InboxClickListener(
    @JvmField val listener: CallbackHolder3?,
    @JvmField val model: CTInBoxModel,
    @JvmField val position: Int,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener?.saveInboxMessage(model.ctInboxMessage)
    }
}
