/*
 * Builds the view for a map marker's info window from JSON carried in the marker's snippet, which
 * is decoded into a MarkerDriveScore. An address line is assembled from snapped road data,
 * nearby-road data and a locality name, and a speed unit pair picks how speeds are shown. The
 * case-insensitive snippetValue then selects one of four layouts: high speed, drive start or end,
 * speeding, or phone state. Start and end markers show a reverse-geocoded address instead, kept in
 * a per-instance cache that an asynchronous lookup fills before redisplaying the open window.
 */
package com.bellezo.app.activities.location.viewlocation;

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
import com.bellezo.app.helper.Constant;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import ods.RoadInfo;

import unnamed.FontLoader;
import unnamed.LocationGeocoder;
import unnamed.StringUtils;
import unnamed.RoadSpeedHelper;
import unnamed.AppUtils;
import unnamed.DeferredSingle;
import com.google.android.gms.maps.model.Marker;
import unnamed.SemaphoreConstants;
import unnamed.DialogActionListener2;
import unnamed.Refreshable;

public final class MarkerInfoWindow implements Refreshable {

    /**
     * Replaced with a freshly inflated layout on each matching call. If snippetValue matches no
     * branch, the view left from an earlier call, or null on the first call, is returned
     * unchanged.
     */
    public View infoWindow;
    /**
     * Maps a "lat,lng" key to a reverse-geocoded address. Entries are added only by the geocode
     * callback and nothing in this class removes them.
     */
    private final Map<String, String> geocodedAddresses = new HashMap<>();
    /**
     * Read only to decide, through AppUtils.getTripViewState, whether the high-speed window may
     * append the speed limit.
     */
    public final MyTripOtozenResponse tripResponse;
    public MarkerInfoWindow(MyTripOtozenResponse tripResponse) {
        this.tripResponse = tripResponse;
    }

