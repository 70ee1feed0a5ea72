/*
 * Lets the user pick a point on a Google map and save it as a labelled location. onCreate reads an
 * optional existing location ("data") and search place, then hands the map fragment to
 * DispatchRunnable4 after 500 ms. When the map is ready, onMapReady centres it on the search
 * place, else the existing location, else the device location. A user drag sets
 * addressLookupPending, and the next onCameraIdle stores the new centre in latitude and longitude
 * and starts a reverse-geocode that answers through onAddressResult. saveLocation refuses a label
 * that App reports as already used, and otherwise sends an add-or-update request. onLocationSaved
 * stores the result, posts a NewLocationAdded event, returns it to the caller and records
 * analytics.
 */
package com.bellezo.app.activities.location.labellocation;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.eventbus.messages.NewLocationAdded;
import com.bellezo.app.framework.SearchPlaceAddLocationClass;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.helper.geteversegeocodingaddress.ReverseGeocodeRequest;

import java.util.HashMap;
import java.util.Objects;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

import androidx.activity.result.ActivityResultLauncher;
import unnamed.AddressCallback;
import unnamed.AddressFormatter;
import com.google.android.gms.maps.OnMapReadyCallback;
import unnamed.ApiCallback2;
import unnamed.ApiClient;
import unnamed.AppEventHelper;
import unnamed.AppUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import unnamed.CleverTapTracker;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.DispatchRunnable4;
import unnamed.EventBusHelper;
import unnamed.IntentExtras2;
import unnamed.LocationListener2;
import unnamed.MapCallback;
import unnamed.MapEventListener;
import unnamed.SaveClickListener;
import unnamed.ViewClickListener;

public class ActAddLocation extends ActBase implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, AddressCallback
{
	public final ViewClickListener mapSelectionClickListener = new ViewClickListener(this, 1);
	public GoogleMap googleMap;
	public LocationClassResponse existingLocation;
	public SearchPlaceAddLocationClass searchPlace;
	/**
	 * The current map centre: 0.0 until onMapReady or onCameraIdle sets it. onLocationSaved passes
	 * these values, not the response's coordinates, to the reminder update.
	 */
	public double latitude = 0.0, longitude = 0.0;

	public TextView saveButton;
	public TextView makerInfoText;

	public FrameLayout currentPinLayout;
	public TextView endLocationText;

	public ProgressBar progressWheel;
	public ImageView currentLocationButton;

	/**
	 * Set from the RETURN_TO_CALLER extra. It changes the back result in onBackClicked and
	 * suppresses analytics in onLocationSaved.
	 */
	public boolean returnToCaller = false;

	/**
	 * Set only by a user gesture in onCameraMoveStarted and cleared by onCameraIdle, so
	 * programmatic camera moves such as showLocation's moveCamera start no address lookup.
	 */
	public boolean addressLookupPending = false;

