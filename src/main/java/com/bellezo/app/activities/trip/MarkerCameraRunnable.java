/*
 * Moves the trip map camera to a chosen point and records which marker is being shown, for four
 * kinds of request chosen by mode. Modes 0, 1 and 2 focus the top-speed point, step through the
 * speeding points and step through phone unlocks at high speed, keeping wrap-around cursors on the
 * activity; any other mode advances the trip replay through the activity's list of markers. Each
 * move keeps the current zoom when it is already closer than the minimum, then installs a
 * ScoreCallback built with a per-mode code as the camera idle listener. The replay mode also
 * drives the activity's play and pause state, ending the replay once every marker has been shown.
 */
package com.bellezo.app.activities.trip;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.MarkerDriveScore;
import com.bellezo.app.framework.TripRelatedInfoClass;
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed;
import com.bellezo.app.framework.drivescore.UnlockSpeedClass;
import com.bellezo.app.framework.notificationhistory.NotificationTripData;

import java.util.ArrayList;

import unnamed.ScoreCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;
import unnamed.BottomLayoutListener;

public final class MarkerCameraRunnable implements Runnable {
    // The camera never zooms out further than this when focusing a marker
    private static final float MIN_FOCUS_ZOOM = 13.5F;

    /**
     * 0, 1 and 2 select the focus kinds; every other value runs a replay step.
     */
    public final int mode;
    /**
     * All state read or changed here (end-trip data, marker lists, cursors, replayMarker, map)
     * lives on this activity, so runs must happen where that state is accessed, the UI thread for
     * the map calls.
     */
    public final ActBuddyDriveScore activity;