    @Override
    public final View createInfoWindowView(Marker liveLocation) {

        String snippet = liveLocation.getSnippet();
        // The decoded object is local to this call, so the address written onto it later affects
        // only this rendering.
        MarkerDriveScore otozenLatLng = App.gson.fromJson(MarkerDriveScore.class, snippet);

        // Built only to hold the coordinates for the start/end cache key and the reverse-geocode
        // request; the empty provider name carries no meaning here.
        Location start = new Location("");
        start.setLatitude(otozenLatLng.latitude);
        start.setLongitude(otozenLatLng.longitude);

        String road = "";
        String locality = "";
        String address = "";
        // TomTom road names: combine name and ref as "name/ref"
        if (otozenLatLng.snapRoadInfoClass != null && ((otozenLatLng.snapRoadInfoClass.isTomTomRoadName != null && otozenLatLng.snapRoadInfoClass.isTomTomRoadName.equals("1") || (otozenLatLng.snapRoadInfoClass.isTomTomRoadName instanceof Boolean) && (boolean) otozenLatLng.snapRoadInfoClass.isTomTomRoadName))) {
            // A missing name becomes "". With name "Main St" and ref "A1" the parts are joined
            // with "/" to give "On: Main St/A1". With only ref "A1" the result is "On: A1", and
            // with neither the road stays "" with no prefix.
            String roadNameX = otozenLatLng.snapRoadInfoClass.name;
            String refX = otozenLatLng.snapRoadInfoClass.ref;

            if (roadNameX == null || roadNameX.isEmpty()) {
                roadNameX = "";
            }

            if (refX == null || refX.isEmpty()) {
                road = roadNameX;
            } else {
                if (!roadNameX.isEmpty()) {
                    road = StringUtils.concat(roadNameX, "/", refX);
                } else {
                    road = refX;
                }
            }

            if (!road.isEmpty()) {
                road = "On: " + road;
            }
        } else if ((otozenLatLng.snapRoadInfoClass != null)) {
            // When the road is not flagged as a TomTom name, its fields are copied into a RoadInfo
            // so RoadSpeedHelper can split it. Only the first and second parts of the Triple are
            // used.
            RoadInfo roadInfo = new RoadInfo();
            roadInfo.setName(otozenLatLng.snapRoadInfoClass.name);
            roadInfo.setDirection(otozenLatLng.snapRoadInfoClass.direction);
            roadInfo.setRef(otozenLatLng.snapRoadInfoClass.ref);

            Triple roadInfoTriple = RoadSpeedHelper.splitRoadInfo(roadInfo);

            if (roadInfoTriple.getFirst() != null) {
                road = RoadSpeedHelper.getInstance().formatAddressLabel((String) roadInfoTriple.getFirst());
            }
            // The locality taken from the split is passed to findNearbyRoadName below, so this
            // branch can affect which nearby name is picked.
            locality = roadInfoTriple.getSecond() != null ? (String) roadInfoTriple.getSecond() : "";


            if (road != null && !road.isEmpty()) {
                road = "On: " + road;
            }

        }

        if (otozenLatLng.osmNearbyInfoResponse != null) {
            // The nearby name is chosen from the OSM response using the current speed and the
            // locality. If a road is already known, the formatted name goes on a new "Near:" line.
            // Otherwise the raw, unformatted value becomes the whole text.
            String nearby = RoadSpeedHelper.findNearbyRoadName(otozenLatLng.osmNearbyInfoResponse, otozenLatLng.speed, locality);
            String nearbyName = RoadSpeedHelper.getInstance().formatAddressLabel(nearby);

            if (nearby != null) {
                if (road != null && !road.isEmpty()) {
                    if (nearbyName != null && !nearbyName.isEmpty()) {
                        road = StringUtils.concat(road, "\nNear: ", nearbyName);
                    }
                } else {
                    road = "Near: " + nearby;
                }

            }
        }

        String landMark = "";
        // The landmark goes on its own line under any road and nearby text, or stands alone when
        // those are empty.
        if (otozenLatLng.osmLocation != null && !RoadSpeedHelper.getLocalityName(otozenLatLng.osmLocation).isEmpty()) {
            landMark = RoadSpeedHelper.getLocalityName(otozenLatLng.osmLocation);
        }

        if (landMark != null && !landMark.isEmpty()) {
            if (road != null && !road.isEmpty()) {
                road = StringUtils.concat(road, "\n", landMark);
            } else {
                road = landMark;
            }
        }

        // Any empty result, for example no snapped road, no nearby data and no locality, falls
        // back to the localized unknown-address string.
        if (road == null || road.isEmpty()) {
            address = App.instance.getString(R.string.unknown_address);
        } else {
            address = road;
        }

        otozenLatLng.address = address;

        // The pair's first value is the unit label appended after each number. Its second value
        // chooses between rounding the raw speed, e.g. 47.6 shown as "48", and passing it through
        // AppUtils.convertSpeed.
        Pair<String, Boolean> pair = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MPH_KPH);


