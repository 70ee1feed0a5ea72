/*
 * Turns fused-location updates delivered by pending intent into a launch request. When a result is
 * present and location services and permissions are available, it takes the newest location in the
 * batch and ignores the first one delivered in the process. If the fix is accurate to 100 m or
 * better while no trip is active, it marks a vehicle as detected and hands a type-6 AppLaunchModel
 * to CallbackAdapter3.
 */
package velretor.com.blellibrary.trip.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

import velretor.com.blellibrary.common.constant.Protocol;
import velretor.com.blellibrary.proxy.AppLaunchModel;
import velretor.com.blellibrary.proxy.BleProxy;

import unnamed.CallbackAdapter3;
import unnamed.AppLogger2;
import unnamed.TripState2;

public class LocationPendingIntentBroadcast extends BroadcastReceiver {

    /**
     * Static, so it is shared by every receiver instance and starts false in each new process;
     * nothing here sets it back to false.
     */
    public static boolean skippedFirstLocation;

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLogger2.log();

        if (LocationResult.hasResult(intent)
                && TripState2.isLocationEnabled(context)
                && TripState2.hasLocationPermissions(context, true)) {

            LocationResult locationResult = LocationResult.extractResult(intent);
            if (locationResult != null) {

                locationResult.getLocations().size();
                AppLogger2.log();

                AppLogger2.log("LOCATION_PENDING_INTENT", "onReceive: ", "getLocations Size: " + locationResult.getLocations().size(), "");

                int locationSize = locationResult.getLocations().size();
                if (locationSize > 0) {
                    // Locations in a result run oldest to newest, so for a batch of three, index 2
                    // is used.
                    Location location = locationResult.getLocations().get(locationSize - 1);

                    Location lastLocation = locationResult.getLastLocation();
                    if (lastLocation != null) {
                        // getLastLocation also returns the newest fix, the same one chosen above,
                        // so this logs the distance between those two.
                        AppLogger2.log("LOCATION_PENDING_INTENT", "onReceive: ", "Distance Moved: " + lastLocation.distanceTo(location) + " m", "");
                    }

                    if (location != null) {
                        // The first delivered location is ignored
                        if (!skippedFirstLocation) {
                            skippedFirstLocation = true;
                            return;
                        }
                        double lat = location.getLatitude();
                        double lng = location.getLongitude();
                    }

                    float acc = location.getAccuracy();
                    AppLogger2.log();
                    AppLogger2.log("LOCATION_PENDING_INTENT", "onReceive: ", "New Location: " + location.getLatitude() + ", " + location.getLongitude() + " getAccuracy: " + location.getAccuracy(), "");
                    // Accuracy is a radius in metres, so 100 passes and 100.5 does not; the launch
                    // is also skipped while the trip type is anything other than NOTHING.
                    if (location.getAccuracy() <= 100 && TripState2.tripType.equals(BleProxy.TripType.NOTHING)) {
                        TripState2.vehicleDetected = true;
                        TripState2.setAppLaunchType(Protocol.AppLaunchEnum.LOCATION_PENDING_INTENT);
                        AppLaunchModel appLaunchModel = new AppLaunchModel();
                        appLaunchModel.setAction("velretor.com.blellibrary_IN_RANGE");
                        // The value 6 sets this launch source apart from the 0 sent by the
                        // activity receiver.
                        int locationObject = 6;
                        appLaunchModel.setType(locationObject);
                        CallbackAdapter3.getInstance().handleLaunchModel(context, appLaunchModel);
                    }
                }

            }
        } else if (!LocationResult.hasResult(intent)) {
            // Reached only when the intent carries no location result; a result with location off
            // or permissions missing is dropped without logging.
            AppLogger2.log();
        }
    }
}
