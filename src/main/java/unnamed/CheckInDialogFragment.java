/*
 * Shows a check-in dialog that lists nearby places in a RecyclerView above a free-text label
 * field, filled only when the dialog is given check-in data. onCreateView inflates and wires the
 * views, then starts a background Foursquare nearby query and a buddy-data fetch on the hosting
 * ActBase. addLocationShortcuts adds saved Home, Work, School and Activity entries that
 * computeDistanceCheck finds within 500 metres of the dialog's coordinate. refreshPlaces then
 * sorts the shared list and toggles the list section and hint. refreshPlaces needs onCreateView to
 * have run first, because it uses the views that onCreateView assigns.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.framework.CheckInData;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyLocationAddress;
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

public class CheckInDialogFragment extends BaseDialogFragment {
    /**
     * Backs the adapter directly: onCreateView hands this same list to placesAdapter.items, so
     * entries added here appear after refreshPlaces calls notifyDataSetChanged.
     */
    public final ArrayList<FourSquareNearbyResult> nearbyPlaces = new ArrayList<>();
    /**
     * Reference point for computeDistanceCheck; it stays 0.0,0.0 unless onCreateView copies it
     * from checkInData.
     */
    public Double latitude = 0.0, longitude = 0.0;
    public MultiTypeAdapter placesAdapter;
    public EditText labelEditText;
    public LinearLayout nearbyPlacesLayout;
    public SuccessCallback checkInCallback;
    public FourSquareNearbyResult selectedPlace = null;
    public boolean allowNearby = false;
    public CheckInData checkInData;
    public ArrayList<LocationClassResponse> locationClassResponses = new ArrayList<>();
    /**
     * Built during field initialisation with this fragment, so the listener already exists when
     * onCreateView attaches it to the send icon.
     */
    public final View.OnClickListener sendClickListener = new CheckInClickListener(this, 0);
    public ArrayList selectedUsers = new ArrayList<>();


    /**
     * Leaves checkInData null, so onCreateView builds the views but starts no place or buddy
     * lookups.
     */
    public CheckInDialogFragment() {
    }

    public CheckInDialogFragment(boolean allowNearby, CheckInData mCheckInData, SuccessCallback callback) {
        checkInCallback = callback;
        this.allowNearby = allowNearby;
        checkInData = mCheckInData;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_check_in_address, container, false);
        nearbyPlacesLayout = view.findViewById(R.id.lnrNearByPlace);
        // The nearby-places section starts hidden; refreshPlaces shows it once the list holds at
        // least one entry.
        nearbyPlacesLayout.setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.txtCancel)).setOnClickListener(new CheckInClickListener(this, 1));
        getActivity();
        placesAdapter = new MultiTypeAdapter(15);
        placesAdapter.items = nearbyPlaces;
        placesAdapter.notifyDataSetChanged();
        RecyclerView nearbyPlacesRecycler = view.findViewById(R.id.rcvNearbyPlaces);
        nearbyPlacesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        nearbyPlacesRecycler.setAdapter(placesAdapter);
        // Item taps, label edits and the cancel button are routed through helper classes that
        // receive this fragment.
        placesAdapter.clickListener = new ItemSelectedCallback(this, 26);
        labelEditText = view.findViewById(R.id.edtLabelPlace);
        labelEditText.addTextChangedListener(new TextChangeListener(this, 8));
        view.findViewById(R.id.imgSend).setOnClickListener(sendClickListener);
        // Everything below needs a coordinate, so without checkInData the dialog offers only
        // manual label entry.
        if (checkInData != null) {
            latitude = checkInData.latitude;
            longitude = checkInData.longitude;
            postShow();
            // Sends the copied coordinate as a "lat,lng" string; the request runs on the IO
            // scheduler and its result arrives on the main thread, so the subscriber can touch the
            // adapter and views. The buddy fetch casts the host to ActBase and throws
            // ClassCastException under any other activity.
            ApiClient.forFoursquare().api()
                    .getNearbyPlaces(latitude + "," + longitude, "50")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackAdapter(this, 22));
            ((ActBase) requireActivity()).fetchBuddyData(new CallbackHolder(this, 20));
        }
        return view;
    }

    /**
     * Looks up each location type "1" to "4" with indexOf on a probe whose only set field is
     * location_type, so a match depends on LocationClassResponse.equals accepting such a probe,
     * and only the first match per type is used. A match within 500 m becomes an entry with a
     * fixed name, that distance and an empty address. refreshPlaces runs once at the end even when
     * nothing was added, and latitude and longitude must already be set.
     */
    public static void addLocationShortcuts(CheckInDialogFragment fragment, ArrayList<LocationClassResponse> responses) {
        LocationClassResponse response = new LocationClassResponse();
        response.location_type = "1";
        if (responses.indexOf(response) != -1) {
            Pair<Boolean, Long> mPair = fragment.computeDistanceCheck(responses.get(responses.indexOf(response)));
            if (mPair.first) {
                FourSquareNearbyResult nearbyResult = new FourSquareNearbyResult();
                DecimalFormat decimalFormat = AppUtils.decimalFormat;
                nearbyResult.name = "Home";
                nearbyResult.locationType = "1";
                // toIntExact cannot overflow here, because this branch is reached only for
                // distances of at most 500.
                nearbyResult.distance = Math.toIntExact(mPair.second);
                nearbyResult.fourSquareNearbyLocationAddress = new FourSquareNearbyLocationAddress();
                fragment.nearbyPlaces.add(nearbyResult);
            }
        }
        response = new LocationClassResponse();
        response.location_type = "2";
        if (responses.indexOf(response) != -1) {
            Pair<Boolean, Long> mPair = fragment.computeDistanceCheck(responses.get(responses.indexOf(response)));
            if (mPair.first) {
                FourSquareNearbyResult nearbyResult = new FourSquareNearbyResult();
                DecimalFormat decimalFormat = AppUtils.decimalFormat;
                nearbyResult.name = "Work";
                nearbyResult.locationType = "2";
                nearbyResult.distance = Math.toIntExact(mPair.second);
                nearbyResult.fourSquareNearbyLocationAddress = new FourSquareNearbyLocationAddress();
                fragment.nearbyPlaces.add(nearbyResult);
            }
        }
        response = new LocationClassResponse();
        response.location_type = "3";
        if (responses.indexOf(response) != -1) {
            Pair<Boolean, Long> mPair = fragment.computeDistanceCheck(responses.get(responses.indexOf(response)));
            if (mPair.first) {
                FourSquareNearbyResult nearbyResult = new FourSquareNearbyResult();
                DecimalFormat decimalFormat = AppUtils.decimalFormat;
                nearbyResult.name = "School";
                nearbyResult.locationType = "3";
                nearbyResult.distance = Math.toIntExact(mPair.second);
                nearbyResult.fourSquareNearbyLocationAddress = new FourSquareNearbyLocationAddress();
                fragment.nearbyPlaces.add(nearbyResult);
            }
        }
        response = new LocationClassResponse();
        response.location_type = "4";
        if (responses.indexOf(response) != -1) {
            Pair<Boolean, Long> mPair = fragment.computeDistanceCheck(responses.get(responses.indexOf(response)));
            if (mPair.first) {
                FourSquareNearbyResult nearbyResult = new FourSquareNearbyResult();
                DecimalFormat decimalFormat = AppUtils.decimalFormat;
                nearbyResult.name = "Activity";
                nearbyResult.locationType = "4";
                nearbyResult.distance = Math.toIntExact(mPair.second);
                nearbyResult.fourSquareNearbyLocationAddress = new FourSquareNearbyLocationAddress();
                fragment.nearbyPlaces.add(nearbyResult);
            }
        }
        fragment.refreshPlaces();
    }

    /**
     * Uses Location.distanceTo to measure metres from this dialog's coordinate to the response's
     * string coordinates and rounds to whole metres. The result is paired with whether it is at
     * most 500: 499.6 m rounds to 500 and passes, while 500.5 m rounds to 501 and fails.
     * Unparsable coordinate strings make Double.parseDouble throw.
     */
    public final Pair<Boolean, Long> computeDistanceCheck(LocationClassResponse response) {
        Location locationA = new Location("");
        locationA.setLatitude(latitude);
        locationA.setLongitude(longitude);
        Location locationB = new Location("");
        locationB.setLatitude(Double.parseDouble(response.latitude));
        locationB.setLongitude(Double.parseDouble(response.longitude));
        long distance = Math.round(locationA.distanceTo(locationB));
        return new Pair<Boolean, Long>((distance <= 500L ? true : false), distance);
    }

    /**
     * Floors a distance to a multiple of 100, capped at 500: 250 gives 200, 99 gives 0, 730 gives
     * 500, and any negative value gives 0.
     */
    public static int roundDistanceToHundreds(int distance) {
        return distance < 100 ? 0 :
                distance >= 100 && distance < 200 ? 100 :
                        distance >= 200 && distance < 300 ? 200 :
                                distance >= 300 && distance < 400 ? 300 :
                                        distance >= 400 && distance < 500 ? 400 : 500;
    }

    /**
     * Sorts in place with LocationSortComparator, so shortcut entries and query results share one
     * order, then hands the same list back to the adapter before notifying it.
     */
    public final void refreshPlaces() {
        Collections.sort(nearbyPlaces, new LocationSortComparator(13));
        placesAdapter.items = nearbyPlaces;
        placesAdapter.notifyDataSetChanged();
        // An empty list hides the section and restores the plain name hint; otherwise the hint
        // invites choosing a listed place.
        if (nearbyPlaces.size() == 0) {
            labelEditText.setHint(App.instance.getResources().getString(R.string.str_enter_name));
            nearbyPlacesLayout.setVisibility(View.GONE);
        } else {
            labelEditText.setHint("Enter a name or choose a place");
            nearbyPlacesLayout.setVisibility(View.VISIBLE);
        }

    }
}
