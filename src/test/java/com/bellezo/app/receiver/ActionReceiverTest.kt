/*
 * Checks the stop path of the detection notification's button. A receiver is entered by hand into
 * the app's local broadcast maps under "eventDetect", then ActionReceiver gets the button's intent
 * with "type" "0". Once the main looper drains, that receiver must hold exactly one broadcast,
 * whose "action" extra names the stop-foreground-service action.
 */
package com.bellezo.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActCheckInBinding
import unnamed.ReceiverRecord

/** The detection notification's stop button ("type" 0) tells event detection to stop. */
@RunWith(RobolectricTestRunner::class)
class ActionReceiverTest {
    @Test
    fun stopButtonStopsEventDetection() {
        val app = RuntimeEnvironment.getApplication()
        val received = ArrayList<Intent>()
        val detection = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received.add(intent) }
        }
        // Event detection listens on the app's local broadcasts, registered as LocalBroadcastManager keeps it.
        val record = ReceiverRecord(IntentFilter("eventDetect"), detection)
        // The same record goes in twice: keyed by the receiver itself, and keyed by the action
        // string.
        val local = ActCheckInBinding.getInstance(app)
        @Suppress("UNCHECKED_CAST")
        (local.secondary as HashMap<Any, Any>)[detection] = arrayListOf(record)
        @Suppress("UNCHECKED_CAST")
        (local.tertiary as HashMap<Any, Any>)["eventDetect"] = arrayListOf(record)

        // The notification button's PendingIntent delivers this to the receiver.
        ActionReceiver().onReceive(app, Intent(app, ActionReceiver::class.java).putExtra("type", "0"))
        // Delivery is posted to the main looper, so idling runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one delivery is expected, so a stop sent twice fails here.
        assertEquals(1, received.size)
        assertEquals("com.velretor.bellezo.active.google.assistant.STOP_FOREGROUND_SERVICE", received[0].getStringExtra("action"))
    }
}
