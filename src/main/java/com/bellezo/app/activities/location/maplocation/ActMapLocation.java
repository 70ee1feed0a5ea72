/*
 * Lets the user pick a destination on a map, shows its reverse-geocoded address and returns the
 * chosen point to the caller. onCreate reads the buddy, destination, selectOptionType and optional
 * locationClass extras, binds the views with both save buttons disabled, and posts a runnable with
 * the map fragment after 500 ms. onMapReady takes its starting coordinates from the destination
 * data, then locationData, then a "searchPlaceData" extra. Failing all of these, it waits for a
 * current position through locationListener. showDestinationMarker pins the point and moves the
 * camera there. Each camera idle stores the camera centre and geocodes it, and returnDestination
 * packs the stored point into the result.
 */
package com.bellezo.app.activities.location.maplocation;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen;
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass;
import com.bellezo.app.framework.SearchPlaceAddLocationClass;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.helper.geteversegeocodingaddress.ReverseGeocodeRequest;

import java.text.DecimalFormat;
import java.util.Objects;

import androidx.activity.result.ActivityResultLauncher;
import unnamed.AddressCallback;
import unnamed.AddressFormatter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import unnamed.AppUtils;
import com.google.android.gms.maps.GoogleMap;
import unnamed.CallbackAdapter3;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.DispatchRunnable4;
import unnamed.IntentExtras2;
import com.google.android.gms.maps.model.Marker;
import unnamed.MapClickListener;
import unnamed.MapEventListener;
import unnamed.MapLocationCallbacks;
import unnamed.MapLocationClickListener;
import unnamed.MarkerIconFactory;
import unnamed.MultiTargetHandler;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TaskDispatcher2;

