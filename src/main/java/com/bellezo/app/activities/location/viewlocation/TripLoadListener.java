/*
 * Handles completion of a trip load: posts activity.tripResponse on the event bus, fills in the
 * trip details, then either adds one phone-unlock marker per unlock entry (driver mode) or removes
 * every phone-unlock marker, re-sorts both marker lists and may post a TaskDispatcher2 to the main
 * thread after 500 ms. onSubscribe and onError do nothing, so none of this happens on a failed
 * load. The PHONE_STATE markers built here are the ones CameraFocusTask modes 0 and 1 step
 * through.
 */
package com.bellezo.app.activities.location.viewlocation;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.eventbus.messages.UpdateTripObjectAfterChange;
import com.bellezo.app.eventbus.messages.UserTypeChange;
import com.bellezo.app.framework.MarkerDriveScore;
import com.bellezo.app.framework.drivescore.UnlockSpeedClass;
import com.bellezo.app.helper.Constant;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import unnamed.EventBusHelper;
import com.google.android.gms.maps.model.Marker;
import unnamed.MarkerComparator;
import unnamed.MarkerIconFactory;
import unnamed.TaskDispatcher2;
import unnamed.TaskListener;

public final class TripLoadListener implements TaskListener {
   public final ActMyDriveScore activity;

   public TripLoadListener(ActMyDriveScore activity) {
      this.activity = activity;
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
   }

   @Override
   public final void onComplete() {
      // Each event is built and posted only if some subscriber exists for its class; both carry
      // the same tripResponse.
      if(EventBusHelper.hasSubscriberForEvent(UpdateTripObjectAfterChange.class)) {
         UpdateTripObjectAfterChange tripChange = new UpdateTripObjectAfterChange();
         tripChange.myTripOtozenResponse = activity.tripResponse;
         EventBusHelper.post(tripChange);
      }

      if(EventBusHelper.hasSubscriberForEvent(UserTypeChange.class)) {
         UserTypeChange userTypeChange = new UserTypeChange();
         userTypeChange.myTripOtozenResponse = activity.tripResponse;
         EventBusHelper.post(userTypeChange);
      }

      ActMyDriveScore screen = activity;
      int defaultValue = ActMyDriveScore.DEFAULT_VALUE;
      // Trip details are filled in before any markers are added or removed.
      screen.populateTripDetails();

      // Expects tripResponse and driveScoreResponse, including its unlock list, to be non-null
      // here.
      if(App.instance.isDriverMode(activity.tripResponse.userType)) {
         for(int index = 0; index < activity.driveScoreResponse.unlockAtHighSpeeds.size(); ++index) {
            UnlockSpeedClass unlock = activity.driveScoreResponse.unlockAtHighSpeeds.get(index);
            LatLng position = new LatLng(unlock.latitude, unlock.longitude);
            MarkerDriveScore markerScore = new MarkerDriveScore();
            markerScore.latitude = position.latitude;
            markerScore.longitude = position.longitude;
            markerScore.time = unlock.unlockedTime;
            // PHONE_STATE in the snippet lets the removal branch find these markers, and the same
            // value as tag lets CameraFocusTask mode 0 find them.
            markerScore.snippetValue = ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.PHONE_STATE);
            markerScore.speed = unlock.speed;
            markerScore.snapRoadInfoClass = unlock.snapRoadInfoClass;
            markerScore.osmNearbyInfoResponse = unlock.osmNearbyInfoResponse;
            markerScore.osmLocation = unlock.osmLocation;
            MarkerOptions options = new MarkerOptions();
            // The title is the unlock time in string form.
            StringBuilder title = new StringBuilder();
            title.append(markerScore.time);
            title.append("");
            options.title(title.toString());
            options.snippet(App.gson.h(markerScore));
            options.position(position);
            options.visible(true);
            // Places the icon so that the point 60% across and 60% down it sits on the position.
            options.anchor(0.6F, 0.6F);
            options.icon(MarkerIconFactory.fromResource(R.drawable.ic_phone_usage_marker));
            Marker marker = activity.googleMap.addMarker(options);
            // The tag is set only when the map returned a marker.
            if(marker != null) {
               marker.setTag(markerScore.snippetValue);
            }

            // Added to markers for tag lookups and to speedMarkers so the spotlight visits it.
            activity.markers.add(marker);
            activity.speedMarkers.add(marker);
         }
      } else {
         // Removes each phone-unlock marker from the map during the scan, then drops the collected
         // ones from both lists afterwards so indices stay stable while scanning.
         ArrayList phoneMarkers = new ArrayList();
         int index = 0;

         while(true) {
            if(index >= activity.markers.size()) {
               activity.markers.removeAll(phoneMarkers);
               activity.speedMarkers.removeAll(phoneMarkers);
               break;
            }

            Marker marker = activity.markers.get(index);
            if(App.gson.b(MarkerDriveScore.class, activity.markers.get(index).getSnippet()).snippetValue.equals(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.PHONE_STATE))) {
               activity.markers.get(index).remove();
               phoneMarkers.add(marker);
            }

            ++index;
         }
      }

      // The two lists are sorted with different MarkerComparator arguments; the spotlight follows
      // the speedMarkers order.
      activity.markers.sort(new MarkerComparator(0));
      activity.speedMarkers.sort(new MarkerComparator(1));

      // The spotlight is only scheduled while the matching stored spotlight type is NONE.
      if(!activity.isSupervisedTrip() || App.instance.getSpotLightType("IS_SHOWN_SR_SD_TRIP_DETAIL_SPOTLIGHT") != Constant.SpotLightTypes.NONE) {
         // Reached when the trip is not supervised or its own key is not NONE: a supervised trip
         // stops here, and an unsupervised one is checked against the general trip detail key.
         if(activity.isSupervisedTrip()) {
            return;
         }

         // Passing this check, or the supervised check above, posts TaskDispatcher2 to the main
         // looper after 500 ms.
         if(App.instance.getSpotLightType("IS_SHOWN_TRIP_DETAIL_SPOTLIGHT") != Constant.SpotLightTypes.NONE) {
            return;
         }
      }

      (new Handler(Looper.getMainLooper())).postDelayed(new TaskDispatcher2(this, 10), 500L);
   }

   @Override
   public final void onError(Throwable error) {
   }
}
