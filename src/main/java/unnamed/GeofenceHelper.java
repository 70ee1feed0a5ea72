/*
 * Manages geofences through the location services geofencing client held by a lazily created
 * singleton. Static helpers compute compass-point positions around a location and a table of named
 * exit values. A geofence event is logged, clears every geofence tied to this class's broadcast
 * PendingIntent, and then hands a launch model to CallbackAdapter3. handleGeofenceEvent takes
 * geofenceLock and then, through removeGeofences, geofenceServiceLock, so other code taking both
 * needs the same order.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import velretor.com.blellibrary.ble.core.geofence.GeoTrackerBrodCast;
import velretor.com.blellibrary.common.constant.Protocol;
import velretor.com.blellibrary.proxy.AppLaunchModel;

public final class GeofenceHelper {
    public static GeofenceHelper instance;

    public String tag;
    public GeofencingClient geofencingClient;
    public Context context;

    /**
     * For each of eight bearings 45 degrees apart from north, computes the point reached by
     * travelling a fixed angular distance along a great circle. Each point is stored as {latitude,
     * longitude} in degrees, keyed by direction name.
     */
    public static HashMap computeDestinations(double latitude, double longitude) {
        HashMap directions = new HashMap<String, Double>();
        directions.put("G_N_Enter", 0.0);
        directions.put("G_S_Enter", 180.0);
        directions.put("G_E_Enter", 90.0);
        directions.put("G_W_Enter", 270.0);
        directions.put("G_NE_Enter", 45.0);
        directions.put("G_NW_Enter", 315.0);
        directions.put("G_SE_Enter", 135.0);
        directions.put("G_SW_Enter", 225.0);

        HashMap destinations = new HashMap<String, double[]>();

        for (Map.Entry obj : (Set<Map.Entry>) directions.entrySet()) {

            double bearingDeg = (Double) obj.getValue();


            double[] point1 = {Math.toRadians(latitude), Math.toRadians(longitude)};
            double radianBearing = Math.toRadians(bearingDeg);

            double sinLat = Math.sin(point1[0]);
            // fixed angular distance in radians
            double angularDist = 9.407135657324387e-05;
            double sinAng = Math.sin(angularDist);
            double cosLat = Math.cos(point1[0]);
            double cosAng = Math.cos(angularDist);
            double cosBear = Math.cos(radianBearing);
            // Destination latitude is asin(sin φ1·cos δ + cos φ1·sin δ·cos θ). At φ1 = 0 heading
            // north (θ = 0), this gives asin(sin δ) = δ, about 0.00539 degrees, and the longitude
            // offset is atan2(0, cos δ) = 0.
            double lat2Input = sinLat * cosAng + cosLat * sinAng * cosBear;
            double lat2 = Math.asin(lat2Input);


            double sinBear = Math.sin(radianBearing);
            double y = sinBear * sinAng * cosLat;
            double x = cosAng - sinLat * Math.sin(lat2);
            // The longitude offset is atan2(sin θ·sin δ·cos φ1, cos δ − sin φ1·sin φ2). Due east
            // from (0, 0) this gives atan2(sin δ, cos δ) = δ, with latitude staying 0. Longitude
            // is not wrapped back into −180..180.
            double lon2 = point1[1] + Math.atan2(y, x);

            double[] point2 = {Math.toDegrees(lat2), Math.toDegrees(lon2)};

            destinations.put((String) obj.getKey(), point2);
        }

        return destinations;
    }

    /**
     * Each name maps to a float equal to the number inside the key, from 100 to 2000.
     */
    public static HashMap getExitThresholds() {
        HashMap map = new HashMap<String, Float>();
        map.put("G_100_EXIT", 100.0f);
        map.put("G_150_EXIT", 150.0f);
        map.put("G_200_EXIT", 200.0f);
        map.put("G_250_EXIT", 250.0f);
        map.put("G_500_EXIT", 500.0f);
        map.put("G_750_EXIT", 750.0f);
        map.put("G_1000_EXIT", 1000.0f);
        map.put("G_2000_EXIT", 2000.0f);
        return map;
    }

    /**
     * Only the first call's context is stored; later calls return the same instance and ignore
     * their argument.
     */
    public static GeofenceHelper getInstance(Context context) {
        if (instance == null) {
            GeofenceHelper newInstance = new GeofenceHelper();
            String simpleName = GeofenceHelper.class.getSimpleName();
            newInstance.tag = simpleName;
            newInstance.context = context;
            if (newInstance.geofencingClient == null) {
                newInstance.geofencingClient = LocationServices.getGeofencingClient(context);
            }
            instance = newInstance;
        }
        return instance;
    }

    /**
     * Context, request code, target receiver and action are identical on every call, so the
     * returned PendingIntent matches earlier ones and removeGeofences can address geofences
     * registered with it.
     */
    public final PendingIntent createPendingIntent() {
        Intent intent = new Intent(this.context, GeoTrackerBrodCast.class);
        intent.setAction("com.bellezo.geofence.activity");
        // From Android 12 the platform requires an explicit mutability flag; mutable lets the
        // system add the event data to the delivered intent.
        if (TripState2.isAndroid12OrLater()) {
            return PendingIntent.getBroadcast(this.context, 2025, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }

        return PendingIntent.getBroadcast(this.context, 2025, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    public final void handleGeofenceEvent(Location location, Context context, boolean isExit, String str) {
        synchronized (Locks.geofenceLock) {

            // Both branches log coordinates and the current SOS status in the same way, differing
            // only in the Enter or Exit label.
            if (isExit) {
                AppLogger2.flush();

                AppLogger2.log(this.tag, "GeoFence Exit: ", "".concat("Latitude: ").concat(String.valueOf(location.getLatitude()).concat(", ").concat("Longitude: ").concat(String.valueOf(location.getLongitude()))), "".concat("SosStatus: ").concat(TripState2.getSosStatus().toString()));
            } else {
                AppLogger2.flush();
                AppLogger2.log(this.tag, "GeoFence Enter: ", "".concat("Latitude: ").concat(String.valueOf(location.getLatitude()).concat(", ").concat("Longitude: ").concat(String.valueOf(location.getLongitude()))), "".concat("SosStatus: ").concat(TripState2.getSosStatus().toString()));
            }

            // Removal is requested before the launch is dispatched, but it completes
            // asynchronously through the returned Task.
            removeGeofences(isExit ? "onGeoFenceExit" : "onGeoFenceEnter");


            Protocol.AppLaunchEnum launchType = Protocol.AppLaunchEnum.GEO_FENCE;
            // Launch type, the sosSent flag, and the model's geofence key, action and type are all
            // set under the lock before CallbackAdapter3 receives the model.
            TripState2.setAppLaunchType(launchType);
            TripState2.sosSent = true;
            AppLaunchModel appLaunchModel = new AppLaunchModel();
            appLaunchModel.setGeofenceValue(str);
            appLaunchModel.setAction("velretor.com.blellibrary_IN_RANGE");
            appLaunchModel.setType(10);
            CallbackAdapter3.getInstance().handleLaunchModel(context, appLaunchModel);
        }
    }

    public final void removeGeofences(String str) {
        synchronized (Locks.geofenceServiceLock) {
            if (this.geofencingClient != null) {

                AppLogger2.flush();
                AppLogger2.log(this.tag, "Destroy GeoFence Service: ", "", str);
                Task removeGeofences = geofencingClient.removeGeofences(createPendingIntent());
                // Task completion is routed to a CallbackDispatcher built with this helper and
                // code 10.
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 10);
                (removeGeofences).addOnCompleteListener(callbackDispatcher);

            }
        }
    }

    /**
     * Writes the message under this class's tag, with empty detail fields.
     */
    public final void log(String message) {
        AppLogger2.log(this.tag, message, "", "");
    }
}
