/*
 * Handles a tap on a message row by passing the bound OtoMessageResponse and its position to
 * otoTellResendMessageListener on the adapter's onItemClickListener.
 */
package com.bellezo.app.adapters

import android.view.View
import com.bellezo.app.framework.otomessage.OtoMessageResponse

internal class MessageBindClickListener(
    private val adapter: AdapterOtoTell,
    private val otoMessageResponse: OtoMessageResponse,
    private val position:Int,
    ) : Function1<View, Unit> {
        override fun invoke(view: View) {
            adapter.onItemClickListener.otoTellResendMessageListener(otoMessageResponse, position)
        }
    }
