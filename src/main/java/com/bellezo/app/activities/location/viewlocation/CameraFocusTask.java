/*
 * Runs one step of the drive score map tour on ActMyDriveScore by picking a point from the
 * activity's drive score response or marker lists, marking the matching marker as selected, moving
 * the camera there and setting a ClickHandler as the camera-idle listener. Modes 0, 1 and the
 * default each keep a cursor field on the activity (previousStep, spotlightStep, retryCount),
 * which is read, checked against its list and incremented after use, so repeated runs walk the
 * list. The camera keeps its zoom if it is above 13.5, otherwise zooms to 13.5, and tilt and
 * bearing are set to 0.
 */
package com.bellezo.app.activities.location.viewlocation;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.MarkerDriveScore;
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed;
import com.bellezo.app.framework.drivescore.DriveScoreResponse;
import com.bellezo.app.framework.drivescore.UnlockSpeedClass;

import com.google.android.gms.maps.CameraUpdateFactory;
import unnamed.ClickHandler;
import com.google.android.gms.maps.model.Marker;

/**
 * Moves the map camera to a drive score marker. Mode 0 cycles the phone unlock markers,
 * mode 1 steps through the spotlight markers, mode 2 focuses the top high speed point
 * and any other mode cycles the high speed list.
 */
public final class CameraFocusTask implements Runnable {
   /**
    * Chooses the branch in run; values other than 0, 1 and 2 take the default high speed list
    * branch.
    */
   public final int mode;
   /**
    * Holds all state this task reads and changes: the response, the marker lists, the cursors,
    * selectedMarker and googleMap.
    */
   public final ActMyDriveScore activity;

