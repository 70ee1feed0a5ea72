package unnamed;

import android.location.Location;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.LocationReminderClass;
import com.bellezo.app.framework.SocketRequestClass;
import com.bellezo.app.framework.UpdateLocationHWResponse;
import com.bellezo.app.framework.geofenceclassresponse.PickUpETAGeofenceResponse;
import com.bellezo.app.framework.geofenceclassresponse.PickUpGeofenceLocalResponse;
import com.bellezo.app.framework.geofenceclassresponse.ReminderGeofenceLocalResponse;
import com.bellezo.app.helper.socket.SocketHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;

/**
 * Location work shared by the trip events: sends a hardware location update on the socket, checks
 * the saved reminder geofences against a location and picks the saved pickup geofences near it.
 */
public class AppLocationHelper {
    /** Waited on while the pickup geofences are sent; SocketEmitAckListener notifies it on the answer. */
    public static final Object lock = new Object();
    private static AppLocationHelper instance;

    public static synchronized AppLocationHelper getInstance() {
        if (instance == null) {
            instance = new AppLocationHelper();
        }
        return instance;
    }

    public boolean isGooglePlayServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(App.instance) == ConnectionResult.SUCCESS;
    }

    /** Emits "update-location" with the trip's identifiers and samples. */
    public void updateLocation(UpdateLocationHWResponse response) {
        SocketRequestClass request = new SocketRequestClass();
        request.userId = App.getUserId();
        request.UUID = response.UUID;
        request.userType = response.userType;
        request.carMacAddress = response.mac;
        request.locationGroupingSample = response.sampleLocationString;
        SocketHelper.getInstance().emit("update-location", App.gson.toJson(request), new LocationUpdateAckCallback(response, request));
    }

    /** Speaks the saved reminder geofences that the location has reached. */
    public void checkReminderGeofences(Location location, boolean flagForNFGeofence) {
        ReminderGeofenceLocalResponse saved = App.gson.fromJson(
                ReminderGeofenceLocalResponse.class, PrefsHelper.getString("REMINDER_GEOFENCE_LOCAL_DATA", ""));
        if (saved == null) return;
        ArrayList<LocationReminderClass> reached = new ArrayList<>();
        for (LocationReminderClass reminder : saved.geofenceReminderList) {
            if (MediaHelper.shouldTriggerReminder(reminder, location, flagForNFGeofence, "1")) {
                reached.add(reminder);
            }
        }
        if (!reached.isEmpty()) {
            MediaHelper.getInstance().speakReminders(reached, location);
        }
    }

    /**
     * Returns the saved pickup geofences not yet sent whose distance (miles, or km when isMile is
     * "0") holds the location, after sending them on "send-pickup-geofence" and waiting for the answer.
     */
    public ArrayList filterPickupGeofences(Location location, String busyMode, boolean isPickUp) {
        ArrayList<PickUpETAGeofenceResponse> nearBy = new ArrayList<>();
        PickUpGeofenceLocalResponse saved = App.gson.fromJson(
                PickUpGeofenceLocalResponse.class, PrefsHelper.getString("PICK_UP_GEOFENCE_LOCAL_DATA", ""));
        if (saved == null) return nearBy;
        for (PickUpETAGeofenceResponse geofence : saved.pickupLocationGeofenceArrayList) {
            if (geofence.isGeofenceFireFromSocket || "1".equals(geofence.isCancelNearBy)) continue;
            Location center = new Location("");
            center.setLatitude(Double.parseDouble(geofence.latitude));
            center.setLongitude(Double.parseDouble(geofence.longitude));
            float unit = "1".equals(geofence.isMile) ? 1609.34f : 1000f;
            if (center.distanceTo(location) / unit <= Double.parseDouble(geofence.distance)) {
                nearBy.add(geofence);
            }
        }
        if (!nearBy.isEmpty()) {
            synchronized (lock) {
                SocketHelper.getInstance().emit("send-pickup-geofence", App.gson.toJson(nearBy), new SocketEmitAckListener(4, this, nearBy));
                try {
                    lock.wait(10000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return nearBy;
    }
}
