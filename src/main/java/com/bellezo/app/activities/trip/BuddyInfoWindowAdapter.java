/*
 * Builds the custom info window shown for a trip map marker, choosing one of four layouts from the
 * marker's kind and filling it with speed, time and a place description. The marker's snippet is
 * turned into a MarkerDriveScore, and an address text is first assembled from its snapped road
 * info, nearby road and locality. Speed values are shown either rounded as stored or passed
 * through AppUtils.milesToKm, depending on the user's distance unit. Start and end markers instead
 * show a reverse-geocoded address that is looked up in the background, kept in a per-adapter
 * cache, and picked up when the open window is redrawn.
 */
package com.bellezo.app.activities.trip;

import android.graphics.Typeface;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.MarkerDriveScore;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass;
import com.bellezo.app.helper.Constant;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import ods.RoadInfo;

import unnamed.LocationGeocoder;
import unnamed.AppUtils;
import unnamed.DeferredSingle;
import unnamed.DialogActionListener2;
import unnamed.FontLoader;
import com.google.android.gms.maps.model.Marker;
import unnamed.Refreshable;
import unnamed.RoadSpeedHelper;
import unnamed.SemaphoreConstants;
import unnamed.StringUtils;

public final class BuddyInfoWindowAdapter implements Refreshable {
    /**
     * Read only together with buddyData, through AppUtils.getTripViewState, to decide whether the
     * speed limit is appended on the high-speed window.
     */
    public final PastTripNotificationClass tripNotification;
    public final GetBuddyData buddyData;
    /**
     * Holds the view built by the most recent call; it is reassigned only when the marker kind
     * matches one of the four handled kinds.
     */
    public View infoView;
    /**
     * Reverse-geocoded addresses keyed by "latitude,longitude", filled on the main thread by the
     * geocode callback and read by later calls for the same point; only successful lookups are
     * stored, so a failed or timed-out lookup is tried again on the next call.
     */
    private final Map<String, String> geocodedAddresses = new HashMap<>();

