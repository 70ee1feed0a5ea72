/*
 * Shows a dialog for labelling a trip's start or end point as a saved address. onCreateView reads
 * that point's coordinates from the trip into latitude and longitude, wires the shortcut rows,
 * label field and nearby-place list, then starts a nearby-place search and a dashboard data fetch.
 * updateShortcutVisibility, fetchAddress and updateTripLocations all read the shared latitude and
 * longitude fields. Those fields are only valid after onCreateView, so trip and isStartLocation
 * must be set before the dialog is shown.
 */
package unnamed;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.helper.geteversegeocodingaddress.ReverseGeocodeRequest;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import java.util.ArrayList;

public class AddAddressDialog extends BaseDialogFragment {
    public LinearLayout myHomeLayout;
    public LinearLayout myWorkLayout;
    public LinearLayout mySchoolLayout;
    public LinearLayout nearByPlaceLayout;
    public LinearLayout myActivityLayout;
    public LinearLayout suggestionLayout;
    public MyTripOtozenResponse trip;
    public Double latitude;
    /**
     * The chained assignment sets both latitude and longitude to 0.0 until onCreateView overwrites
     * them.
     */
    public Double longitude = latitude = 0.0;

    public MultiTypeAdapter placesAdapter;
    /**
     * The adapter's items field points at this same list, so adding to it and notifying the
     * adapter updates the on-screen list.
     */
    public final ArrayList places = new ArrayList<>();
    public EditText labelEdit;
    public TextView saveText;
    public LocationWatcher locationWatcher;
    public boolean isStartLocation = false;
    public DialogButtonListener listener;

    public final IndexedClickListener myHomeClickListener = new IndexedClickListener(this, 0);

    public final IndexedClickListener myWorkClickListener = new IndexedClickListener(this, 1);

    public final IndexedClickListener mySchoolClickListener = new IndexedClickListener(this, 2);

    public final IndexedClickListener myActivityClickListener = new IndexedClickListener(this, 3);

    public final IndexedClickListener saveClickListener = new IndexedClickListener(this, 4);

    /**
     * Hides the whole suggestion area once the list holds four or more entries. Otherwise it shows
     * each shortcut row whose type is not in the list. Rows are only ever made visible here, never
     * hidden, so they rely on onCreateView starting them GONE. Matching goes through indexOf, so
     * it depends on LocationClassResponse.equals. If that compares location_type, a list with
     * types "1" and "3" shows the suggestion area plus the work and activity rows.
     */
    public static void updateShortcutVisibility(AddAddressDialog it, ArrayList list) {
        int size = list.size();
        if (size >= 4) {
            it.suggestionLayout.setVisibility(View.GONE);
            return;
        }
        it.suggestionLayout.setVisibility(View.VISIBLE);

        LocationClassResponse lc = new LocationClassResponse();
        lc.location_type = "1";
        if (list.indexOf(lc) == -1) {
            it.myHomeLayout.setVisibility(View.VISIBLE);
        }

        LocationClassResponse lc2 = new LocationClassResponse();
        lc2.location_type = "2";
        if (list.indexOf(lc2) == -1) {
            it.myWorkLayout.setVisibility(View.VISIBLE);
        }

        LocationClassResponse lc3 = new LocationClassResponse();
        lc3.location_type = "3";
        if (list.indexOf(lc3) == -1) {
            it.mySchoolLayout.setVisibility(View.VISIBLE);
        }

        LocationClassResponse lc4 = new LocationClassResponse();
        lc4.location_type = "4";
        if (list.indexOf(lc4) == -1) {
            it.myActivityLayout.setVisibility(View.VISIBLE);
        }
    }

    // Relabels stored trip ends of type "6" that lie within 250 m of this location.
    public final void updateTripLocations(String savedLocationName, String locationType) {
        // All trips stored for the current user are scanned, not only the one shown in this
        // dialog.
        ArrayList trips =
                App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsById(App.getUserId());
        for (int i = 0; i < trips.size(); i++) {
            MyTripOtozenResponse myTripOtozenResponse = (MyTripOtozenResponse) trips.get(i);
            if (myTripOtozenResponse.tripStartResponse != null &&
                    myTripOtozenResponse.tripStartResponse.locationType
                            .equalsIgnoreCase("6")) {
                // The stored coordinates are strings, so Double.parseDouble throws
                // NumberFormatException if one cannot be parsed.
                double distanceInMeters = GeoUtils.distanceBetween(
                        new LatLng(Double.parseDouble(myTripOtozenResponse.startlatitude),
                                Double.parseDouble(myTripOtozenResponse.startlongitude)),
                        new LatLng(this.latitude, this.longitude));
                if (distanceInMeters <= 250.0) {
                    myTripOtozenResponse.tripStartResponse.locationType = locationType;
                    myTripOtozenResponse.tripStartResponse.savedLocationName = savedLocationName;
                    // Each matching end is written on its own, so a trip whose start and end both
                    // qualify is updated twice.
                    App.instance.tripDatabase.getMyTripOtoZenDao().updateTrip(myTripOtozenResponse);
                }
            }
            if (myTripOtozenResponse.tripEndResponse != null &&
                    myTripOtozenResponse.tripEndResponse.locationType
                            .equalsIgnoreCase("6")) {
                double distanceInMeters = GeoUtils.distanceBetween(
                        new LatLng(Double.parseDouble(myTripOtozenResponse.endlatitude),
                                Double.parseDouble(myTripOtozenResponse.endlongitude)),
                        new LatLng(this.latitude, this.longitude));
                if (distanceInMeters <= 250.0) {
                    myTripOtozenResponse.tripEndResponse.locationType = locationType;
                    myTripOtozenResponse.tripEndResponse.savedLocationName = savedLocationName;
                    App.instance.tripDatabase.getMyTripOtoZenDao().updateTrip(myTripOtozenResponse);
                }
            }
        }
    }

