/*
 * Runnable that carries out one of several map operations on a buddy detail fragment, picked by
 * the task type fixed at construction. Several types call straight into the fragment. Others fit
 * or recenter the camera, reschedule a periodic refresh, or post further instances of this class,
 * so one task chains into another: type 10 posts type 11 and type 5 posts type 4. The
 * camera-fitting branch reads and clears the fragment's shared flags under the fragment's lock,
 * and it and type 5 print and swallow any exception instead of propagating it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.VisibleRegion;
import com.bellezo.app.activities.trip.ActTripDetail;

import java.util.ArrayList;
import com.google.android.gms.maps.CameraUpdateFactory;

public final class MapUpdateTask implements Runnable {

    public final int taskType;
    public final BuddyDetailFragment mapFragment;


    public MapUpdateTask(BuddyDetailFragment mapFragment, int taskType) {
        this.taskType = taskType;
        this.mapFragment = mapFragment;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                mapFragment.updateCamera();
                break;
            case 1:
                mapFragment.updateMarkers();
                break;
            case 2:
                BuddyDetailFragment fragment = mapFragment;
                try {
                    // Nothing happens unless the fragment is added; holding the lock makes the
                    // check and clearing of shouldMoveCamera atomic against other holders of the
                    // same lock.
                    if (fragment.isAdded()) {
                        synchronized (fragment.lock) {
                            // A pending camera move with a live marker either centers on the live
                            // position or fits both points; otherwise the flag is still cleared
                            // and the follow logic below runs.
                            if (fragment.shouldMoveCamera && fragment.liveLocation != null) {
                                fragment.shouldMoveCamera = false;
                                if (fragment.selectedLocation == null) {
                                    LatLng p = fragment.liveLocation.getPosition();
                                    Preconditions.checkNotNull(p, "location must not be null.");
                                    // Without a selected location the camera centers on the live
                                    // marker at zoom 16 with zero tilt, keeping the current
                                    // bearing.
                                    CameraPosition cameraPosition = new CameraPosition(p, 16.0f, 0.0f, fragment.googleMap.getCameraPosition().bearing);
                                    CameraUpdate newUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                                    fragment.googleMap.animateCamera(newUpdate, new MarkerInfoWindowAdapter(fragment));
                                    return;
                                }
                                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                builder.include(fragment.selectedLocation);
                                if (fragment.liveLocation != null) {
                                    builder.include(fragment.liveLocation.getPosition());
                                }
                                // When the parent fragment has a view, its height replaces the map
                                // height, so the padding from getMarkerSize uses the parent's
                                // height.
                                int dpX = fragment.mapView.getWidth();
                                int dpY = fragment.mapView.getHeight();
                                if (fragment.parentFragment != null && fragment.parentFragment.getView() != null) {
                                    dpY = fragment.parentFragment.getView().getHeight();
                                }
                                CameraUpdate newUpdate3 = CameraUpdateFactory.newLatLngBounds(builder.build(), AppUtils.getMarkerSize(0.2f, dpX, dpY));
                                fragment.googleMap.animateCamera(newUpdate3, new LiveLocationCallbacks(fragment));
                                return;
                            } else {
                                fragment.shouldMoveCamera = false;
                                LatLngBounds.Builder builder2 = new LatLngBounds.Builder();
                                if (fragment.selectedLocation != null) {
                                    builder2.include(fragment.selectedLocation);
                                }
                                if (fragment.lastLiveLocation != null) {
                                    builder2.include(fragment.lastLiveLocation.getPosition());
                                }
                                int dpXB = fragment.mapView.getWidth();
                                int dpYB = fragment.mapView.getHeight();
                                boolean isCoordOnScreen = false;
                                // Only with a selected location is its visibility checked;
                                // otherwise isCoordOnScreen stays false.
                                if (fragment.selectedLocation != null) {
                                    Projection projection = fragment.googleMap.getProjection();
                                    VisibleRegion visibleRegion = projection.getVisibleRegion();
                                    LatLngBounds region = visibleRegion.latLngBounds;
                                    LatLng position = fragment.selectedLocation;
                                    Preconditions.checkNotNull(position, "point must not be null.");
                                    if (region.southwest.latitude > position.latitude || position.latitude > region.northeast.latitude) {
                                        isCoordOnScreen = false;
                                    } else {
                                        double d = region.southwest.longitude;
                                        double d2 = region.northeast.longitude;
                                        double d3 = position.longitude;
                                        // When the southwest longitude exceeds the northeast one,
                                        // the visible region crosses the 180th meridian. A point
                                        // is then inside if it lies east of southwest or west of
                                        // northeast: with bounds 170 and -170, longitude 175 is
                                        // inside and 0 is not.
                                        if (d <= d2) {
                                            isCoordOnScreen = d <= d3 && d3 <= d2;
                                        } else {
                                            isCoordOnScreen = d <= d3 || d3 <= d2;
                                        }
                                    }
                                }
                                // Move when the selected location is off screen and sharable, or when following
                                if ((fragment.selectedLocation != null && !isCoordOnScreen && AppUtils.isLocationSharable(fragment.buddyData)) || fragment.shouldFollow) {
                                    // Following with a known last live position fits both points;
                                    // otherwise the camera recenters on the selected location at
                                    // the current zoom and bearing with zero tilt.
                                    if (fragment.lastLiveLocation != null && fragment.shouldFollow) {
                                        if (fragment.parentFragment != null && fragment.parentFragment.getView() != null) {
                                            dpYB = fragment.parentFragment.getView().getHeight();
                                        }
                                        CameraUpdate newUpdate6 = CameraUpdateFactory.newLatLngBounds(builder2.build(), AppUtils.getMarkerSize(0.2f, dpXB, dpYB));
                                        fragment.googleMap.animateCamera(newUpdate6, new LiveLocationCallbacks(fragment));
                                        return;
                                    }
                                    if (fragment.selectedLocation != null) {
                                        LatLng p2 = fragment.selectedLocation;
                                        Preconditions.checkNotNull(p2, "location must not be null.");
                                        CameraPosition cameraPosition2 = new CameraPosition(p2, fragment.googleMap.getCameraPosition().zoom, 0.0f, fragment.googleMap.getCameraPosition().bearing);
                                        CameraUpdate newUpdate4 = CameraUpdateFactory.newCameraPosition(cameraPosition2);
                                        fragment.googleMap.animateCamera(newUpdate4, new LiveLocationCallbacks(fragment));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                BuddyDetailFragment fragment2 = mapFragment;
                // In the foreground the fragment refreshes and backgroundTask is rescheduled 30
                // seconds later, removing any queued copy first so only one stays pending.
                // Otherwise the pending one is cancelled, which stops the cycle.
                boolean isForeground = PrefsHelper.getBoolean("IS_FOREGROUND", false);
                MapUpdateTask mapUpdateTask = fragment2.backgroundTask;
                Handler handler = fragment2.handler;
                if (isForeground) {
                    fragment2.refreshLocation();
                    handler.removeCallbacks(mapUpdateTask);
                    handler.postDelayed(mapUpdateTask, 30000L);
                    return;
                }
                handler.removeCallbacks(mapUpdateTask);
                return;

            case 4:
                mapFragment.refreshPins();
                break;
            case 5:
                BuddyDetailFragment fragment3 = mapFragment;
                try {
                    // Deselects the indicator, cancels pendingRunnable, and queues a type 4 pin
                    // refresh on the main thread.
                    fragment3.indicator.setSelected(false);
                    fragment3.handler.removeCallbacks(fragment3.pendingRunnable);
                    new Handler(Looper.getMainLooper()).post(new MapUpdateTask(fragment3, 4));
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 6:
                BuddyDetailFragment fragment4 = mapFragment;
                fragment4.progressView.setVisibility(View.VISIBLE);
                // The spotlight call needs every condition: an attached and ready fragment, a
                // location that is not sharable, a visible info view and the pager on its first
                // page.
                if (fragment4.getActivity() != null && fragment4.isAdded() && fragment4.isReady() && !AppUtils.isLocationSharable(fragment4.buddyData) && fragment4.infoView.getVisibility() == View.VISIBLE && fragment4.parentActivity.viewPager.getCurrentItem() == 0) {
                    ((ActTripDetail) fragment4.requireActivity()).showLiveLocationSpotlight(false);
                    return;
                }
                return;
            // Types 7 and 9 both open the live marker's info window.
            case 7:
                mapFragment.liveLocation.showInfoWindow();
                break;
            case 8:
                mapFragment.refreshView();
                break;
            case 9:
                mapFragment.liveLocation.showInfoWindow();
                break;
            case 10:
                BuddyDetailFragment fragment5 = mapFragment;
                // Type 11 is queued on the map view rather than run inline, so its width and
                // height reads happen in a later pass of the view's queue.
                fragment5.mapView.post(new MapUpdateTask(fragment5, 11));
                return;
            case 11:
                BuddyDetailFragment fragment6 = mapFragment;
                // Collects every marker's live position. With no markers, bounds stays null and
                // build is never reached.
                LatLngBounds.Builder builder3 = new LatLngBounds.Builder();
                int i = 0;
                while (true) {
                    ArrayList arrayList = fragment6.markers;
                    if (i < arrayList.size()) {
                        builder3.include(((MarkerWrapper) arrayList.get(i)).liveLocation.getPosition());
                        i++;
                    } else {
                        int screenWidth = fragment6.mapView.getWidth();
                        int screenHeight = fragment6.mapView.getHeight();
                        if (fragment6.parentFragment != null && fragment6.parentFragment.getView() != null) {
                            screenHeight = fragment6.parentFragment.getView().getHeight();
                        }
                        LatLngBounds bounds = arrayList.isEmpty() ? null : builder3.build();
                        // The camera jumps without animation only when live location is inactive
                        // and onAlarm returns false; the first marker's live location is then
                        // stopped.
                        if (!arrayList.isEmpty() && !AppUtils.isLiveLocationActive(fragment6.buddyData) && !MapRefreshCallback.onAlarm(fragment6)) {
                            CameraUpdate newUpdate = CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.getMarkerSize(0.2f, screenWidth, screenHeight));
                            fragment6.googleMap.moveCamera(newUpdate);
                            ((MarkerWrapper) arrayList.get(0)).liveLocation.stop();
                        }
                        // The empty view is shown and tagged with the buddy's error type on every
                        // run, whether or not the camera moved.
                        fragment6.emptyView.setVisibility(View.VISIBLE);
                        fragment6.emptyView.setTag(AppUtils.getBuddyErrorType(fragment6.buddyData, false));
                        return;
                    }
                }
            case 12:
                BuddyDetailFragment fragment7 = mapFragment;
                // Info is shown only when a location is selected.
                if (fragment7.selectedLocation != null) {
                    fragment7.showInfo();
                    return;
                }
                return;
            case 13:
                BuddyDetailFragment fragment8 = mapFragment;
                // Assumes the parent is a BuddiesMapFragment; the holder found by buddy id, if
                // any, is pointed at this fragment.
                SwitchHolder holder = ((BuddiesMapFragment) fragment8.parentFragment).findBuddyById(fragment8.buddyData.buddyId);
                if (holder != null) holder.detailFragment = fragment8;
                return;
            default:
                // Any type outside 0 to 13 releases the fragment.
                mapFragment.release();
                return;
        }
    }
}
