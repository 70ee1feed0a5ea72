/*
 * Handles taps on a buddy's detail screen, with the action code given at construction choosing
 * what the tap does. Code 0 opens a weather link: a cached one if recent and close enough,
 * otherwise one looked up for the buddy's position. Codes 1 and 2 handle directions and ETA, code
 * 3 refreshes the live location behind a spinning view, and any other code switches the ETA mode
 * or shows a toast. Every branch reads per-buddy state through BuddyRepository.getLocationState
 * and works through the fragment's fields, its handler and the runnables it owns.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.location.Location;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.commonclass.CommonRequest;

import java.util.Calendar;

import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * One instance is built per clickable view; the same fragment may be shared by several listeners
 * with different action codes.
 */
public final  class BuddyClickListener implements View.OnClickListener {
    public final int action;
    public final BuddyDetailFragment fragment;

    public BuddyClickListener(BuddyDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BuddyDetailFragment fragment = this.fragment;
        switch (action){
            case 0:
                // The coordinate strings are parsed with Double.parseDouble further down, so empty
                // strings must be rejected here. The exact text "0.0" is treated as having no
                // position, but other spellings of zero such as "0" pass this check.
                if (fragment.isAdded() && fragment.buddyData != null && !fragment.buddyData.latitude.isEmpty()
                        && !fragment.buddyData.latitude.equals("0.0") && !fragment.buddyData.longitude.isEmpty()
                        && !fragment.buddyData.longitude.equals("0.0")) {

                    BuddyLocationState buddyState = BuddyRepository.getLocationState(fragment.buddyData.buddyId);
                    BuddyDetailFragment.trackBuddyEvent(CleverTapConstant.BuddyModule.BuddyEvents.LIVE_BUDDY_TRIP_WEATHER_TAPPED, fragment.buddyData);

                    // Both stay 0 when there is no cached state, so in that case only the null
                    // check below forces a fresh lookup.
                    long distance = 0;
                    long minute = 0;

                    if (buddyState != null) {

                        Location tripLocation = new Location("start");
                        tripLocation.setLatitude(buddyState.weatherLat);
                        tripLocation.setLongitude(buddyState.weatherLong);

                        //buddy current location
                        Location buddyLocation = new Location("end");
                        buddyLocation.setLatitude(Double.parseDouble(fragment.buddyData.latitude));
                        buddyLocation.setLongitude(Double.parseDouble(fragment.buddyData.longitude));

                        //distance in miles
                        distance = (long) (tripLocation.distanceTo(buddyLocation) / 1609.34f);
                        Calendar calendar = Calendar.getInstance();
                        long time = calendar.getTimeInMillis();
                        // Elapsed whole minutes since the cached weather time. For example, 660000
                        // ms ago gives 11 minutes, which exceeds the limit. Math.abs makes a
                        // timestamp in the future count as stale too.
                        minute = Math.abs((time - buddyState.weatherTime) / 1000L / 60L);
                    }

                    //check we have mobile url
                    if (buddyState == null || buddyState.hourlyMobileLink.isEmpty() ||
                            distance >= 10 || minute >= 10) {
                        double lat = Double.parseDouble(fragment.buddyData.latitude);
                        double log = Double.parseDouble(fragment.buddyData.longitude);

                        // This check comes after the analytics event, so a tap on a screen that is
                        // not ready is still tracked but starts no request and shows no loader.
                        if (!fragment.isReady()) {
                            return;
                        }

                        fragment.showLoader();
                        // The query ends in "lat,long" built from the buddy's current coordinates.
                        // WeatherLinkCallback receives the same pair and takes over once the
                        // response arrives, including the loader shown just above.
                        String locationUrl = ApiClient.baseUrl("http://dataservice.accuweather.com/locations/v1/cities/geoposition/search?apikey=YOUR_ACCUWEATHER_API_KEY &q=")
                                + lat + "," + log;
                        // The request is subscribed on SemaphoreConstants.TAKEN_SCHEDULER, and
                        // results are delivered on the Android main thread so the callback can
                        // touch views.
                        ApiClient.forSnapToRoadsApi().api().
                                searchCityByGeoposition(locationUrl).
                                subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).
                                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                                subscribe(new WeatherLinkCallback(fragment, lat, log, 0));
                        return;
                    }
                    // This is reached only when a cached link passed every freshness test above.
                    AppUtils.openInChromeTab(fragment.getBaseActivity(), buddyState.hourlyMobileLink);

                }
                break;
            case 1:
                // Unlike code 0, a tap here while the screen is not ready is neither tracked nor
                // acted on.
                if (!fragment.isReady()){
                    return;
                }
                if (fragment.directionsView.isSelected()) {
                    // Navigation needs a known destination; without the stored destination
                    // callback the tap is silently ignored.
                    final BuddyLocationState buddyState = BuddyRepository.getLocationState(fragment.buddyData.buddyId);
                    if (buddyState == null || buddyState.destinationLocationCallback == null) {
                        return;
                    }
                    Location buddyLocation = new Location("end");
                    buddyLocation.setLatitude(buddyState.destinationLocationCallback.destLatitude);
                    buddyLocation.setLongitude(buddyState.destinationLocationCallback.destLongitude);

                    // With the fragment's own trip position, the chooser gets both a start and an
                    // end point; without it, only the buddy's destination is passed on.
                    if (fragment.tripInfo != null) {
                        Location meLocation = new Location("start");
                        meLocation.setLatitude(fragment.tripInfo.latitude);
                        meLocation.setLongitude(fragment.tripInfo.longitude);

                        NavigationLauncher.getInstance().showMapChooser(
                                App.instance.getString(R.string.select_the_app_for_nearby_places_directions),
                                fragment.getActivity(), meLocation, buddyLocation, true, CleverTapConstant.TripModule.MapNavigationEnum.BUDDY_LIVE_TRIP);
                    } else {
                        NavigationLauncher.getInstance().chooseNavigationApp(
                                fragment.getActivity(), buddyLocation, true, CleverTapConstant.TripModule.MapNavigationEnum.BUDDY_LIVE_TRIP);
                    }
                } else if (fragment.buddyData.visibleStatus.equalsIgnoreCase("2")) {
                    // ETA handling only applies when visibleStatus is "2".
                    BuddyLocationState buddyState = BuddyRepository.getLocationState(fragment.buddyData.buddyId);
                    // If an ETA is already marked as fetched, the tap returns before the event is
                    // tracked.
                    if (buddyState != null && buddyState.isEtaGet) {
                        return;
                    }


                    BuddyDetailFragment.trackBuddyEvent(CleverTapConstant.BuddyModule.BuddyEvents.LIVE_BUDDY_TRIP_ETA_TAPPED, fragment.buddyData);
                    // A cached state at the buddy's current location is reused. An empty ETA or
                    // either status constant drops back to ETA mode 0.
                    if (buddyState != null && !AppUtils.isDifferentLocation(buddyState, fragment.buddyData)) {
                        if (buddyState.etaTime.isEmpty() || buddyState.etaTime.equalsIgnoreCase(IntentExtras2.STATUS_PRIMARY) ||
                                buddyState.etaTime.equalsIgnoreCase(IntentExtras2.STATUS_SECONDARY)) {
                            fragment.setEtaMode(0);
                            return;
                        }
                        //Show Progress here
                        fragment.showLoader();
                        // Removing before posting keeps at most one pending etaRunnable, so
                        // repeated taps only restart the 2000 ms delay.
                        fragment.handler.removeCallbacks(fragment.etaRunnable);
                        fragment.handler.postDelayed(fragment.etaRunnable, 2000);
                    } else {
                        // Either there is no cached state or the buddy has moved, so ETA mode 0 is
                        // shown at once.
                        fragment.setEtaMode(0);
                    }
                }
                break;
            case 2:
                if (fragment.isReady() && fragment.buddyData.visibleStatus.equalsIgnoreCase("2")) {
                    // This refresh path only runs while the refresh view is in its selected state.
                    if (!fragment.refreshView.isSelected()) {
                        return;
                    }

                    BuddyLocationState buddyState = BuddyRepository.getLocationState(fragment.buddyData.buddyId);
                    // Compared with code 1, the cache must also be less than a minute old (per
                    // etaGetTime) to be reused.
                    if (buddyState != null && !AppUtils.isOneMinutePassed(buddyState.etaGetTime) && !AppUtils.isDifferentLocation(buddyState, fragment.buddyData)) {
                        if (buddyState.etaTime.isEmpty() || buddyState.etaTime.equalsIgnoreCase(IntentExtras2.STATUS_PRIMARY) ||
                                buddyState.etaTime.equalsIgnoreCase(IntentExtras2.STATUS_SECONDARY)) {
                            fragment.setEtaMode(0);
                            return;
                        }
                        //Show Progress here
                        fragment.showLoader();
                        fragment.handler.removeCallbacks(fragment.etaRunnable);
                        fragment.handler.postDelayed(fragment.etaRunnable, 2000);
                    } else {
                        fragment.setEtaMode(0);
                    }
                }
                break;
            case 3:
                if (!fragment.isReady()) {
                    return;
                }
                // Buddies that are neither live nor sharing get their timestamp hidden instead of
                // a refresh.
                if (AppUtils.isLiveLocationActive(fragment.buddyData) || AppUtils.isLocationSharable(fragment.buddyData)) {
                    // view.isSelected() is set true below, so a second tap while the spinner runs
                    // does nothing.
                    if (AppUtils.getTimeAgoText(fragment.buddyData.liveLocationUpdateTime).first.isEmpty()
                            || view.isSelected()) return;

                    // The server refresh is requested only for live locations; a buddy that is
                    // only sharable still gets the spinner and the delayed refreshRunnable.
                    if(AppUtils.isLiveLocationActive(fragment.buddyData)){
                        CommonRequest request = new CommonRequest();
                        request.userId = fragment.getUserId();
                        request.userBuddyId = fragment.buddyData.userBuddyId;
                        fragment.getActivity();
                        ApiClient.forBuddyApi().api().
                                refreshBuddyLocation(request).
                                subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).
                                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                                subscribe(new CheckInCallback(fragment, 2));
                    }
                    // One full turn takes 1200 ms. The linear interpolator keeps the speed
                    // constant across repeats.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
                    animator.setDuration(1200);
                    // The spinner rotates until it is ended 30 seconds on, as the delayed
                    // refreshRunnable runs.
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    view.setSelected(true);
                    // refreshRunnable and the animator's end are both scheduled 30000 ms out. Only
                    // refreshRunnable is cleared first.
                    fragment.handler.removeCallbacks(fragment.refreshRunnable);
                    fragment.handler.postDelayed(fragment.refreshRunnable, 30000L);
                    fragment.handler.postDelayed(animator::end, 30000L);
                }else{
                    fragment.timestampView.setVisibility(View.GONE);
                }
                break;
            default:
                boolean buddyIsMoving = false;
                String buddyId = fragment.buddyData.buddyId;
                // The repository lookup is done under BuddyRepository.LOCK. Any stored state at
                // all counts as moving.
                synchronized (BuddyRepository.LOCK) {
                    buddyIsMoving = BuddyRepository.getLocationState(buddyId) != null;
                }
                if(buddyIsMoving){
                    fragment.setEtaMode(1);
                }else{
                    AppUtils.showToastOnMain(fragment.getBaseActivity(), fragment.getString(R.string.didnt_set_eta_nearby));
                }
                break;
        }
    }



}
