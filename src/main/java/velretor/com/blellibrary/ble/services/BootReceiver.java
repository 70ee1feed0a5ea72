/*
 * Handles a broadcast by sending a user-module boot event through TripController's
 * sendCleverTapEvent. The event is tagged with the intent's action when there is one. After the
 * event is sent, it asks TripController to schedule the trip worker.
 */
package velretor.com.blellibrary.ble.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;

import unnamed.TripController;
import unnamed.AppLogger2;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLogger2.init();
        HashMap<String, String> eventProperty = new HashMap<>();
        // The source property is added only when both the intent and its action are non-null, so
        // the event may be sent with an empty map.
        if (null != intent && null != intent.getAction())
            eventProperty.put("source", intent.getAction());

        TripController.getInstance().sendCleverTapEvent(
                CleverTapConstant.CleverTapModule.USER,
                eventProperty,
                CleverTapConstant.UserModule.UserEvents.BOOT_RECEIVE);

        TripController.getInstance().scheduleTripWorker(context);
    }
}
