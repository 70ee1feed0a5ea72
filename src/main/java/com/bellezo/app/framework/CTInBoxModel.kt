/*
 * Bundles an inbox message with its adapter, snap helper and position; as a data class, equality
 * compares all four.
 */
package com.bellezo.app.framework

import com.clevertap.android.sdk.inbox.CTInboxMessage
import java.io.Serializable
import unnamed.InboxMessageAdapter
import androidx.recyclerview.widget.PagerSnapHelper

data class CTInBoxModel(val ctInboxMessage: CTInboxMessage, var adapter : InboxMessageAdapter, var pagerSnapHelper: PagerSnapHelper, var position : Int) : Serializable