	public String locationType;
	public final ActivityResultLauncher locationResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MapCallback(this));
	public LinearLayout mapViewLayout;
	public final SaveClickListener saveClickListener = new SaveClickListener(this, 1);

	public final ViewClickListener currentLocationClickListener = new ViewClickListener(this, 2);

	public final LocationListener2 locationListener = new LocationListener2(this, 3);



	/**
	 * Shows loading, then removes and re-requests updates for the same listener object; onDestroy
	 * removes it again.
	 */
	public final void registerLocationListener()
	{
		showLoading();

		AddressFormatter.getInstance().removeLocationUpdates(locationListener);
		AddressFormatter.getInstance().requestLocationUpdates(locationListener);
	}

	/**
	 * Clears the map, re-attaches the camera listeners and jumps straight to zoom 17 with no
	 * bearing or tilt. Because 17 is at least 16, adjustMapType in auto mode picks hybrid for this
	 * view. The address text comes from the search place, else the existing location, else a
	 * reverse-geocode.
	 */
	public final void showLocation(double latitude, double longitude)
	{
		googleMap.clear();
		googleMap.setOnCameraIdleListener(this);
		googleMap.setOnCameraMoveStartedListener(this);

		LatLng warsaw = new LatLng(latitude, longitude);
		CameraPosition cameraPosition = new CameraPosition(warsaw, 17f, 0f, 0f);
		googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

		Location mapLocation = new Location("");
		mapLocation.setLatitude(latitude);
		mapLocation.setLongitude(longitude);


		// The spinner is hidden by onAddressResult, or by onCameraIdle when no lookup is pending.
		progressWheel.setVisibility(View.VISIBLE);

		if(searchPlace != null)
		{
			endLocationText.setText(searchPlace.address);
		}
		else if(existingLocation != null)
		{
			endLocationText.setText(existingLocation.address);
		}
		else
		{
			// This activity is passed as the AddressCallback, so the address comes back through
			// onAddressResult.
			new ReverseGeocodeRequest(false, mapLocation, this);
		}


		currentPinLayout.setVisibility(View.VISIBLE);
		saveButton.setSelected(true);
		saveButton.setEnabled(true);
	}



	/**
	 * Called from onMapReady and after every onCameraIdle; it does nothing before the map exists.
	 * The map type is only set when it differs from the current one.
	 */
	public final void adjustMapType()
	{
		if(googleMap != null)
		{
			if(App.getMapType() != IntentExtras2.MAP_TYPE_AUTO)
			{
				if(googleMap.getMapType() != App.getMapType())
				{
					googleMap.setMapType(App.getMapType());
				}
			}
			else
			{
				// Automatic mode: hybrid when zoomed in close, normal otherwise
				CameraPosition cameraPosition = googleMap.getCameraPosition();
				Objects.toString(cameraPosition);

				// For example, zoom 17 from showLocation gives hybrid, while zoom 15.9 gives
				// normal.
				if(cameraPosition.zoom >= 16)
				{
					if(googleMap.getMapType() != GoogleMap.MAP_TYPE_HYBRID)
						googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
				}
				else
				{
					if(googleMap.getMapType() != GoogleMap.MAP_TYPE_NORMAL)
						googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				}
			}
		}
	}

	/**
	 * When App matches the response against a predefined or destination location, a dialog is
	 * shown and nothing is sent. isSameLocation picks the too-close dialog over the already-named
	 * one.
	 */
	public final void saveLocation(LocationClassResponse locationClassResponse)
	{
		locationClassResponse.isCheckAlreadyLabelLocation = true;
		locationClassResponse.isCheckWithFixedLocation = true;

		if(App.isPredefinedLocation(locationClassResponse) || App.isInDestinationList(locationClassResponse))
		{
			if(locationClassResponse.isSameLocation)
			{
				App.showLocationTooCloseDialog(this, locationClassResponse);
			}
			else
			{
				App.showAlreadyNamedDialog(this);
			}

			return;
		}

		CommonRequest request = new CommonRequest();

		// locationId is filled only when editing an existing location; for a new one it stays
		// unset.
		if(existingLocation != null)
		{
			request.locationId = existingLocation.locationId;
		}

		request.address = locationClassResponse.address;
		request.latitude = locationClassResponse.latitude;
		request.longitude = locationClassResponse.longitude;
		request.location_type = locationClassResponse.location_type;
		request.userId = App.getUserId();

		// The request is built before the connectivity check; offline, the method returns without
		// showing loading. ApiCallback2 with code 2 receives the response.
		if(!checkInternetConnection())
		{
			return;
		}

		showLoading();

		ApiClient.getInstance().getService().addOrUpdateLocation(request).enqueue((retrofit2.Callback) new ApiCallback2(2, this, request));
	}

	/**
	 * Runs in a fixed order: reminder update, local save, optional event, then the activity
	 * result. Whether the result is new or edited comes from existingLocation. returnToCaller
	 * suppresses only the analytics, not the toast.
	 */
	public final void onLocationSaved(LocationClassResponse locationClassResponse)
	{
		// The coordinates are sent as plain string conversions of the doubles, e.g. 52.23 becomes
		// "52.23".
		App.updateLocationReminder(locationClassResponse, locationClassResponse.title, latitude + "", longitude + "");

		AppUtils.saveMyLocation(locationClassResponse);

		// The event is built and posted only when some subscriber exists for NewLocationAdded.
		if(EventBusHelper.hasSubscriberFor(NewLocationAdded.class))
		{
			NewLocationAdded newLocationAdded = new NewLocationAdded();
			newLocationAdded.locationClassResponse = locationClassResponse;
			EventBusHelper.post(newLocationAdded);
		}


		Intent intent = new Intent();
		intent.putExtra("data", locationClassResponse);
		setResult(RESULT_OK, intent);
		// finish() only schedules the close, so the analytics and toast below still run.
		finish();

		if(existingLocation == null)
		{
			if(!returnToCaller)
			{
				// Lazily creates the shared instance
				synchronized(AppEventHelper.class)
				{
					if(AppEventHelper.instance == null)
						AppEventHelper.instance = new AppEventHelper(0);
				}

				AppEventHelper.sendFavoritePlaceEvent(true, true, false);
			}

			AppUtils.showToastOnMain(this, "Label " + locationClassResponse.title + " Added");
		}
		else
		{
			if(!returnToCaller)
			{
				CleverTapTracker tracker;

				// Lazily creates the shared instance
				synchronized(CleverTapTracker.class)
				{
					if(CleverTapTracker.instance == null)
						CleverTapTracker.instance = new CleverTapTracker();
					tracker = CleverTapTracker.instance;
				}

				tracker.trackEvent(CleverTapConstant.CleverTapModule.PROFILE, new HashMap<>(), CleverTapConstant.ProfileModule.ProfileEvents.FAVORITE_PLACE_EDITED);
			}

			AppUtils.showToastOnMain(this, "Label " + locationClassResponse.title + " Updated");
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_add_location);

		makerInfoText = findViewById(R.id.txtMakerInfo);

		returnToCaller = getIntent().hasExtra(IntentExtras2.RETURN_TO_CALLER);

		((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new ViewClickListener(this, 0));

		mapViewLayout = findViewById(R.id.lnrMapView);
		// Stays invisible until onMapReady makes it visible.
		mapViewLayout.setVisibility(View.INVISIBLE);

		if(getIntent().hasExtra("data"))
		{
			existingLocation = (LocationClassResponse) getIntent().getSerializableExtra("data");
		}

		if(getIntent().hasExtra("searchPlaceData"))
		{
			searchPlace = (SearchPlaceAddLocationClass) getIntent().getSerializableExtra("searchPlaceData");
		}

		endLocationText = findViewById(R.id.txtEndLocation);

		currentPinLayout = findViewById(R.id.lnrCurrentPin);
		// The centre pin stays hidden until showLocation makes it visible.
		currentPinLayout.setVisibility(View.INVISIBLE);

		((TextView) findViewById(R.id.txtTitle)).setText("Choose location on Map");

		saveButton = findViewById(R.id.txtSaveLocation);
		saveButton.setOnClickListener(saveClickListener);
		saveButton.setEnabled(false);

		((ImageView) findViewById(R.id.imgEditAddress)).setOnClickListener(saveClickListener);
		currentLocationButton = findViewById(R.id.imgCurrentLocation);
		currentLocationButton.setOnClickListener(currentLocationClickListener);


		// Null when the caller passes no type.
		locationType = getIntent().getStringExtra("locationType");

		progressWheel = findViewById(R.id.progress_wheel);
		progressWheel.setVisibility(View.INVISIBLE);

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

		if(mapFragment != null)
		{
			// The fragment is handed over half a second after creation; when no fragment is found,
			// nothing is posted.
			new Handler().postDelayed(new DispatchRunnable4(6, this, mapFragment), 500);
		}

		// Save ends up selected and enabled once onCreate returns, before the map is ready.
		saveButton.setSelected(true);
		saveButton.setEnabled(true);

		findViewById(R.id.imgMapSelection).setOnClickListener(mapSelectionClickListener);
	}

	@Override
	public final void onDestroy()
	{
		// Removed before super.onDestroy so that locationListener stays registered no longer than
		// the activity.
		AddressFormatter.getInstance().removeLocationUpdates(locationListener);

		super.onDestroy();
	}

	@Override
	public final void onMapReady(GoogleMap googleMap)
	{
		// Applies the same priority as showLocation: search place, then existing location, then
		// device location. parseDouble throws on a null or non-numeric coordinate string.
		this.googleMap = googleMap;

		googleMap.getUiSettings().setMapToolbarEnabled(false);
		this.googleMap.setOnMapClickListener(new MapCallback(this));

		if(searchPlace != null)
		{
			latitude = Double.parseDouble(searchPlace.latitude);
			longitude = Double.parseDouble(searchPlace.longitude);
			showLocation(latitude, longitude);
		}
		else if(existingLocation != null)
		{
			latitude = Double.parseDouble(existingLocation.latitude);
			longitude = Double.parseDouble(existingLocation.longitude);
			showLocation(latitude, longitude);
		}
		else
		{
			registerLocationListener();
		}

		mapViewLayout.setVisibility(View.VISIBLE);

		adjustMapType();
	}

	/**
	 * With returnToCaller set, the flag is cleared and RESULT_OK is returned with RETURN_TO_CALLER
	 * and isBack. Unlike the saved-location result, this result has no "data". Otherwise the
	 * screen just finishes with no result set.
	 */
	public final void onBackClicked()
	{
		if(returnToCaller)
		{
			returnToCaller = false;
			Intent intent = new Intent();
			intent.putExtra(IntentExtras2.RETURN_TO_CALLER, true);
			intent.putExtra("isBack", true);
			setResult(RESULT_OK, intent);
			finish();
		}
		else
		{
			finish();
		}
	}

	public final void onAddressFailed()
	{

	}

	@Override
	public final void onAddressResult(String addressName)
	{
		// The lookup may complete after the activity has started closing; the text and spinner are
		// then left untouched.
		if(!isFinishing())
		{
			endLocationText.setText(addressName);
			progressWheel.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onCameraIdle()
	{
		// Every idle records the centre, so onLocationSaved uses the last resting position. The
		// address text is cleared during a lookup so the old address is not shown for the new
		// point.
		CameraPosition cameraPosition = googleMap.getCameraPosition();

		Location location = new Location("");
		location.setLatitude(cameraPosition.target.latitude);
		location.setLongitude(cameraPosition.target.longitude);

		latitude = cameraPosition.target.latitude;
		longitude = cameraPosition.target.longitude;

		if(addressLookupPending)
		{
			addressLookupPending = false;

			endLocationText.setText("");
			progressWheel.setVisibility(View.VISIBLE);

			new ReverseGeocodeRequest(false, location, this);
		}
		else
			progressWheel.setVisibility(View.GONE);


		adjustMapType();
	}

	/**
	 * A drag by the user moves the pin as a map tap does, so the next onCameraIdle looks up the
	 * new address.
	 */
	@Override
	public final void onCameraMoveStarted(int reason)
	{
		if(reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
			addressLookupPending = true;
	}
}