    public MarkerCameraRunnable(ActBuddyDriveScore activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Focus the highest speed point of the trip
                NotificationTripData data = activity.getEndTripData();
                if (data != null) {
                    TripRelatedInfoClass tripInfo = data.tripRelatedInfoClass;
                    if (tripInfo != null) {
                        DriveScoreHighSpeed highSpeed = tripInfo.highSpeed;
                        double latitude = highSpeed.latitude;
                        // The point is skipped when latitude or longitude is exactly 0 or no
                        // positive speed was recorded, which is how an empty high-speed entry is
                        // recognised.
                        if (latitude != 0.0) {
                            double longitude = highSpeed.longitude;
                            if (longitude != 0.0 && highSpeed.speed > 0.0F) {
                                LatLng target = new LatLng(latitude, longitude);
                                float invisibleLatitude = highSpeed.invisibleLatitude;
                                // When both alternate coordinates are non-zero they replace the
                                // recorded point, both as the camera target and for matching the
                                // marker.
                                if (invisibleLatitude != 0.0F) {
                                    float invisibleLongitude = highSpeed.invisibleLongitude;
                                    if (invisibleLongitude != 0.0F) {
                                        target = new LatLng(invisibleLatitude, invisibleLongitude);
                                    }
                                }
                                // Markers are matched by title and exact coordinate equality; when
                                // none matches, replayMarker keeps whatever it held before.
                                for (int i = 0; i < activity.speedMarkers.size(); i++) {
                                    Marker marker = activity.speedMarkers.get(i);
                                    if (ActBuddyDriveScore.MarkerEnum.getValue(ActBuddyDriveScore.MarkerEnum.HIGH_SPEED)
                                            .equals(marker.getTitle())) {
                                        if (target.latitude == marker.getPosition().latitude
                                                && target.longitude == marker.getPosition().longitude) {
                                            activity.replayMarker = marker;
                                            break;
                                        }
                                    }
                                }
                                CameraPosition position;
                                // Example: at zoom 10 the camera goes to 13.5, at 16 it stays at
                                // 16, and at exactly 13.5 it uses 13.5.
                                if (MIN_FOCUS_ZOOM >= activity.googleMap.getCameraPosition().zoom) {
                                    position = new CameraPosition(target, MIN_FOCUS_ZOOM, 0.0F, 0.0F);
                                } else {
                                    position = new CameraPosition(target, activity.googleMap.getCameraPosition().zoom, 0.0F, 0.0F);
                                }
                                activity.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                                // The camera jumps without animation, and the idle listener
                                // installed here replaces any previous one.
                                activity.googleMap.setOnCameraIdleListener(new ScoreCallback(activity, 4));
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                // Cycle through the speeding points of the trip
                NotificationTripData data = activity.getEndTripData();
                if (data != null) {
                    TripRelatedInfoClass tripInfo = data.tripRelatedInfoClass;
                    if (tripInfo != null && !tripInfo.highSpeedList.isEmpty()) {
                        // The cursor wraps once it passes the end: with three points and
                        // lastSpeedIndex 3, point 0 is shown and the cursor becomes 1.
                        if (activity.lastSpeedIndex > data.tripRelatedInfoClass.highSpeedList.size() - 1) {
                            activity.lastSpeedIndex = 0;
                        }
                        DriveScoreHighSpeed speed = data.tripRelatedInfoClass.highSpeedList.get(activity.lastSpeedIndex);
                        LatLng target = new LatLng(speed.latitude, speed.longitude);
                        float invisibleLatitude = speed.invisibleLatitude;
                        if (invisibleLatitude != 0.0F) {
                            float invisibleLongitude = speed.invisibleLongitude;
                            if (invisibleLongitude != 0.0F) {
                                target = new LatLng(invisibleLatitude, invisibleLongitude);
                            }
                        }
                        // Only markers titled as speeding points are considered, so a high-speed
                        // marker at the same spot is never selected here.
                        for (int i = 0; i < activity.speedMarkers.size(); i++) {
                            Marker marker = activity.speedMarkers.get(i);
                            if (ActBuddyDriveScore.MarkerEnum.getValue(ActBuddyDriveScore.MarkerEnum.SPEED)
                                    .equals(marker.getTitle())) {
                                if (target.latitude == marker.getPosition().latitude
                                        && target.longitude == marker.getPosition().longitude) {
                                    activity.replayMarker = marker;
                                    break;
                                }
                            }
                        }
                        // Advanced after the point is read, so lastSpeedIndex always holds the next
                        // point to show, not the current one.
                        activity.lastSpeedIndex++;
                        CameraPosition position;
                        if (MIN_FOCUS_ZOOM >= activity.googleMap.getCameraPosition().zoom) {
                            position = new CameraPosition(target, MIN_FOCUS_ZOOM, 0.0F, 0.0F);
                        } else {
                            position = new CameraPosition(target, activity.googleMap.getCameraPosition().zoom, 0.0F, 0.0F);
                        }
                        activity.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                        activity.googleMap.setOnCameraIdleListener(new ScoreCallback(activity, 3));
                    }
                }
                return;
            }
            case 2: {
                // Cycle through the phone unlocks at high speed
                NotificationTripData data = activity.getEndTripData();
                if (data != null) {
                    TripRelatedInfoClass tripInfo = data.tripRelatedInfoClass;
                    if (tripInfo != null) {
                        String userType = tripInfo.userType;
                        // Nothing happens unless the trip's user type is supported by
                        // App.isSupportedUserType and at least one unlock was recorded.
                        if (App.isSupportedUserType(userType)
                                && !data.tripRelatedInfoClass.unlockAtHighSpeeds.isEmpty()) {
                            // Same wrap-around cursor as lastSpeedIndex, kept separately in
                            // lastPhoneIndex.
                            if (activity.lastPhoneIndex > data.tripRelatedInfoClass.unlockAtHighSpeeds.size() - 1) {
                                activity.lastPhoneIndex = 0;
                            }
                            UnlockSpeedClass unlock = data.tripRelatedInfoClass.unlockAtHighSpeeds.get(activity.lastPhoneIndex);
                            LatLng target = new LatLng(unlock.latitude, unlock.longitude);
                            for (int i = 0; i < activity.speedMarkers.size(); i++) {
                                Marker marker = activity.speedMarkers.get(i);
                                if (ActBuddyDriveScore.MarkerEnum.getValue(ActBuddyDriveScore.MarkerEnum.PHONE_STATE)
                                        .equals(marker.getTitle())) {
                                    if (target.latitude == marker.getPosition().latitude
                                            && target.longitude == marker.getPosition().longitude) {
                                        activity.replayMarker = marker;
                                        break;
                                    }
                                }
                            }
                            activity.lastPhoneIndex++;
                            CameraPosition position;
                            if (MIN_FOCUS_ZOOM >= activity.googleMap.getCameraPosition().zoom) {
                                // Unlock points have no alternate coordinates, so the camera
                                // always targets the recorded unlock position.
                                LatLng unlockPosition = new LatLng(unlock.latitude, unlock.longitude);
                                position = new CameraPosition(unlockPosition, MIN_FOCUS_ZOOM, 0.0F, 0.0F);
                            } else {
                                LatLng unlockPosition = new LatLng(unlock.latitude, unlock.longitude);
                                position = new CameraPosition(unlockPosition, activity.googleMap.getCameraPosition().zoom, 0.0F, 0.0F);
                            }
                            activity.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                            activity.googleMap.setOnCameraIdleListener(new ScoreCallback(activity, 6));
                        }
                    }
                }
                return;
            }
            default: {
                // Step the trip replay to the next marker
                NotificationTripData data = activity.getEndTripData();
                if (data != null && data.tripRelatedInfoClass != null) {
                    // The replay walks allMarkers in list order, using replayIndex as the position
                    // of the next marker to show.
                    ArrayList replayMarkers = activity.allMarkers;
                    if (!replayMarkers.isEmpty()) {
                        // An index past the last marker means every marker has been shown, so the
                        // replay is closed instead of moving the camera.
                        if (activity.replayIndex > replayMarkers.size() - 1) {
                            // Replay finished: close the open info window and stop
                            Marker selected = activity.replayMarker;
                            if (selected != null) {
                                boolean infoWindowShown;
                                try {
                                    // Asks the marker delegate over a remote call; a failed
                                    // call arrives unchecked and is rethrown as it is.
                                    infoWindowShown = selected.isInfoWindowShown();
                                } catch (RuntimeRemoteException e) {
                                    throw e;
                                }
                                // replayMarker is cleared only when its window was open; otherwise
                                // it keeps pointing at the last marker shown.
                                if (infoWindowShown) {
                                    activity.replayMarker.hideInfoWindow();
                                    activity.replayMarker = null;
                                }
                            }
                            // Puts the activity into its stopped state with 0 and true, the same
                            // call used when the activity is finishing.
                            activity.setPlayPauseState(0, true, false);
                            // The bottom layout listener is attached here and reacts on the next
                            // layout pass of the trip info layout.
                            activity.tripInfoLayout.getViewTreeObserver()
                                    .addOnGlobalLayoutListener(new BottomLayoutListener(activity, false));
                        } else {
                            // The marker becomes replayMarker before the camera moves, so the idle
                            // callback can act on it.
                            Marker marker = (Marker) replayMarkers.get(activity.replayIndex);
                            activity.replayMarker = marker;
                            // The marker's snippet gives its coordinates and kind, obtained the
                            // same way as in the info window adapter.
                            MarkerDriveScore score = App.gson.b(MarkerDriveScore.class, marker.getSnippet());
                            // Incremented before the camera move, so the next run shows the
                            // following marker even if this step fails later.
                            activity.replayIndex++;
                            LatLng target = new LatLng(score.latitude, score.longitude);
                            // Only speeding and high-speed markers may carry alternate
                            // coordinates; other kinds always use their recorded position.
                            if (score.snippetValue.equals(ActBuddyDriveScore.MarkerEnum.getValue(ActBuddyDriveScore.MarkerEnum.SPEED))
                                    || score.snippetValue.equals(ActBuddyDriveScore.MarkerEnum.getValue(ActBuddyDriveScore.MarkerEnum.HIGH_SPEED))) {
                                double invisibleLatitude = score.invisibleLatitude;
                                if (invisibleLatitude != 0.0) {
                                    double invisibleLongitude = score.invisibleLongitude;
                                    if (invisibleLongitude != 0.0) {
                                        target = new LatLng(invisibleLatitude, invisibleLongitude);
                                    }
                                }
                            }
                            CameraPosition position;
                            if (MIN_FOCUS_ZOOM >= activity.googleMap.getCameraPosition().zoom) {
                                position = new CameraPosition(target, MIN_FOCUS_ZOOM, 0.0F, 0.0F);
                            } else {
                                position = new CameraPosition(target, activity.googleMap.getCameraPosition().zoom, 0.0F, 0.0F);
                            }
                            activity.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                            activity.googleMap.setOnCameraIdleListener(new ScoreCallback(activity, 7));
                            // A running activity continues the replay with 4000 and false; a
                            // finishing one is put into the stopped state instead.
                            if (!activity.isFinishing()) {
                                activity.setPlayPauseState(4000, false, false);
                            } else {
                                activity.setPlayPauseState(0, true, false);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
