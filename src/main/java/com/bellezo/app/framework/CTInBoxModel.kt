package com.bellezo.app.framework

import com.clevertap.android.sdk.inbox.CTInboxMessage
import java.io.Serializable
import unnamed.InboxMessageAdapter
import androidx.recyclerview.widget.PagerSnapHelper as InboxSnapHelper

/**
 * Keeps the message together with its adapter, snap helper and list position; Serializable only
 * holds if every component is.
 */
data class CTInBoxModel(val ctInboxMessage: CTInboxMessage, var adapter : InboxMessageAdapter, var pagerSnapHelper: InboxSnapHelper, var position : Int) : Serializable