        // The decoded snippet must carry a non-null snippetValue, since equalsIgnoreCase is called
        // on it for every branch test.
        if (otozenLatLng.snippetValue.equalsIgnoreCase(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.HIGH_SPEED))) {

            infoWindow = LayoutInflater.from(App.instance).inflate(R.layout.info_window_high_speed, null);
            Typeface typeface = FontLoader.loadFont(R.font.manrope_bold, App.instance);

            TextView median = infoWindow.findViewById(R.id.txtSpeedHighest);
            median.setTypeface(typeface);

            Typeface typeface_medium = FontLoader.loadFont(R.font.manrope_bold, App.instance);
            ((TextView) infoWindow.findViewById(R.id.txtSpeed)).setTypeface(typeface_medium);

            // appendAndSetText receives the number with a trailing space, the unit label and the
            // target view.
            if (pair.second) {
                StringUtils.appendAndSetText(new StringBuilder().append(Math.round(otozenLatLng.speed)).append(" "), pair.first, median);
            } else {
                StringBuilder speedString = new StringBuilder().append(AppUtils.convertSpeed(otozenLatLng.speed)).append(" ");
                StringUtils.appendAndSetText(speedString, pair.first, median);
            }

            String limitSpeed = "";

            // A limit of zero or less is shown as ", Limit Unknown" rather than as a number.
            if (otozenLatLng.allowSpeed > 0) {
                if (pair.second) {
                    limitSpeed = ", Limit " + Math.round(otozenLatLng.allowSpeed) + " " + pair.first;
                } else {
                    String allowedSpeedString = ", Limit " + AppUtils.convertSpeed((float) otozenLatLng.allowSpeed) + " ";
                    limitSpeed = allowedSpeedString + pair.first;
                }
            } else {
                limitSpeed = ", Limit Unknown";
            }

            // The limit suffix is added only for trips whose view state is TRIP_FULL_ACCESS. For
            // any other state the text keeps just the speed.
            if (AppUtils.getTripViewState(tripResponse).equals(Constant.TripViewStateEnum.TRIP_FULL_ACCESS)) {
                median.setText(median.getText() + limitSpeed);
            } else {
                median.setText(median.getText());
            }

            typeface_medium = FontLoader.loadFont(R.font.manrope_semibold, App.instance);

            TextView startLocation = infoWindow.findViewById(R.id.txtEndLocation);
            startLocation.setText(otozenLatLng.address);
            startLocation.setTypeface(typeface_medium);

            TextView localTime = infoWindow.findViewById(R.id.txtTime);
            // The pattern follows the device's clock setting, so a time renders as "3:07 PM" under
            // "h:mm a" or "15:07" under "H:mm".
            String currentTime = AppUtils.formatTime(otozenLatLng.time,
                    AppUtils.is12HourFormat() ? "h:mm a" : "H:mm");
            localTime.setText(currentTime);
            localTime.setTypeface(typeface_medium);
        } else if (otozenLatLng.snippetValue.equalsIgnoreCase(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.START))
                || otozenLatLng.snippetValue.equalsIgnoreCase(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.END))) {

            // Built from the exact double values, so coordinates 12.5 and 77.25 give "12.5,77.25",
            // and coordinates that differ in any digit miss the cache.
            final String cacheKey = start.getLatitude() + "," + start.getLongitude();
            // record is read before any lookup starts, so the first build for a point always shows
            // the unknown-address text. The geocoded text appears only on a later build.
            String record = geocodedAddresses.containsKey(cacheKey) ? geocodedAddresses.get(cacheKey) : "";

            // Resolve the address for the start/end point, within 2 seconds
            try {
                // Reverse geocoding runs without blocking; the result is cached and the open
                // window redrawn. Until then, or on a timeout or any other failure, record stays
                // empty and the window falls back to the unknown-address text. The geocoded
                // result replaces the address built from road, nearby and landmark data above.
                if (!geocodedAddresses.containsKey(cacheKey)) {
                    DeferredSingle addressSource = LocationGeocoder.reverseGeocode(start);
                    DialogActionListener2 addressMapper = new DialogActionListener2(22);
                    addressSource.map(addressMapper)
                            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                            .timeout(2L, TimeUnit.SECONDS)
                            .subscribe(result -> new Handler(Looper.getMainLooper()).post(() -> {
                                // The result is cached on the main looper. showInfoWindow is
                                // called again only while the window is still open, so a closed
                                // window is not reopened.
                                geocodedAddresses.put(cacheKey, (String) result);
                                if (liveLocation.isInfoWindowShown()) liveLocation.showInfoWindow();
                            }), error -> ((Throwable) error).printStackTrace());
                }
            } catch (Exception e) {
                // Only exceptions thrown while setting up the chain land here. Asynchronous
                // failures, including the timeout, reach the subscribe error callback instead.
                e.printStackTrace();
            }

            if (record.isEmpty()) {
                otozenLatLng.address = App.instance.getString(R.string.unknown_address);
            } else {
                otozenLatLng.address = record;
            }


            infoWindow = LayoutInflater.from(App.instance).inflate(R.layout.info_window_start_stop, null);
            Typeface typeface = FontLoader.loadFont(R.font.manrope_bold, App.instance);
            TextView textView = infoWindow.findViewById(R.id.txtStatus);
            // Only the END value shows "Drive End". Every other value reaching this branch, which
            // can only be START, shows "Drive Start".
            String status = otozenLatLng.snippetValue.equalsIgnoreCase(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.END)) ? "Drive End" : "Drive Start";
            textView.setText(status);
            textView.setTypeface(typeface);

            typeface = FontLoader.loadFont(R.font.manrope_semibold, App.instance);

            TextView startLocation = infoWindow.findViewById(R.id.txtEndLocation);
            startLocation.setText(otozenLatLng.address);
            startLocation.setTypeface(typeface);

            TextView localTime = infoWindow.findViewById(R.id.txtTime);
            String currentTime = AppUtils.formatTime(otozenLatLng.time,
                    AppUtils.is12HourFormat() ? "h:mm a" : "H:mm");
            localTime.setText(currentTime);
            localTime.setTypeface(typeface);
        } else if (otozenLatLng.snippetValue.equalsIgnoreCase(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.SPEED))) {

            infoWindow = LayoutInflater.from(App.instance).inflate(R.layout.info_window_speeding, null);
            String speed = "";
            Typeface typeface = FontLoader.loadFont(R.font.manrope_bold, App.instance);
            TextView medianSpeeding = infoWindow.findViewById(R.id.txtAVGSpeed);
            medianSpeeding.setTypeface(typeface);


            TextView speedingDuration = infoWindow.findViewById(R.id.txtSpeedingDuration);
            // Both the duration and its "for" label stay hidden unless the average speed and the
            // speeding duration are both positive.
            speedingDuration.setVisibility(View.GONE);
            TextView txtFor = infoWindow.findViewById(R.id.txtFor);
            txtFor.setVisibility(View.GONE);


            TextView speedLimit = infoWindow.findViewById(R.id.txtSpeedLimit);
            speedLimit.setTypeface(typeface);


            // speed holds the current speed with its unit. It is shown only when no positive
            // average speed is available, as the fallback in the else branch below.
            if (pair.second) {
                speed = Math.round(otozenLatLng.speed) + " " + pair.first;
                StringBuilder speedLimitString = new StringBuilder("Limit: ").append(Math.round(otozenLatLng.allowSpeed)).append(" ");
                StringUtils.appendAndSetText(speedLimitString, pair.first, speedLimit);
            } else {
                speed = AppUtils.convertSpeed(otozenLatLng.speed) + " " + pair.first;
                StringBuilder speedLimitString = new StringBuilder("Limit: ").append(AppUtils.convertSpeed((float) otozenLatLng.allowSpeed)).append(" ");
                StringUtils.appendAndSetText(speedLimitString, pair.first, speedLimit);
            }

            if (otozenLatLng.avgSpeed > 0) {
                if (pair.second) {
                    StringBuilder localString = new StringBuilder("Speed: ").append(Math.round(otozenLatLng.avgSpeed)).append(" ");
                    StringUtils.appendAndSetText(localString, pair.first, medianSpeeding);
                } else {
                    StringBuilder localString = new StringBuilder("Speed: ").append(AppUtils.convertSpeed((float) otozenLatLng.avgSpeed)).append(" ");
                    StringUtils.appendAndSetText(localString, pair.first, medianSpeeding);
                }

                if (otozenLatLng.speedingDuration > 0) {

                    Typeface typeface_medium = FontLoader.loadFont(R.font.manrope_semibold, App.instance);
                    Typeface typeface_bold = FontLoader.loadFont(R.font.manrope_bold, App.instance);
                    speedingDuration.setVisibility(View.VISIBLE);
                    txtFor.setVisibility(View.VISIBLE);
                    // The stored duration is divided by 1000 before formatting, so 65000 is passed
                    // to formatDuration as 65.
                    speedingDuration.setText(AppUtils.formatDuration(otozenLatLng.speedingDuration / 1000));

                    speedingDuration.setTypeface(typeface_bold);
                    txtFor.setTypeface(typeface_medium);
                }

            } else {
                // With an average speed of zero or less, the current speed string built above is
                // shown instead, and any speeding duration stays hidden.
                medianSpeeding.setText("Speed: " + speed);
            }


            TextView tvSpeedText = infoWindow.findViewById(R.id.txtSpeedText);
            tvSpeedText.setTypeface(typeface);

            typeface = FontLoader.loadFont(R.font.manrope_semibold, App.instance);

            TextView startLocation = infoWindow.findViewById(R.id.txtEndLocation);
            startLocation.setText(otozenLatLng.address);
            startLocation.setTypeface(typeface);

            TextView localTime = infoWindow.findViewById(R.id.txtTime);
            localTime.setTypeface(typeface);
            String currentTime = AppUtils.formatTime(otozenLatLng.time,
                    AppUtils.is12HourFormat() ? "h:mm a" : "H:mm");
            localTime.setText(currentTime);


        } else if (otozenLatLng.snippetValue.equalsIgnoreCase(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.PHONE_STATE))) {

            // The phone-state window shows the address assembled from road, nearby and landmark
            // data, with no geocode lookup.
            infoWindow = LayoutInflater.from(App.instance).inflate(R.layout.info_window_phone_state, null);

            Typeface typeface_medium = FontLoader.loadFont(R.font.manrope_semibold, App.instance);
            TextView txtEndLocation = infoWindow.findViewById(R.id.txtEndLocation);
            txtEndLocation.setText(otozenLatLng.address);
            txtEndLocation.setTypeface(typeface_medium);


            Typeface typeface_bold = FontLoader.loadFont(R.font.manrope_bold, App.instance);
            TextView txtPhoneUsage = infoWindow.findViewById(R.id.txtPhoneUsage);
            txtPhoneUsage.setTypeface(typeface_bold);

            TextView txtSpeed = infoWindow.findViewById(R.id.txtSpeed);
            txtSpeed.setTypeface(typeface_bold);

            // The speed at the phone event is converted or rounded by the same unit rule as the
            // other windows.
            float sppp = otozenLatLng.speed;

            if (pair.second) {
                StringBuilder speedString = new StringBuilder().append(Math.round(sppp)).append(" ");
                StringUtils.appendAndSetText(speedString, pair.first, txtSpeed);
            } else {
                StringBuilder speedString = new StringBuilder().append(AppUtils.convertSpeed(sppp)).append(" ");
                StringUtils.appendAndSetText(speedString, pair.first, txtSpeed);

            }

            TextView tvSpeedTime = infoWindow.findViewById(R.id.txtTimeSpeed);
            String timeValue = AppUtils.formatTime(otozenLatLng.time,
                    AppUtils.is12HourFormat() ? "h:mm a" : "H:mm");
            tvSpeedTime.setText(timeValue);
            tvSpeedTime.setTypeface(FontLoader.loadFont(R.font.manrope_medium, App.instance));

            typeface_medium = FontLoader.loadFont(R.font.manrope_semibold, App.instance);
            TextView tvSpeedText = infoWindow.findViewById(R.id.txtSpeedText);
            tvSpeedText.setTypeface(typeface_medium);

        }


        // The same view is also kept in the public infoWindow field until the next call replaces
        // it.
        return infoWindow;
    }


}
