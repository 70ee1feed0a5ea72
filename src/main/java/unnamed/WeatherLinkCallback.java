/*
 * Drives a two-step weather lookup for a buddy detail screen, with mode choosing the step. Mode 0
 * reads a location key from a JSON object response and, if the fragment is ready, starts the
 * hourly forecast request with a new mode 1 instance carrying the same fragment and coordinates.
 * Mode 1 takes the first forecast's MobileLink, saves it with the coordinates and fetch time into
 * the buddy's stored location state, and opens it. onError hides the fragment's loader in both
 * modes.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.bellezo.app.framework.getbuddy.GetBuddyData;

import java.util.Calendar;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class WeatherLinkCallback implements SingleCallback {
    public final int mode;
    public final BuddyDetailFragment fragment;
    public final double latitude;
    public final double longitude;

    public WeatherLinkCallback(BuddyDetailFragment fragment, double latitude, double longitude, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    private final void onSubscribeKeyLookup(Disposable handle) {}

    private final void onSubscribeForecast(Disposable handle) {}

    @Override
    public final void onResult(Disposable handle) {
        // Subscription handling is empty for both modes, and no handle is kept for disposal.
        switch(this.mode) {
            case 0:
                break;
            default:

        }
    }

    @Override
    public final void onSuccess(Object object) {
        switch(this.mode) {
            case 0:
                Response response = (Response)object;
                BuddyDetailFragment fragment = this.fragment;

                // Parse and network errors are printed and the progress view is hidden
                // on this path.
                try {
                    if (response.body() != null) {
                        String responseJson = ((ResponseBody)response.body()).string();
                        JSONObject obj = new JSONObject(responseJson);
                        // The lookup response must be a JSON object with a Key string; without one
                        // the loader is hidden and no forecast is requested.
                        if (obj.has("Key")) {
                            String key = obj.getString("Key");
                            double latitude = this.latitude;
                            double longitude = this.longitude;
                            // If the fragment is no longer ready, the chain stops before any
                            // forecast request is built.
                            if (!fragment.isReady()) {
                                return;
                            }

                            // The location key is appended to the base forecast path, followed by
                            // a fixed query string asking for details and metric units.
                            String url = ApiClient.baseUrl("https://dataservice.accuweather.com/forecasts/v1/hourly/1hour/") + key + "?apikey=YOUR_API_KEY&details=true&metric=true";
                            // The forecast request runs on TAKEN_SCHEDULER and delivers on the
                            // Android main thread, so mode 1 can touch the fragment and its views
                            // directly.
                            ApiClient.forSnapToRoadsApi()
                                    .api()
                                    .fetchUrl(url)
                                    .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new WeatherLinkCallback(fragment, latitude, longitude, 1));

                        } else {
                            fragment.hideLoader();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.hideLoader();
                }
                return;
            default:
                Response responseWrapper = (Response)object;
                BuddyDetailFragment fragment1 = this.fragment;

                try {
                    // Mode 1 hides the loader first, so every outcome below, a parse failure
                    // included, leaves it hidden.
                    fragment1.hideLoader();
                    if (responseWrapper.body() != null) {
                        String weatherResponse = ((ResponseBody)responseWrapper.body()).string();
                        // The forecast body is a JSON array; only element 0 is read, and if it
                        // lacks MobileLink neither the stored state nor the fragment's link
                        // changes.
                        JSONArray weatherData = new JSONArray(weatherResponse);
                        if (weatherData.length() > 0) {
                            JSONObject data = weatherData.getJSONObject(0);
                            if (data.has("MobileLink")) {
                                fragment1.weatherLink = data.getString("MobileLink");
                                BuddyRepository repo = fragment1.buddyRepository;
                                String buddyId = fragment1.buddyData.buddyId;
                                repo.getClass();
                                // Stored state for this buddy is reused when present, so fields
                                // not set below, such as live247Uuid while live location is off,
                                // keep their earlier values.
                                BuddyLocationState state = BuddyRepository.getLocationState(buddyId);
                                if (state == null) {
                                    state = new BuddyLocationState();
                                }

                                GetBuddyData buddyData = fragment1.buddyData;
                                if (buddyData != null) {
                                    state.buddyId = buddyData.buddyId;
                                    state.uuid = buddyData.UUID;
                                    if (AppUtils.isLiveLocationActive(buddyData)) {
                                        state.live247Uuid = AppUtils.buildLiveEtaKey(fragment1.buddyData.buddyId);
                                    }
                                }

                                state.hourlyMobileLink = fragment1.weatherLink;
                                state.weatherLat = this.latitude;
                                state.weatherLong = this.longitude;
                                // The fetch time is stored as epoch milliseconds from the current
                                // clock.
                                state.weatherTime = Calendar.getInstance().getTimeInMillis();
                                fragment1.buddyRepository.getClass();
                                // State is saved before the link opens, so the stored link remains
                                // even if openInChromeTab throws and the catch below prints it.
                                BuddyRepository.save(state, true);
                                String mobileLink = fragment1.weatherLink;
                                AppUtils.openInChromeTab(fragment1.getBaseActivity(), mobileLink);
                            }
                        } else {
                            fragment1.hideLoader();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch(this.mode) {
            case 0:
                this.fragment.hideLoader();
                break;
            default:
                this.fragment.hideLoader();
        }

    }
}
