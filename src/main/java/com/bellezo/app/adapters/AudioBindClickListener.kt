/*
 * Passes the tapped message and its list position to the otoTellResendMessageListener of the
 * adapter's onItemClickListener, which decides how to act on the tap.
 */
package com.bellezo.app.adapters

import android.view.View
import com.bellezo.app.framework.otomessage.OtoMessageResponse

internal class AudioBindClickListener(
    private val adapter: AdapterOtoTell,
    private val otoMessageResponse: OtoMessageResponse,
    private val position:Int,
    ) : Function1<View, Unit> {
        override fun invoke(view: View) {
            adapter.onItemClickListener.otoTellResendMessageListener(otoMessageResponse, position)
        }
}
