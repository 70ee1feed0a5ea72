/*
 * Forwards an incoming broadcast as a second broadcast through the object from
 * ActCheckInBinding.getInstance(context). The "type" extra picks the target: "0" sends an
 * "eventDetect" intent and "1" sends an "eventDetectSOS" intent. Each carries an "action" extra
 * that names a stop-foreground command.
 */
package com.bellezo.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import unnamed.ActCheckInBinding

class ActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.hasExtra("type")) {
            val action = intent.getStringExtra("type")
            // The digits have no case, so ignoreCase changes nothing. A null, missing or other
            // value sends no broadcast.
            if (action != null && action.equals("0", ignoreCase = true)) {
                ActCheckInBinding.getInstance(context)
                    .sendBroadcast(
                        Intent("eventDetect").putExtra(
                            "action",
                            "com.velretor.bellezo.active.google.assistant.STOP_FOREGROUND_SERVICE"
                        )
                    )
            } else if (action != null && action.equals("1", ignoreCase = true)) {
                ActCheckInBinding.getInstance(context)
                    .sendBroadcast(
                        Intent("eventDetectSOS").putExtra(
                            "action",
                            "com.velretor.bellezo.active.google.assistant.STOP_FOREGROUND_SERVICE_SOS"
                        )
                    )
            }
        }
    }
}
