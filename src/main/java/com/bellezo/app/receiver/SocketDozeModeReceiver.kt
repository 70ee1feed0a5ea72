package com.bellezo.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import unnamed.AppUtilities

/**
 * Runs a socket event that arrived while the device was idle, once the alarm set for it fires: the
 * "args" extra is the event payload and "type" the event name.
 */
class SocketDozeModeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val type = intent.getStringExtra("type") ?: return
        AppUtilities.performSocketAction(intent.getStringExtra("args"), type)
    }
}