    public BuddyInfoWindowAdapter(PastTripNotificationClass tripNotification, GetBuddyData buddyData) {
        this.buddyData = buddyData;
        this.tripNotification = tripNotification;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        String json = marker.getSnippet();

        // Every value shown in the window comes from this object, obtained by passing the snippet
        // text and MarkerDriveScore.class to App.gson.b.
        MarkerDriveScore markerBaseInfo = App.gson.b(MarkerDriveScore.class, json);

        // The empty provider name is irrelevant here; the Location only carries the coordinates
        // used for the cache key and the reverse geocode.
        Location location = new Location("");
        location.setLatitude(markerBaseInfo.latitude);
        location.setLongitude(markerBaseInfo.longitude);

        // STEP 1: Build the road details from the snapped road info
        String roadName = "";
        String refDetails = "";
        String tomtomLocality = "";

        // The TomTom flag is accepted either as the string "1" or as a Boolean true; any other
        // value, including null, falls to the RoadInfo branch when road info exists.
        if (markerBaseInfo.snapRoadInfoClass != null
                && ((markerBaseInfo.snapRoadInfoClass.isTomTomRoadName != null
                && markerBaseInfo.snapRoadInfoClass.isTomTomRoadName.equals("1"))
                || (markerBaseInfo.snapRoadInfoClass.isTomTomRoadName instanceof Boolean
                && (boolean) markerBaseInfo.snapRoadInfoClass.isTomTomRoadName))) {
            // Handle TomTom-specific data
            String name = markerBaseInfo.snapRoadInfoClass.name;
            String ref = markerBaseInfo.snapRoadInfoClass.ref;
            if (name == null || name.isEmpty()) {
                name = "";
            }
            // Joins name and ref with a slash: name "Main St" and ref "A1" give "Main St/A1", an
            // empty name with ref "A1" gives "A1", and a missing ref leaves just the name.
            if (ref != null && !ref.isEmpty()) {
                ref = name.isEmpty() ? ref : name + "/" + ref;
            } else {
                ref = name;
            }
            // With both name and ref empty, refDetails stays empty so later steps treat the point
            // as having no road details; no locality is taken from TomTom data.
            refDetails = ref.isEmpty() ? "" : "On: " + ref;
            tomtomLocality = "";
        } else if (markerBaseInfo.snapRoadInfoClass != null) {
            // STEP 2: Split the non-TomTom road info using RoadInfo
            RoadInfo roadInfo = new RoadInfo();
            roadInfo.setName(markerBaseInfo.snapRoadInfoClass.name);
            roadInfo.setDirection(markerBaseInfo.snapRoadInfoClass.direction);
            roadInfo.setRef(markerBaseInfo.snapRoadInfoClass.ref);

            // Only the first segment (road name, formatted for display) and the second (locality,
            // passed on to the nearby-road lookup) are used; the third is ignored.
            Triple<String, String, String> segments = RoadSpeedHelper.splitRoadInfo(roadInfo);

            roadName = segments.getFirst() != null ? RoadSpeedHelper.getInstance().formatAddressLabel(segments.getFirst()) : "";
            tomtomLocality = segments.getSecond() != null ? segments.getSecond() : "";
            refDetails = roadName != null && !roadName.isEmpty() ? "On: " + roadName : "";
        }

        String trimmedAddress = refDetails;

        // STEP 3: Add OSM nearby info if available
        if (markerBaseInfo.osmNearbyInfoResponse != null) {
            // The marker speed and the locality from the previous step are passed along so the
            // helper can pick which nearby road to report.
            String nearbyRoad = RoadSpeedHelper.findNearbyRoadName(
                    markerBaseInfo.osmNearbyInfoResponse,
                    markerBaseInfo.speed,
                    tomtomLocality
            );

            // Apply locality formatting to nearby road
            String formattedNearbyRoad = RoadSpeedHelper.getInstance().formatAddressLabel(nearbyRoad);

            // With road details and a non-empty formatted nearby road the text becomes "On: Main
            // St/A1" then a new line "Near: <road>"; with road details but an empty formatted road
            // the details stand alone; with no details the nearby road is used on its own.
            if (nearbyRoad != null) {
                if (refDetails != null && !refDetails.isEmpty()) {
                    // Append the nearby road on a new line below the road details
                    if (formattedNearbyRoad != null && !formattedNearbyRoad.isEmpty()) {
                        trimmedAddress = refDetails + "\nNear: " + formattedNearbyRoad;
                    }
                } else {
                    // No road details, use the nearby road alone
                    trimmedAddress = "Near: " + nearbyRoad;
                }
            }
        }

        // STEP 4: Append OSM locality at the bottom (no "Locality:" prefix)
        String osmLocality = markerBaseInfo.osmLocation != null && !RoadSpeedHelper.getLocalityName(markerBaseInfo.osmLocation).isEmpty()
                ? RoadSpeedHelper.getLocalityName(markerBaseInfo.osmLocation)
                : "";
        // Example: "On: A1" plus locality "Springfield" becomes "On: A1\nSpringfield"; with no
        // road text at all the locality alone is used.
        if (osmLocality != null && !osmLocality.isEmpty()) {
            if (trimmedAddress != null && !trimmedAddress.isEmpty()) {
                trimmedAddress += "\n" + osmLocality; // Always on a new line, no "Locality:"
            } else {
                trimmedAddress = osmLocality; // Fallback if no road info
            }
        }

        // Set address after all checks
        if (trimmedAddress == null || trimmedAddress.isEmpty())
            trimmedAddress = App.instance.getString(R.string.unknown_address);
        // This text is what the high-speed, speeding and phone-state layouts show; the start and
        // end branch replaces it with the geocoded address.
        markerBaseInfo.address = trimmedAddress;

        // The first element is the unit label appended after numbers, the second selects whether
        // speeds are shown rounded as stored (true) or converted with AppUtils.milesToKm (false).
        Pair<String, Boolean> speedUnit = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MPH_KPH);

