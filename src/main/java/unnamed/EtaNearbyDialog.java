/*
 * Runs a dialog where the user picks when to be notified that a buddy is near a saved destination:
 * either within a distance radius or a number of minutes away, plus a notification sound.
 * onCreateView loads the buddy's stored location state into selectedOptions, wires the sliders and
 * option toggles, and shows distance mode or time mode based on nearByType. onMapReady then places
 * the destination marker and, in distance mode, draws the radius circle. The helper listeners are
 * handed this dialog, so they can reach its public fields. Camera moves go through a main-thread
 * handler with one reusable task. Dismissing removes the child map fragment and can refresh the
 * calling screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.slider.Slider;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen;
import com.bellezo.app.eventbus.messages.DummyEvent;
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass;
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.AlertSoundHelper;
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper;
import com.bellezo.app.framework.ETALocationRequest;
import com.bellezo.app.framework.TripAlertSelectedOptions;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.notificationssound.SoundsOptions;
import com.bellezo.app.helper.Constant;

import java.text.DecimalFormat;
import com.google.android.gms.maps.CameraUpdateFactory;

public class EtaNearbyDialog extends BaseDialogFragment implements OnMapReadyCallback  {

    /**
     * The buddy whose nearby alert is being edited; null makes onCreateView dismiss at once.
     */
    public GetBuddyData buddy;
    public TextView txtProgressDistance, txtProgressTime, soundText;
    public SupportMapFragment mapFragment;
    public BuddyRepository etaHelper;
    /**
     * Set in onCreateView before any formatting. first is the short unit label shown after
     * numbers, and second picks the miles-to-meters factor in drawRadiusCircle.
     */
    public Pair<String, Boolean> unitPair;

    /**
     * The last radius drawn, always in meters whatever unit the user sees.
     */
    public double circleRadius;
    public ActBase activity;
    public TextView txtAddress, selectedLocationName;
    public ETALocationRequest request;
    public BuddySosAlertCallback listener;
    /**
     * The working copy of the user's choices: destination coordinates as strings, distance,
     * minutes and nearby type. It is filled from buddyState in onCreateView and read when drawing
     * the map.
     */
    public final TripAlertSelectedOptions selectedOptions = new TripAlertSelectedOptions();
    public GoogleMap map;
    public LinearLayout mapView, timeBaseView, distanceBaseView;
    /**
     * The one circle on the map; drawRadiusCircle removes it before adding a replacement, so at
     * most one radius is shown.
     */
    public com.google.android.gms.maps.model.Circle circle;
    /**
     * Bound to the main looper so camera tasks posted from any thread run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BuddyLocationState buddyState;
    public Slider timeSlider, locationSlider;
    /**
     * When left true, onDismiss refreshes the calling alert screen; clearing it skips that
     * refresh.
     */
    public boolean dismissNotify = true;
    public ImageView distanceIcon, timeIcon;
    /**
     * Each toggle's listener is held in a field so its row layout and its icon share the same
     * instance.
     */
    public final View.OnClickListener distanceOptionClickListener = new EtaNearbyDialogClickListener(this, 3);
    public final View.OnClickListener timeOptionClickListener = new EtaNearbyDialogClickListener(this, 2);
    public final NotificationSoundClickListener soundClickListener = new NotificationSoundClickListener(this);

    /**
     * The constructor used to open the dialog; all four values are needed for onCreateView to
     * build the screen.
     */
    public EtaNearbyDialog(ActBase activity, GetBuddyData buddy, ETALocationRequest request, BuddySosAlertCallback buddySosAlertCallback) {
        this.request = request;
        this.buddy = buddy;
        this.activity = activity;
        listener = buddySosAlertCallback;
    }

    /**
     * With this constructor activity and buddy stay null, so onCreateView dismisses the dialog
     * instead of building it.
     */
    public EtaNearbyDialog() {

    }

    /**
     * Field initializers run before any constructor body, so this task exists regardless of where
     * it is declared. Keeping one instance lets drawRadiusCircle cancel a pending run with
     * removeCallbacks before posting again.
     */
    public final CancelableTask moveCameraTask = new CancelableTask(this, 13);

    /**
     * Zero minutes reads as arrival, so 0 gives "Arrives" and 15 gives "15 min".
     */
    public static String formatTime(int time) {
        if (time == 0) return "Arrives";
        return time + " min";
    }

    @org.greenrobot.eventbus.Subscribe
    public void EventBusDummy(DummyEvent Event) {


    }

    /**
     * Zero reads as arrival. Otherwise the value is shown to one decimal with the short unit
     * label, which is why unitPair must already be set.
     */
    public final String formatDistance(float distance) {
        if (distance == 0) return "Arrives";
        return AppUtils.formatOneDecimal(distance) + " " + unitPair.first;
    }

    /**
     * Uses commitAllowingStateLoss so removal still works when it runs from onDismiss after the
     * host's state was saved.
     */
    public final void removeMapFragment() {
        if(mapFragment!=null) {
            final androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(mapFragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * The value is in the user's unit, not only kilometers. Example: 3 with miles gives 3 ×
     * 1609.34 = 4828.02 m, and with kilometers gives 3000 m. This needs map to be non-null and
     * selectedOptions' latitude and longitude to be parseable numbers; otherwise parseDouble
     * throws.
     */
    public final void drawRadiusCircle(float km) {
        // meters per mile or per kilometer
        double radiusInMeters = km * (unitPair.second ? 1609.34f : 1000f);
        final int strokeColor = androidx.core.content.ContextCompat.getColor(App.instance, R.color.pin_stork_color);
        final int shadowColor = androidx.core.content.ContextCompat.getColor(App.instance, R.color.pin_shadow_color);
        circleRadius = radiusInMeters;
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(new LatLng(Double.parseDouble(selectedOptions.latitude), Double.parseDouble(selectedOptions.longitude)));
        circleOptions.radius(radiusInMeters);
        circleOptions.fillColor(shadowColor);
        circleOptions.strokeColor(strokeColor);
        circleOptions.strokeWidth(1f);
        // Circles are replaced, not resized: the old one is removed and a new one is added with
        // the current options.
        if(circle==null) {
            circle = map.addCircle(circleOptions);
        }
        else{
            circle.remove();
            circle = map.addCircle(circleOptions);
        }
        // The camera task needs the map view laid out. Once it has a width, any pending move is
        // cancelled and a new one is posted 100 ms later, so a burst of slider changes ends in a
        // single camera move. Before layout, a global-layout listener triggers the move instead.
        if (mapView.getWidth() > 0) {
            handler.removeCallbacks(moveCameraTask);
            handler.postDelayed(moveCameraTask, 100L);
        } else {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new GlobalLayoutDispatcher(this, 4)
            );
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Kept so drawRadiusCircle and the delayed camera task can use the map after this callback
        // returns.
        map = googleMap;
        // Throws IllegalStateException if the fragment is no longer attached, which stops the map
        // setup early.
        requireActivity();
        DecimalFormat decimalFormat = AppUtils.decimalFormat;
        map.getUiSettings().setMapToolbarEnabled(false);
        // The time view hidden means distance mode. The slider runs inverted against the distance:
        // a distance of 3 sets the slider to 10 − 3 = 7.
        if (timeBaseView.getVisibility() != View.VISIBLE) {
            distanceBaseView.setVisibility(View.VISIBLE);
            txtProgressDistance.setText(formatDistance(selectedOptions.selectedDistance));
            drawRadiusCircle(selectedOptions.selectedDistance);
            locationSlider.setValue(10.0f - selectedOptions.selectedDistance);
        }
        MarkerOptions height = (new MarkerOptions()).position(new LatLng(Double.parseDouble(selectedOptions.latitude), Double.parseDouble(selectedOptions.longitude)));
        // Destination type "1" to "4" gets its own marker icon and any other type gets the label
        // icon. Without a stored destination the marker keeps the map's default icon.
        if (buddyState.destinationLocationCallback != null) {
            if (buddyState.destinationLocationCallback.locationType.equalsIgnoreCase("1")) {
                height.icon(MarkerIcons.fromResource(R.drawable.ic_home_nearby_set_marker));
            } else if (buddyState.destinationLocationCallback.locationType.equalsIgnoreCase("2")) {
                height.icon(MarkerIcons.fromResource(R.drawable.ic_work_nearby_set_marker));
            } else if (buddyState.destinationLocationCallback.locationType.equalsIgnoreCase("3")) {
                height.icon(MarkerIcons.fromResource(R.drawable.ic_school_nearby_set_marker));
            } else if (buddyState.destinationLocationCallback.locationType.equalsIgnoreCase("4")) {
                height.icon(MarkerIcons.fromResource(R.drawable.ic_activity_nearby_set_marker));
            } else {
                height.icon(MarkerIcons.fromResource(R.drawable.ic_label_nearby_set_marker));
            }
        }
        map.addMarker(height);
        // Centers on the destination at zoom 13.5 with no tilt or bearing, before any delayed
        // camera task runs.
        CameraPosition cameraPosition = new CameraPosition((new LatLng(Double.parseDouble(selectedOptions.latitude), Double.parseDouble(selectedOptions.longitude))), 13.5f, 0.0f, 0.0f);
        com.google.android.gms.maps.CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        map.moveCamera(cameraUpdate);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the dialog framework attaches the returned view.
        View rootView = inflater.inflate(R.layout.dialog_set_notification_near_by_eta, container, false);
        if (rootView == null) {
            return rootView;
        }
        final ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent)
            parent.removeView(rootView);
        // Set before the null checks below because formatDistance and drawRadiusCircle both rely
        // on it.
        unitPair = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MI_KM);
        if (null == activity) {
            dismiss();
            return rootView;
        }
        if (buddy == null) {
            dismiss();
            return rootView;
        }

        etaHelper = new BuddyRepository();
        ((TextView) rootView.findViewById(R.id.txtDesc)).setText("Get Notifications When " + AppUtils.getFirstWord(buddy.name) + " Is Nearby");
        ((TextView) rootView.findViewById(R.id.txtCancel)).setOnClickListener(new EtaNearbyDialogClickListener(this, 0));
        ((TextView) rootView.findViewById(R.id.txtSave)).setOnClickListener(new EtaNearbyDialogClickListener(this, 1));
        mapView = rootView.findViewById(R.id.lnrMapView);
        txtProgressDistance = rootView.findViewById(R.id.txtProgressDistance);
        txtProgressDistance.setText("3.0 " + unitPair.first);
        ((TextView) rootView.findViewById(R.id.txtProgressDistanceMain)).setText((CharSequence) AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MILES_KMS_BIG).first);
        ((TextView) rootView.findViewById(R.id.txtFixDistanceThreshold)).setText("10 " + unitPair.first);
        txtProgressTime = rootView.findViewById(R.id.txtProgressTime);
        txtProgressTime.setText("0 min");
        timeBaseView = rootView.findViewById(R.id.lnrTimeBaseView);
        timeBaseView.setVisibility(View.GONE);
        distanceBaseView = rootView.findViewById(R.id.lnrDistanceBaseView);
        distanceBaseView.setVisibility(View.GONE);
        // When the view is built again, the old map fragment is removed and destroyed before the
        // new one is looked up by id in the child fragment manager.
        if(null!=mapFragment) {
            removeMapFragment();
            mapFragment.onDestroy();
        }
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapEtaNearBy);
        if (mapFragment != null) {
            // Runs half a second later, only when the child map fragment was found in the inflated
            // layout.
            new Handler().postDelayed(new BackUpTask(this, 25), 500L);
        }
        // Holds the stored nearby settings for this buddy. The values are strings: distance and
        // time are parsed below and throw NumberFormatException if not numeric.
        buddyState = BuddyRepository.getBuddyLocationState(buddy.buddyId);
        // On first setup the stored minutes are reset to "0", so the time readout shows "Arrives".
        if (buddyState.isFirstTimeSetNearBy) buddyState.time = "0";
        // The coordinates become strings by concatenation. Without a stored destination they keep
        // their earlier values, and drawing later depends on those being parseable.
        if (null != buddyState.destinationLocationCallback) {
            selectedOptions.latitude = buddyState.destinationLocationCallback.destLatitude + "";
            selectedOptions.longitude = buddyState.destinationLocationCallback.destLongitude + "";
        }
        selectedLocationName = rootView.findViewById(R.id.txtSelectedLocationName);
        final ImageView selectedDestinationLocation = rootView.findViewById(R.id.imgPlace);
        final ImageView selectedDestinationLocationDistance = rootView.findViewById(R.id.imgPlaceDistance);
        selectedDestinationLocation.setImageResource(R.drawable.ic_lable_place_blue);
        selectedDestinationLocationDistance.setImageResource(R.drawable.ic_lable_place_blue);
        if (null != buddyState.destinationLocationCallback) {
            // The resolver looks the destination's address up off the main thread.
            BackgroundSchedulers.background.scheduleDirect(new AddressResolver(this));
            if (buddyState.destinationLocationCallback.locationType.equalsIgnoreCase("1")) {
                selectedDestinationLocation.setImageResource(R.drawable.ic_home_selected);
                selectedDestinationLocationDistance.setImageResource(R.drawable.ic_home_selected);
            } else if (buddyState.destinationLocationCallback.locationType.equalsIgnoreCase("2")) {
                selectedDestinationLocation.setImageResource(R.drawable.ic_work_selected);
                selectedDestinationLocationDistance.setImageResource(R.drawable.ic_work_selected);
            } else if (buddyState.destinationLocationCallback.locationType.equalsIgnoreCase("3")) {
                selectedDestinationLocation.setImageResource(R.drawable.ic_school_selected);
                selectedDestinationLocationDistance.setImageResource(R.drawable.ic_school_selected);
            } else if (buddyState.destinationLocationCallback.locationType.equalsIgnoreCase("4")) {
                selectedDestinationLocation.setImageResource(R.drawable.ic_activity_selected);
                selectedDestinationLocationDistance.setImageResource(R.drawable.ic_activity_selected);
            }
        }
        txtAddress = rootView.findViewById(R.id.txtAddress);
        txtAddress.setText("");
        // txtAddress is cleared first so the resolved address replaces any text left from the
        // layout.
        final AddressResolver addressResolverTask = new AddressResolver(this);
        new CompletableFromTask(addressResolverTask, 1).runOn(SemaphoreConstants.TAKEN_SCHEDULER).start();
        selectedOptions.selectedDistance = Float.parseFloat(buddyState.distance);
        // With time "7" this gives 7, which later sets the time slider to 20 − 7 = 13.
        selectedOptions.selectedTime = Integer.parseInt(buddyState.time);
        selectedOptions.nearByType = buddyState.nearByType;
        timeSlider = rootView.findViewById(R.id.seekBarTime);
        // Change listeners are added before setValue below, so the slider reports that
        // programmatic value to them with fromUser set to false.
        timeSlider.addOnChangeListener(new SliderChangeListener(this, 0));
        timeSlider.addOnSliderTouchListener(new SliderTouchListener(this, 0));
        locationSlider = rootView.findViewById(R.id.seekBarLocation);
        locationSlider.addOnSliderTouchListener(new SliderTouchListener(this, 1));
        locationSlider.addOnChangeListener(new SliderChangeListener(this, 1));
        LinearLayout distanceOptionLayout = rootView.findViewById(R.id.lnrDistanceBaseViewOption);
        distanceOptionLayout.setOnClickListener(distanceOptionClickListener);
        distanceIcon = rootView.findViewById(R.id.imgDistance);
        distanceIcon.setOnClickListener(distanceOptionClickListener);
        LinearLayout timeOptionLayout = rootView.findViewById(R.id.lnrTimeBaseViewOption);
        timeOptionLayout.setOnClickListener(timeOptionClickListener);
        timeIcon = rootView.findViewById(R.id.imgTime);
        timeIcon.setOnClickListener(timeOptionClickListener);
        soundText = rootView.findViewById(R.id.txtTripTimeNearbySound);
        SoundsOptions defaultSound = NotificationSoundHelper.DEFAULT_SOUND_OPTION;
        // The stored sound option is looked up among the nearby sound options. It is kept as the
        // view's tag so the sound click listener can read the current choice back.
        final SoundsOptions selectedOption = AlertSoundHelper.findSoundOption(buddyState.nearbySound, NotificationSoundHelper.NotificationSoundType.NEAR_BY_SOUND);
        soundText.setText(selectedOption.getTitle());
        soundText.setTag(selectedOption);
        final LinearLayout soundOptionLayout = rootView.findViewById(R.id.lnrTimeNotificationSound);
        soundOptionLayout.setOnClickListener(soundClickListener);
        // nearByType "0" selects distance mode and any other value selects time mode. The icons
        // and views toggle together so that only one mode's slider and readout show.
        if (selectedOptions.nearByType.equalsIgnoreCase("0")) {
            distanceIcon.setSelected(true);
            timeIcon.setSelected(false);
            timeBaseView.setVisibility(View.GONE);
            distanceBaseView.setVisibility(View.VISIBLE);
            txtProgressTime.setVisibility(View.GONE);
            txtProgressDistance.setVisibility(View.VISIBLE);
        } else {
            distanceIcon.setSelected(false);
            timeIcon.setSelected(true);
            timeBaseView.setVisibility(View.VISIBLE);
            distanceBaseView.setVisibility(View.GONE);
            txtProgressTime.setVisibility(View.VISIBLE);
            txtProgressDistance.setVisibility(View.GONE);
        }
        txtProgressTime.setText(formatTime(selectedOptions.selectedTime));
        // The time slider runs inverted against the minutes, from a maximum of 20: 5 minutes puts
        // the slider at 15.
        timeSlider.setValue(20 - selectedOptions.selectedTime);
        return rootView;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onDeleteBuddy(DeletedBuddyCloseScreen obj) {
        // EventBus may deliver this on the posting thread, so the UI work is posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new UiEventTask(6, this,obj));
    }


    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        // Runs before the listener check so the map fragment is dropped on every dismiss.
        removeMapFragment();
        if (dismissNotify) {
            // Both calls go through listener.fragment, so a listener without a fragment would fail
            // here.
            if (listener != null) {
                listener.fragment.refresh();
                listener.fragment.hideLoader();
            }
        }
        super.onDismiss(dialog);
    }


    /** Closes the dialog without a request; the dismiss refreshes the calling alert screen. */
    public final void resetView() {
        dismissAllowingStateLoss();
    }
}