    /**
     * Builds a Location from the current coordinates, with an empty provider name. It then hands
     * that Location to a reverse-geocoding request. The label travels inside the callback, so the
     * result handler can pair the geocoded address with the name the user typed.
     */
    public final void fetchAddress(String label) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        AddressFormatter.getInstance();

        new com.bellezo.app.helper.geteversegeocodingaddress.ReverseGeocodeRequest(false, location, new MultiActionCallback(22, this, label));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_add_new_address, container, false);
        // With no trip there are no coordinates to read, so the dialog dismisses itself and
        // returns the view without binding any listeners or fields.
        if (this.trip == null) {
            dismissDialog();
            return inflate;
        }
        // isStartLocation must be set before the view is created, because the coordinates are
        // read only here.
        if (this.isStartLocation) {
            this.latitude = Double.parseDouble(this.trip.startlatitude);
            this.longitude = Double.parseDouble(this.trip.startlongitude);
        } else {
            this.latitude = Double.parseDouble(this.trip.endlatitude);
            this.longitude = Double.parseDouble(this.trip.endlongitude);
        }
        // The four shortcut rows start GONE so that updateShortcutVisibility alone decides which
        // ones appear.
        this.myHomeLayout = inflate.findViewById(R.id.lnrMyHome);
        this.myHomeLayout.setVisibility(View.GONE);
        this.myHomeLayout.setOnClickListener(myHomeClickListener);
        this.myWorkLayout = (LinearLayout) inflate.findViewById(R.id.lnrMyWork);
        this.myWorkLayout.setVisibility(View.GONE);
        this.myWorkLayout.setOnClickListener(myWorkClickListener);
        this.mySchoolLayout = (LinearLayout) inflate.findViewById(R.id.lnrMySchool);
        this.mySchoolLayout.setVisibility(View.GONE);
        this.mySchoolLayout.setOnClickListener(mySchoolClickListener);
        this.nearByPlaceLayout = inflate.findViewById(R.id.lnrNearByPlace);
        this.myActivityLayout = inflate.findViewById(R.id.lnrMyActivity);
        this.myActivityLayout.setVisibility(View.GONE);
        this.myActivityLayout.setOnClickListener(myActivityClickListener);
        this.suggestionLayout = inflate.findViewById(R.id.lnrSuggestion);
        this.suggestionLayout.setVisibility(View.GONE);
        // Cancel and the four shortcuts share the IndexedClickListener class and are told apart
        // only by the index passed in.
        inflate.findViewById(R.id.txtCancel).setOnClickListener(new IndexedClickListener(this, 5));
        getActivity();
        this.placesAdapter = new MultiTypeAdapter(15);
        this.placesAdapter.items = this.places;
        this.placesAdapter.notifyDataSetChanged();
        RecyclerView rcvPlaces = inflate.findViewById(R.id.rcvNearbyPlaces);
        getActivity();
        rcvPlaces.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvPlaces.setAdapter(this.placesAdapter);
        this.placesAdapter.listener = new PlaceClickListener(this);
        this.labelEdit = (EditText) inflate.findViewById(R.id.edtLabelPlace);
        this.labelEdit.addTextChangedListener(new TextChangeListener(this, 7));
        this.saveText = (TextView) inflate.findViewById(R.id.txtSave);
        // Save starts INVISIBLE rather than GONE, so it keeps its space in the layout while
        // hidden.
        this.saveText.setVisibility(View.INVISIBLE);
        this.saveText.setOnClickListener(saveClickListener);
        postShow();

        ApiClient apiClient = ApiClient.forFoursquare();
        // String concatenation of the two Doubles yields the "lat,lng" form, for example
        // "12.5,77.25".
        String latlong = this.latitude + "," + this.longitude;
        // The search runs on the io scheduler and the result is delivered on the main thread, so
        // the handler can touch views directly.
        apiClient.api().searchNearbyPlaces(latlong, "50")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MultiTargetHandler(this, 14));
        ((ActBase) requireActivity()).fetchBuddyData(new DashboardConsumer(this, 15));
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any running location watcher is stopped before the dismiss listener is told, so updates
        // do not outlive the dialog.
        LocationWatcher locationWatcher = this.locationWatcher;
        if (locationWatcher != null) {
            locationWatcher.stop();
        }
        if (listener != null) listener.onDismiss(dialog);
        super.onDismiss(dialog);
    }

}
