/*
 * Shows one saved location on a map so that its title can be edited and saved. onCreate binds the
 * views and reads an optional serialized "data" extra into locationData. It keeps the map hidden
 * and the save button disabled, then posts a runnable carrying the map fragment after 500 ms.
 * onMapReady reveals the map and, when locationData is present, fills in the title, centres the
 * camera on the stored coordinates and drops a pin. It then shows the stored address, or starts a
 * reverse-geocode request whose result reaches onAddressResolved.
 */
package com.bellezo.app.activities.location.maplocation;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bellezo.app.R;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.helper.geteversegeocodingaddress.ReverseGeocodeRequest;

import java.text.DecimalFormat;

import unnamed.AddressCallback;
import unnamed.AddressFormatter;
import com.google.android.gms.maps.OnMapReadyCallback;
import unnamed.AppUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdateFactory;
import unnamed.DispatchRunnable4;
import unnamed.MarkerIconFactory;
import unnamed.SaveClickListener;
import unnamed.ScreenClickListener;
import unnamed.TextChangeListener;

public class ActAddLabelLocationMap extends ActBase implements OnMapReadyCallback, AddressCallback {
    public static final int DEFAULT_OPTION = 0;
    public ProgressBar progressBar;
    public TextView addressText, saveButton;
    public EditText titleInput;
    public LinearLayout mapContainer;
    /**
     * Stays null when the intent has no "data" extra, and onMapReady then shows an empty map. Its
     * latitude and longitude are strings parsed with Double.parseDouble, so a non-numeric value
     * throws NumberFormatException.
     */
    public LocationClassResponse locationData;
    
    @Override
    public final void onMapReady(GoogleMap map) {
        // Removes any earlier markers so that a repeated callback does not stack a second pin on
        // the map.
        map.clear();
        DecimalFormat decimalFormat = AppUtils.decimalFormat;
        map.getUiSettings().setMapToolbarEnabled(false);
        mapContainer.setVisibility(View.VISIBLE);
        if (locationData != null) {
            double lat = Double.parseDouble(locationData.latitude);
            double lng = Double.parseDouble(locationData.longitude);
            titleInput.setText(locationData.title);
            // Puts the cursor after the prefilled text; for example, the title "Home" places it at
            // index 4. The title must not be null.
            titleInput.setSelection(locationData.title.length());
            LatLng position = new LatLng(lat, lng);
            // Zoom 17 with no tilt and a north-up bearing, applied at once without animation.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 17, 0, 0)));
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(lat, lng));
            options.icon(MarkerIconFactory.createIcon(R.drawable.ic_round_pin_eta));
            // Centres the icon horizontally and puts the point 70% down its height on the
            // coordinate.
            options.anchor(0.5f, 0.7f);
            map.addMarker(options);
            
            // The empty provider name is enough here, because the object only carries the
            // coordinates to the geocode request.
            Location mLastLocation = new Location("");
            mLastLocation.setLatitude(lat);
            mLastLocation.setLongitude(lng);
            // A stored address is shown straight away; an empty one triggers a lookup with the
            // spinner visible. The address must be non-null, or this throws.
            if (!locationData.address.isEmpty()) {
                progressBar.setVisibility(View.GONE);
                addressText.setText(locationData.address);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                final AddressFormatter addressFormatter = AddressFormatter.getInstance();
                // Reverse geocode the current position
                new ReverseGeocodeRequest(false, mLastLocation, this);
            }
            
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_label_location_map);
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new ScreenClickListener(this, 0));
        mapContainer = findViewById(R.id.lnrMapView);
        // INVISIBLE rather than GONE keeps the map's layout space reserved until onMapReady shows
        // it.
        mapContainer.setVisibility(View.INVISIBLE);
        if (getIntent().hasExtra("data")) {
            locationData = (LocationClassResponse) getIntent().getSerializableExtra("data");
        }
        titleInput = findViewById(R.id.edtTitle);
        titleInput.addTextChangedListener(new TextChangeListener(this, 0));
        addressText = findViewById(R.id.txtAddress);
        saveButton = findViewById(R.id.txtSaveLocation);
        saveButton.setOnClickListener(saveClickListener);
        saveButton.setEnabled(false);
        progressBar = findViewById(R.id.progress_wheel);
        progressBar.setVisibility(View.INVISIBLE);
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (fragment != null) {
            // Nothing is posted when the layout has no map fragment, and then the map container
            // stays invisible.
            new Handler().postDelayed(new DispatchRunnable4(5, this, fragment), 500);
        }
    }
    
    /**
     * Built at construction, before onCreate runs, so it already exists when the save button is
     * bound.
     */
    public final SaveClickListener saveClickListener = new SaveClickListener(this, 0);
    
    @Override
    public final void onAddressResolved(String address) {
        // The lookup can finish after the screen has started closing; the views are left alone in
        // that case.
        if (!isFinishing()) {
            addressText.setText(address);
            progressBar.setVisibility(View.GONE);
        }
    }
}