        // Marker kinds are compared case-insensitively against the MarkerEnum values; a kind
        // matching none of the four branches leaves infoView unchanged, so the previous window (or
        // null on the first call) is returned.
        if (markerBaseInfo.snippetValue.equalsIgnoreCase(ActBuddyDriveScore.MarkerEnum.getValue(ActBuddyDriveScore.MarkerEnum.HIGH_SPEED))) {
            infoView = LayoutInflater.from(App.instance).inflate(R.layout.info_window_high_speed, null);
            Typeface typeface = FontLoader.getFont(R.font.manrope_bold, App.instance);
            TextView txtSpeedHighest = infoView.findViewById(R.id.txtSpeedHighest);
            txtSpeedHighest.setTypeface(typeface);

            typeface = FontLoader.getFont(R.font.manrope_bold, App.instance);
            TextView txtSpeed = infoView.findViewById(R.id.txtSpeed);
            txtSpeed.setText("Top Speed");
            txtSpeed.setTypeface(typeface);

            // For example a speed of 62.6 with the flag true shows "63 " followed by the unit
            // label.
            if (speedUnit.second) {
                StringUtils.setAppendedText(new StringBuilder().append(Math.round(markerBaseInfo.speed)).append(" "), speedUnit.first, txtSpeedHighest);
            } else {
                StringUtils.setAppendedText(new StringBuilder().append(AppUtils.milesToKm(markerBaseInfo.speed)).append(" "), speedUnit.first, txtSpeedHighest);
            }

            // A non-positive allowed speed means no known limit, so ", Limit Unknown" is used
            // instead of a number.
            String limitText = markerBaseInfo.allowSpeed > 0 ? (speedUnit.second ?
                    ", Limit " + Math.round(markerBaseInfo.allowSpeed) + " " + speedUnit.first : ", Limit " + AppUtils.milesToKm((float) markerBaseInfo.allowSpeed) + " " + speedUnit.first) : ", Limit Unknown";
            // The limit is appended only when the trip view state is full access; otherwise the
            // speed text is left as it is.
            if (AppUtils.getTripViewState(tripNotification, buddyData).equals(Constant.TripViewStateEnum.TRIP_FULL_ACCESS)) {
                txtSpeedHighest.setText(txtSpeedHighest.getText() + limitText);
            } else {
                txtSpeedHighest.setText(txtSpeedHighest.getText());
            }

            typeface = FontLoader.getFont(R.font.manrope_semibold, App.instance);
            TextView txtEndLocation = infoView.findViewById(R.id.txtEndLocation);
            txtEndLocation.setText(markerBaseInfo.address);
            txtEndLocation.setTypeface(typeface);

            TextView txtTime = infoView.findViewById(R.id.txtTime);
            // Follows the device's 12- or 24-hour setting; the same choice is repeated in every
            // branch that shows a time.
            String timeFormat = AppUtils.isUsing12HourClock() ? "h:mm a" : "H:mm";
            txtTime.setText(AppUtils.formatDate(markerBaseInfo.time, timeFormat));
            txtTime.setTypeface(typeface);

        } else if (markerBaseInfo.snippetValue.equalsIgnoreCase(ActBuddyDriveScore.MarkerEnum.getValue(ActBuddyDriveScore.MarkerEnum.START)) ||
                markerBaseInfo.snippetValue.equalsIgnoreCase(ActBuddyDriveScore.MarkerEnum.getValue(ActBuddyDriveScore.MarkerEnum.END))) {
            // Keyed on the raw double coordinates, so only a marker at exactly the same position
            // reuses a cached address.
            final String cacheKey = location.getLatitude() + "," + location.getLongitude();
            String addressJSON = geocodedAddresses.containsKey(cacheKey) ? geocodedAddresses.get(cacheKey) : "";
            try {
                // Geocodes the point on a scheduler without blocking; the result is cached and the
                // open info window redrawn. Until then, or on timeout or error, the unknown address
                // is shown.
                if (!geocodedAddresses.containsKey(cacheKey)) {
                    // The reverse-geocode result is mapped through DialogActionListener2 built
                    // with 10 before being subscribed; only a point with no cached entry starts a
                    // lookup.
                    DeferredSingle driver = LocationGeocoder.reverseGeocode(location);
                    DialogActionListener2 coord = new DialogActionListener2(10);
                    Single isLoading = driver.map(coord);
                    // The lookup runs on SemaphoreConstants.TAKEN_SCHEDULER and is dropped after
                    // two seconds; the result is posted to the main looper so the cache and the
                    // marker are touched on the UI thread, and re-showing an open window makes the
                    // map call this method again, which then finds the cached address.
                    isLoading.subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).timeout(2L, TimeUnit.SECONDS).subscribe(result -> new Handler(Looper.getMainLooper()).post(() -> {
                        geocodedAddresses.put(cacheKey, (String) result);
                        if (marker.isInfoWindowShown()) marker.showInfoWindow();
                    }), error -> ((Throwable) error).printStackTrace());
                }
            } catch (Exception e) {
                e.printStackTrace();
                addressJSON = "";
            }
            try {
                // On the first call for a point the cache is empty, so the unknown address is
                // shown until the geocode callback redraws the window.
                if (addressJSON.isEmpty()) {
                    markerBaseInfo.address = App.instance.getString(R.string.unknown_address);
                } else {
                    markerBaseInfo.address = addressJSON;
                }

                infoView = LayoutInflater.from(App.instance).inflate(R.layout.info_window_start_stop, null);
                Typeface typeface = FontLoader.getFont(R.font.manrope_bold, App.instance);
                TextView txtStatus = infoView.findViewById(R.id.txtStatus);
                // The same layout serves both ends of the trip; only this label tells them apart.
                txtStatus.setText(markerBaseInfo.snippetValue.equalsIgnoreCase(ActBuddyDriveScore.MarkerEnum.getValue(ActBuddyDriveScore.MarkerEnum.END)) ? "Drive End" : "Drive Start");
                txtStatus.setTypeface(typeface);

                typeface = FontLoader.getFont(R.font.manrope_semibold, App.instance);
                TextView txtEndLocation = infoView.findViewById(R.id.txtEndLocation);
                txtEndLocation.setText(markerBaseInfo.address);
                txtEndLocation.setTypeface(typeface);

                TextView txtTime = infoView.findViewById(R.id.txtTime);
                txtTime.setText("");

                // A time of 0 leaves the time view empty instead of formatting it.
                if (markerBaseInfo.time != 0) {
                    String timeFormat = AppUtils.isUsing12HourClock() ? "h:mm a" : "H:mm";
                    txtTime.setText(AppUtils.formatDate(markerBaseInfo.time, timeFormat));
                    txtTime.setTypeface(typeface);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (markerBaseInfo.snippetValue.equalsIgnoreCase(ActBuddyDriveScore.MarkerEnum.getValue(ActBuddyDriveScore.MarkerEnum.SPEED))) {
            infoView = LayoutInflater.from(App.instance).inflate(R.layout.info_window_speeding, null);
            Typeface typeface = FontLoader.getFont(R.font.manrope_bold, App.instance);
            TextView txtAVGSpeed = infoView.findViewById(R.id.txtAVGSpeed);
            txtAVGSpeed.setTypeface(typeface);

            TextView txtSpeed = infoView.findViewById(R.id.txtSpeedingDuration);
            // The duration line and its "for" label start hidden and are shown only when both an
            // average speed and a speeding duration are present.
            txtSpeed.setVisibility(View.GONE);

            TextView txtFor = infoView.findViewById(R.id.txtFor);
            txtFor.setVisibility(View.GONE);

            TextView txtSpeedLimit = infoView.findViewById(R.id.txtSpeedLimit);
            txtSpeedLimit.setTypeface(typeface);

            String topSpeed;

            // topSpeed is only displayed when no average speed is known, as the fallback "Speed:"
            // text.
            if (speedUnit.second) {
                topSpeed = Math.round(markerBaseInfo.speed) + " " + speedUnit.first;
                StringUtils.setAppendedText(new StringBuilder("Limit: ").append(Math.round(markerBaseInfo.allowSpeed)).append(" "), speedUnit.first, txtSpeedLimit);
            } else {
                topSpeed = AppUtils.milesToKm(markerBaseInfo.speed) + " " + speedUnit.first;
                StringUtils.setAppendedText(new StringBuilder("Limit: ").append(AppUtils.milesToKm((float) markerBaseInfo.allowSpeed)).append(" "), speedUnit.first, txtSpeedLimit);
            }

            // A positive average speed is shown in place of the top speed.
            if (markerBaseInfo.avgSpeed > 0) {
                if (speedUnit.second) {
                    StringUtils.setAppendedText(new StringBuilder("Speed: ").append(Math.round(markerBaseInfo.avgSpeed)).append(" "), speedUnit.first, txtAVGSpeed);
                } else {
                    StringUtils.setAppendedText(new StringBuilder("Speed: ").append(AppUtils.milesToKm((float) markerBaseInfo.avgSpeed)).append(" "), speedUnit.first, txtAVGSpeed);
                }

                if (markerBaseInfo.speedingDuration > 0) {
                    // manrope_bold
                    Typeface manrope_bold = FontLoader.getFont(R.font.manrope_bold, App.instance);

                    //manrope_semibold
                    Typeface manrope_semibold = FontLoader.getFont(R.font.manrope_semibold, App.instance);

                    txtSpeed.setVisibility(View.VISIBLE);
                    txtFor.setVisibility(View.VISIBLE);

                    // The duration is divided by 1000 before formatting, so a stored 45000 is
                    // passed on as 45.
                    txtSpeed.setText(AppUtils.formatDuration(markerBaseInfo.speedingDuration / 1000));
                    txtSpeed.setTypeface(manrope_bold);

                    txtFor.setTypeface(manrope_semibold);


                }
            } else {
                // Without an average speed the top speed is shown, with no duration line.
                txtAVGSpeed.setText("Speed: " + topSpeed);
            }

            TextView txtSpeedText = infoView.findViewById(R.id.txtSpeedText);
            txtSpeedText.setTypeface(typeface);

            typeface = FontLoader.getFont(R.font.manrope_semibold, App.instance);
            TextView txtEndLocation = infoView.findViewById(R.id.txtEndLocation);
            txtEndLocation.setText(markerBaseInfo.address);
            txtEndLocation.setTypeface(typeface);

            TextView txtTime = infoView.findViewById(R.id.txtTime);
            String timeFormat = AppUtils.isUsing12HourClock() ? "h:mm a" : "H:mm";
            txtTime.setTypeface(typeface);
            txtTime.setText(AppUtils.formatDate(markerBaseInfo.time, timeFormat));

        } else if (markerBaseInfo.snippetValue.equalsIgnoreCase(ActBuddyDriveScore.MarkerEnum.getValue(ActBuddyDriveScore.MarkerEnum.PHONE_STATE))) {
            infoView = LayoutInflater.from(App.instance).inflate(R.layout.info_window_phone_state, null);
            Typeface typeface = FontLoader.getFont(R.font.manrope_semibold, App.instance);
            TextView txtEndLocation = infoView.findViewById(R.id.txtEndLocation);
            txtEndLocation.setText(markerBaseInfo.address);
            txtEndLocation.setTypeface(typeface);

            typeface = FontLoader.getFont(R.font.manrope_bold, App.instance);
            TextView txtPhoneUsage = infoView.findViewById(R.id.txtPhoneUsage);
            txtPhoneUsage.setTypeface(typeface);

            TextView txtSpeed = infoView.findViewById(R.id.txtSpeed);
            txtSpeed.setTypeface(typeface);

            // The phone-state window shows the speed at the moment of the event, converted the
            // same way as the other kinds.
            float speed = markerBaseInfo.speed;
            if (speedUnit.second) {
                StringUtils.setAppendedText(new StringBuilder().append(Math.round(speed)).append(" "), speedUnit.first, txtSpeed);
            } else {
                StringUtils.setAppendedText(new StringBuilder().append(AppUtils.milesToKm(speed)).append(" "), speedUnit.first, txtSpeed);
            }

            TextView txtTimeSpeed = infoView.findViewById(R.id.txtTimeSpeed);
            String timeFormat1 = AppUtils.isUsing12HourClock() ? "h:mm a" : "H:mm";
            txtTimeSpeed.setText(AppUtils.formatDate(markerBaseInfo.time, timeFormat1));

            // manrope_medium
            Typeface manrope_bold = FontLoader.getFont(R.font.manrope_medium, App.instance);
            txtTimeSpeed.setTypeface(manrope_bold);

            // manrope_semibold
            Typeface manrope_semibold = FontLoader.getFont(R.font.manrope_semibold, App.instance);
            TextView txtSpeedText = infoView.findViewById(R.id.txtSpeedText);
            txtSpeedText.setTypeface(manrope_semibold);
        }

        // Returning a full view makes the map use it as the whole info window rather than only its
        // contents.
        return infoView;
    }
}