   public CameraFocusTask(ActMyDriveScore activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      ActMyDriveScore screen;
      // Only the default branch breaks out of this label to reach the shared high speed list code
      // after the switch; every other path ends at the return below the switch.
      focusHighSpeedEntry: {
         switch(mode) {
         case 0:
            ActMyDriveScore unlockScreen = activity;
            if(unlockScreen.driveScoreResponse != null && !unlockScreen.driveScoreResponse.unlockAtHighSpeeds.isEmpty()) {
               screen = activity;
               // Wraps the cursor. With 3 unlock entries and previousStep 3, the check 3 > 2
               // resets it to 0, entry 0 is shown and the cursor becomes 1 below.
               if(screen.previousStep > screen.driveScoreResponse.unlockAtHighSpeeds.size() - 1) {
                  activity.previousStep = 0;
               }

               int index = activity.previousStep;
               UnlockSpeedClass unlock = activity.driveScoreResponse.unlockAtHighSpeeds.get(index);
               LatLng unlockPosition = new LatLng(unlock.latitude, unlock.longitude);

               CameraPosition position;
               // Selects the first PHONE_STATE-tagged marker whose coordinates equal the unlock
               // point exactly; if none matches, selectedMarker keeps its earlier value.
               for(index = 0; index < activity.markers.size(); ++index) {
                  Marker marker = activity.markers.get(index);
                  if(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.PHONE_STATE).equals(marker.getTag())
                        && unlockPosition.latitude == marker.getPosition().latitude
                        && unlockPosition.longitude == marker.getPosition().longitude) {
                     activity.selectedMarker = activity.markers.get(index);
                     break;
                  }
               }

               screen = activity;
               ++screen.previousStep;
               // Zooms in but never out: at zoom 10 the camera goes to 13.5, at zoom 16 it stays
               // at 16.
               if(13.5F >= activity.googleMap.getCameraPosition().zoom) {
                  position = new CameraPosition(new LatLng(unlock.latitude, unlock.longitude), 13.5F, 0.0F, 0.0F);
               } else {
                  position = new CameraPosition(new LatLng(unlock.latitude, unlock.longitude), activity.googleMap.getCameraPosition().zoom, 0.0F, 0.0F);
               }

               activity.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
               // Each branch passes its own number to ClickHandler (8 here, 6, 5 and 10
               // elsewhere).
               activity.googleMap.setOnCameraIdleListener(new ClickHandler(activity, 8));
            }
            break;
         case 1:
            ActMyDriveScore spotlightScreen = activity;
            // speedMarkers holds the markers TripLoadListener adds and sorts, including the phone
            // unlock ones.
            if(spotlightScreen.driveScoreResponse != null && !spotlightScreen.speedMarkers.isEmpty()) {
               // Once the cursor has passed the last marker the spotlight ends instead of
               // wrapping: any open info window is hidden, the selection is cleared and the trip
               // data is reloaded; spotlightStep is not reset here.
               if(activity.spotlightStep > activity.speedMarkers.size() - 1) {
                  screen = activity;
                  if(screen.selectedMarker != null) {
                     activity.selectedMarker.hideInfoWindow();
                     activity.selectedMarker = null;
                  }

                  activity.setSpotlightPlaying(0, true, false);
                  activity.loadTripData(false);
               } else {
                  activity.selectedMarker = activity.speedMarkers.get(activity.spotlightStep);
                  // Reads the marker's snippet back as a MarkerDriveScore; TripLoadListener builds
                  // phone markers' snippets from App.gson.h(markerScore).
                  MarkerDriveScore markerScore = App.gson.b(MarkerDriveScore.class, activity.speedMarkers.get(activity.spotlightStep).getSnippet());
                  ++activity.spotlightStep;
                  LatLng target;
                  // Uses the invisible point only for SPEED or HIGH_SPEED markers whose invisible
                  // latitude and longitude are both nonzero. A HIGH_SPEED marker with invisible
                  // point (0, 5) still centres on its plain coordinates.
                  if(!markerScore.snippetValue.equals(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.SPEED)) && !markerScore.snippetValue.equals(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.HIGH_SPEED)) || markerScore.invisibleLatitude == 0.0D || markerScore.invisibleLongitude == 0.0D) {
                     target = new LatLng(markerScore.latitude, markerScore.longitude);
                  } else {
                     target = new LatLng(markerScore.invisibleLatitude, markerScore.invisibleLongitude);
                  }

                  CameraPosition spotlightPosition;
                  if(13.5F >= activity.googleMap.getCameraPosition().zoom) {
                     spotlightPosition = new CameraPosition(target, 13.5F, 0.0F, 0.0F);
                  } else {
                     spotlightPosition = new CameraPosition(target, activity.googleMap.getCameraPosition().zoom, 0.0F, 0.0F);
                  }

                  activity.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(spotlightPosition));
                  activity.googleMap.setOnCameraIdleListener(new ClickHandler(activity, 6));
                  // A finishing activity gets the stop call (0, true) instead of the next step
                  // with 4000.
                  if(!activity.isFinishing()) {
                     activity.setSpotlightPlaying(4000, false, false);
                  } else {
                     activity.setSpotlightPlaying(0, true, false);
                  }
               }
            }
            break;
         case 2:
            ActMyDriveScore highSpeedScreen = activity;
            DriveScoreResponse response = highSpeedScreen.driveScoreResponse;
            // Needs a highSpeed entry with nonzero latitude and longitude; this mode has no cursor
            // and always shows that one point.
            if(response != null && response.highSpeed != null && highSpeedScreen.driveScoreResponse.highSpeed.latitude != 0.0F && highSpeedScreen.driveScoreResponse.highSpeed.longitude != 0.0F) {
               LatLng highSpeedPosition = new LatLng(highSpeedScreen.driveScoreResponse.highSpeed.latitude, highSpeedScreen.driveScoreResponse.highSpeed.longitude);
               LatLng target = highSpeedPosition;
               // The invisible point replaces the plain one only when both its coordinates are
               // nonzero.
               if(highSpeedScreen.driveScoreResponse.highSpeed.invisibleLatitude != 0.0F) {
                  target = highSpeedPosition;
                  if(highSpeedScreen.driveScoreResponse.highSpeed.invisibleLongitude != 0.0F) {
                     target = new LatLng(highSpeedScreen.driveScoreResponse.highSpeed.invisibleLatitude, highSpeedScreen.driveScoreResponse.highSpeed.invisibleLongitude);
                  }
               }

               // Selects the first HIGH_SPEED-tagged marker sitting exactly on the chosen target.
               for(int index = 0; index < highSpeedScreen.markers.size(); ++index) {
                  Marker marker = highSpeedScreen.markers.get(index);
                  if(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.HIGH_SPEED).equals(marker.getTag())
                        && target.latitude == highSpeedScreen.markers.get(index).getPosition().latitude
                        && target.longitude == highSpeedScreen.markers.get(index).getPosition().longitude) {
                     highSpeedScreen.selectedMarker = highSpeedScreen.markers.get(index);
                     break;
                  }
               }

               CameraPosition highSpeedCamera;
               if(13.5F >= highSpeedScreen.googleMap.getCameraPosition().zoom) {
                  highSpeedCamera = new CameraPosition(target, 13.5F, 0.0F, 0.0F);
               } else {
                  highSpeedCamera = new CameraPosition(target, highSpeedScreen.googleMap.getCameraPosition().zoom, 0.0F, 0.0F);
               }

               highSpeedScreen.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(highSpeedCamera));
               highSpeedScreen.googleMap.setOnCameraIdleListener(new ClickHandler(highSpeedScreen, 5));
            }
            break;
         default:
            screen = activity;
            DriveScoreResponse listResponse = screen.driveScoreResponse;
            if(listResponse != null) {
               // An empty list returns without touching retryCount.
               if(listResponse.highSpeedList.isEmpty()) {
                  return;
               }

               screen = activity;
               // With 4 entries, retryCount 0 to 3 go on to show that entry; at 4 the cursor is
               // reset to 0 and this run returns without moving the camera, so entry 0 is shown on
               // the next run.
               if(screen.retryCount <= screen.driveScoreResponse.highSpeedList.size() - 1) {
                  break focusHighSpeedEntry;
               }

               activity.retryCount = 0;
            } else {
               return;
            }
         }

         return;
      }

      screen = activity;
      // retryCount is a valid index here because of the range check in the default branch.
      DriveScoreHighSpeed highSpeed = screen.driveScoreResponse.highSpeedList.get(screen.retryCount);
      LatLng speedPosition = new LatLng(highSpeed.latitude, highSpeed.longitude);
      LatLng target = speedPosition;
      if(highSpeed.invisibleLatitude != 0.0F) {
         target = speedPosition;
         if(highSpeed.invisibleLongitude != 0.0F) {
            target = new LatLng(highSpeed.invisibleLatitude, highSpeed.invisibleLongitude);
         }
      }

      // Matches SPEED-tagged markers only, comparing coordinates exactly.
      for(int index = 0; index < activity.markers.size(); ++index) {
         Marker marker = activity.markers.get(index);
         if(ActMyDriveScore.MarkerEnum.getValue(ActMyDriveScore.MarkerEnum.SPEED).equals(marker.getTag())
               && target.latitude == marker.getPosition().latitude
               && target.longitude == marker.getPosition().longitude) {
            activity.selectedMarker = activity.markers.get(index);
            break;
         }
      }

      // Advanced after the marker lookup so the next run shows the following entry.
      ++activity.retryCount;
      CameraPosition speedCamera;
      if(13.5F >= activity.googleMap.getCameraPosition().zoom) {
         speedCamera = new CameraPosition(target, 13.5F, 0.0F, 0.0F);
      } else {
         speedCamera = new CameraPosition(target, activity.googleMap.getCameraPosition().zoom, 0.0F, 0.0F);
      }

      activity.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(speedCamera));
      activity.googleMap.setOnCameraIdleListener(new ClickHandler(activity, 10));
   }
}