public class ActMapLocation extends ActBase implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, AddressCallback {
    public static final int DEFAULT_OPTION = 0;
    /**
     * The selected point. A value of 0.0 in either coordinate counts as no position in onMapReady.
     * It is overwritten on each camera idle and read by returnDestination and
     * resolveSelectedAddress.
     */
    public double latitude = 0;
    public double longitude = 0;
    public GetBuddyData buddy;
    public FrameLayout selectedMarkerContainer, mapContainer;
    public TextView saveButton, labelSaveButton, addressText, markerInfoText;
    public ProgressBar progressBar;
    public LocationClassResponse locationData;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * -1 means the caller sent no option, and onCreate finishes the activity. Any other value is
     * echoed back in the result intent.
     */
    public int selectOptionType = -1;
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the activity is created. Results are routed to
     * MapLocationCallbacks.accept2.
     */
    public final ActivityResultLauncher locationPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MapLocationCallbacks(this)::accept2);
    public PerformDestinationLocationClass destinationData;
    public GoogleMap googleMap;
    /**
     * Set by showDestinationMarker; the camera animation there targets its position.
     */
    public Marker selectedMarker;
    
    /**
     * Both save buttons start disabled. onAddressResolved enables both, and a drag of the map
     * (MapLocationCallbacks) enables saveButton.
     */
    public final MapLocationClickListener labelSaveClickListener = new MapLocationClickListener(this, 0);
    
    // Map Selection click
    public final MapClickListener mapSelectionClickListener = new MapClickListener(this, 1);
    
    public final MapLocationClickListener saveClickListener = new MapLocationClickListener(this, 1);
    
    public final MapLocationClickListener currentLocationClickListener = new MapLocationClickListener(this, 2);
    
    @Override
    public final void onMapReady(GoogleMap map) {
        this.googleMap = map;
        DecimalFormat decimalFormat = AppUtils.decimalFormat;
        map.getUiSettings().setMapToolbarEnabled(false);
        // The move-started listener is attached here on every ready callback and again in
        // showDestinationMarker.
        googleMap.setOnCameraMoveStartedListener(new MapLocationCallbacks(this));
        if (googleMap != null) {
            googleMap.clear();
            if (destinationData != null) {
                // The numeric destLatitude/destLongitude win when both are non-zero. Otherwise the
                // string fields are used, skipping empty text and "0.0". For example, destLatitude
                // 0.0 with latitude "12.5" and longitude "77.6" selects 12.5/77.6.
                if (destinationData.destLongitude != 0.0 && destinationData.destLatitude != 0.0) {
                    latitude = destinationData.destLatitude;
                    longitude = destinationData.destLongitude;
                } else if (!destinationData.latitude.isEmpty() && !destinationData.latitude.equals("0.0")
                        && !destinationData.longitude.isEmpty() && !destinationData.longitude.equals("0.0")) {
                    latitude = Double.parseDouble(destinationData.latitude);
                    longitude = Double.parseDouble(destinationData.longitude);
                }
                
                // Either source may still leave a zero here; the string "0" passes the text check
                // and parses to 0.0. Such a case falls back to the current location.
                if (latitude != 0.0 && longitude != 0.0) {
                    showDestinationMarker();
                    mapContainer.setVisibility(View.VISIBLE);
                } else {
                    fallbackToCurrentLocation();
                }
            } else if (locationData != null && !locationData.latitude.isEmpty() && !locationData.longitude.isEmpty()) {
                latitude = Double.parseDouble(locationData.latitude);
                longitude = Double.parseDouble(locationData.longitude);
                showDestinationMarker();
                mapContainer.setVisibility(View.VISIBLE);
            } else if (getIntent().hasExtra("searchPlaceData")) {
                SearchPlaceAddLocationClass placeAddress = (SearchPlaceAddLocationClass) getIntent().getSerializableExtra("searchPlaceData");
                latitude = Double.parseDouble(placeAddress.latitude);
                longitude = Double.parseDouble(placeAddress.longitude);
                showDestinationMarker();
                // Must follow showDestinationMarker, which clears addressText. Otherwise the
                // searched place's address would be wiped.
                addressText.setText(placeAddress.address);
                mapContainer.setVisibility(View.VISIBLE);
            } else {
                fallbackToCurrentLocation();
            }
        }
        // Runs on every branch, including the fallback, where the camera has not been moved yet.
        updateZoomLevel();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_map_location);
        findViewById(R.id.imgBack).setOnClickListener(new MapClickListener(this, 0));
        markerInfoText = findViewById(R.id.txtMakerInfo);
        saveButton = findViewById(R.id.txtSaveLocation);
        saveButton.setOnClickListener(saveClickListener);
        saveButton.setEnabled(false);
        labelSaveButton = findViewById(R.id.txtLabelLocationAndSave);
        labelSaveButton.setOnClickListener(labelSaveClickListener);
        labelSaveButton.setEnabled(false);
        selectedMarkerContainer = findViewById(R.id.lnrSelectedLocationMarker);
        selectedMarkerContainer.setVisibility(View.GONE);
        mapContainer = findViewById(R.id.lnrMapView);
        mapContainer.setVisibility(View.INVISIBLE);
        if (getIntent() != null) {
            buddy = (GetBuddyData) getIntent().getSerializableExtra("buddyData");
            // Either extra may be absent, leaving buddy or destinationData null. Both are handled
            // later: buddy is echoed back and destinationData is null-checked.
            destinationData = (PerformDestinationLocationClass) getIntent().getParcelableExtra("destination");
            selectOptionType = getIntent().getIntExtra("selectOptionType", -1);
            if (selectOptionType == -1) {
                // finish() does not return early, so the rest of onCreate still binds the views.
                finish();
            }
            
            if (getIntent().hasExtra("locationClass")) {
                locationData = (LocationClassResponse) getIntent().getSerializableExtra("locationClass");
            }
        }
        
        addressText = findViewById(R.id.txtEndLocation);
        progressBar = findViewById(R.id.progress_wheel);
        progressBar.setVisibility(View.INVISIBLE);
        ImageView imgCurrentLocation = findViewById(R.id.imgCurrentLocation);
        imgCurrentLocation.setOnClickListener(currentLocationClickListener);
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        
        if (fragment != null) {
            // Nothing is posted when the layout has no map fragment.
            new Handler().postDelayed(new DispatchRunnable4(19, this, fragment), 500);
        }
        
        ImageView imgMapSelection = findViewById(R.id.imgMapSelection);
        imgMapSelection.setOnClickListener(mapSelectionClickListener);
    }
    
    public final void onLocationUnavailable() {
    }
    
    public final TaskDispatcher2 resultCallback = new TaskDispatcher2(this, 9);
    
    @Override
    public final void onAddressResolved(String address) {
        if (!isFinishing()) {
            addressText.setText(address);
            progressBar.setVisibility(View.GONE);
            saveButton.setEnabled(true);
            labelSaveButton.setEnabled(true);
        }
    }
    
    @Override
    public final void onCameraIdle() {
        // The camera's centre, not the marker, becomes the selected point each time the map
        // settles.
        LatLng latLng = googleMap.getCameraPosition().target;
        Location mLastLocation = new Location("");
        mLastLocation.setLatitude(latLng.latitude);
        mLastLocation.setLongitude(latLng.longitude);
        double newLat = latLng.latitude;
        double newLng = latLng.longitude;
        latitude = newLat;
        longitude = newLng;
        // The old address is cleared and the spinner shown until onAddressResolved fills in the
        // new one.
        addressText.setText("");
        progressBar.setVisibility(View.VISIBLE);
        final AddressFormatter addressFormatter = AddressFormatter.getInstance();
        // Reverse geocode the current position
        new ReverseGeocodeRequest(false, mLastLocation, this);
        updateZoomLevel();
    }
    
    // Looks up the address of the selected point and re-enables map gestures
    public static void resolveSelectedAddress(ActMapLocation activity) {
        Location selectedLocation = new Location("");
        selectedLocation.setLatitude(activity.latitude);
        selectedLocation.setLongitude(activity.longitude);
        activity.progressBar.setVisibility(View.VISIBLE);
        final AddressFormatter addressFormatter = AddressFormatter.getInstance();
        new ReverseGeocodeRequest(true, selectedLocation, activity);
        activity.googleMap.getUiSettings().setAllGesturesEnabled(true);
    }
    
    public final void fallbackToCurrentLocation() {
        showLoading();
        // Paired with removeListener in onDestroy; both use the same locationListener instance, so
        // the removal matches.
        AddressFormatter.getInstance().registerListener(locationListener);
    }
    
    /**
     * In auto mode, the hybrid map is used at zoom 16 or above and the normal map below it. For example, the zoom
     * of 17 set in showDestinationMarker gives the hybrid map. Otherwise the app's configured type is
     * applied. The type is changed only when it differs from the current one.
     */
    public final void updateZoomLevel() {
        if (googleMap != null && App.getMapType() == IntentExtras2.MAP_TYPE_AUTO) {
            CameraPosition cam = googleMap.getCameraPosition();
            Objects.toString(cam);
            if (cam.zoom >= 16.0) {
                if (googleMap.getMapType() != GoogleMap.MAP_TYPE_HYBRID) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                }
            } else if (googleMap.getMapType() != GoogleMap.MAP_TYPE_NORMAL) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        } else if (googleMap != null && googleMap.getMapType() != App.getMapType()) {
            googleMap.setMapType(App.getMapType());
        }
    }
    
    public final void showDestinationMarker() {
        // Resets the screen for a new point. Both save buttons stay disabled until an address
        // arrives for it.
        addressText.setText("");
        progressBar.setVisibility(View.VISIBLE);
        selectedMarkerContainer.setVisibility(View.GONE);
        saveButton.setEnabled(false);
        labelSaveButton.setEnabled(false);
        // onCameraIdle is attached only here, so camera idles are handled only once a marker has
        // been placed.
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnCameraMoveStartedListener(new MapLocationCallbacks(this));
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(latitude, longitude));
        options.icon(MarkerIconFactory.createIcon(R.drawable.ic_pin));
        selectedMarker = googleMap.addMarker(options);
        LatLng position = new LatLng(latitude, longitude);
        CameraPosition newPos = new CameraPosition(position, 17, 0, 0);
        // Gestures are off while the camera jumps and animates, so the user cannot drag the map
        // during the move.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(newPos));
        
        // Animate the camera to the marker's position
        LatLng latLng = selectedMarker.getPosition();
        MultiTargetHandler animationCallback = new MultiTargetHandler(this, 6);
        // Animates to the marker's own position, where the camera already is after moveCamera. The
        // MultiTargetHandler receives the animation's outcome.
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), animationCallback);
    }
    
    public final void returnDestination(String locationType, String address, String locationId) {
        PerformDestinationLocationClass performDestinationLocationClass = new PerformDestinationLocationClass();
        performDestinationLocationClass.destLatitude = latitude;
        performDestinationLocationClass.destLongitude = longitude;
        final AddressFormatter formatter = AddressFormatter.getInstance();
        performDestinationLocationClass.locationText = AddressFormatter.formatAddress(address);
        performDestinationLocationClass.locationType = locationType;
        // An empty locationId leaves the field at its default. A null one throws here.
        if (!locationId.isEmpty()) {
            performDestinationLocationClass.locationId = locationId;
        }
        Intent intent = new Intent();
        intent.putExtra("selectOptionType", selectOptionType);
        intent.putExtra("data", performDestinationLocationClass);
        intent.putExtra("buddy", buddy);
        intent.putExtra("locationClass", locationData);
        // The result carries selectOptionType, the new destination under "data", and the buddy and
        // locationClass objects as received, possibly null.
        setResult(RESULT_OK, intent);
        finish();
    }
    
    @Subscribe
    public void onDeleteBuddy(final DeletedBuddyCloseScreen restrictAccess) {
        // With the default POSTING thread mode, EventBus calls this on the thread that posted the
        // event, so the work is handed to the main looper.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable4(20, this, restrictAccess));
    }
    
    
    @Override
    public final void onDestroy() {
        final AddressFormatter addressFormatter = AddressFormatter.getInstance();
        // Unregisters the listener added by fallbackToCurrentLocation before the activity is torn
        // down.
        addressFormatter.removeListener(locationListener);
        super.onDestroy();
    }
    
    /**
     * A single instance is kept so that registerListener and removeListener receive the same
     * object.
     */
    public final CallbackAdapter3 locationListener = new CallbackAdapter3(this, 7);
    
}
