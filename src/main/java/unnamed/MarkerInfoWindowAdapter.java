/*
 * Reacts to Google Maps camera animations and builds marker info windows for a buddy detail
 * screen. onFinish and onCancel share the same logic: each clears the fragment's
 * isSpotlightShowing flag and, when no live-location spotlight type is set, also marks the
 * spotlight as not shown. getInfoContents chooses the window by marker title. "SOS" gives an alert
 * window filled from the fragment's SOS model, while any other title is parsed as JSON for a drive
 * alert whose trip end is shown. Views are inflated through App.instance, and a null return covers
 * each case without usable data.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.notificationhistory.NotificationTripData;
import com.bellezo.app.framework.sosresponse.BuddySOSModel;
import com.bellezo.app.helper.Constant.SpotLightTypes;
import com.bellezo.app.helper.OtoZenMarker.ScreenEnum;
import com.bellezo.app.helper.OtoZenMarker.TRANSITION;
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Triple;

public final class MarkerInfoWindowAdapter implements com.google.android.gms.maps.GoogleMap.CancelableCallback, Refreshable {
    /**
     * Fragment whose flags the camera callbacks update and whose buddyData supplies the SOS model.
     */
    public final BuddyDetailFragment fragment;

    public MarkerInfoWindowAdapter(BuddyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // The fragment's shown flag is reset only when no spotlight type is stored for this key;
        // isSpotlightShowing is cleared either way.
        if (App.getSpotLightType("IS_LIVE_LOCATION_SPOTLIGHT") == SpotLightTypes.NONE) {
            BuddyDetailFragment.setSpotlightShown(fragment, false);
        }

        fragment.isSpotlightShowing = false;
    }

    /**
     * Returns null for an untitled marker, for an SOS marker without alarm id or latitude, for a
     * drive alert failing its checks, and when a coordinate string cannot be parsed as a double.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getInfoContents(com.google.android.gms.maps.model.Marker marker) {


            try {
                if (marker.getTitle() != null) {
                    JsonParser gSon = App.gson;
                    // The literal title "SOS" is reserved; every other title goes through the JSON
                    // branch below.
                    if (marker.getTitle().equals("SOS")) {
                        BuddySOSModel sosData = fragment.buddyData.buddySOSModel;
                        // Without an alarm id or latitude the SOS window is skipped; longitude is
                        // not checked here, so an unparsable one reaches the NumberFormatException
                        // handler.
                        if (sosData == null || sosData.alarmId.isEmpty() || sosData.latitude.isEmpty()) {
                            return null;
                        }
                        View inflateView = LayoutInflater.from(App.instance).inflate(R.layout.sos_info_window, (ViewGroup)null, false);
                        TextView txtStatus = (TextView)inflateView.findViewById(R.id.txtStatusTitle);
                        TextView txtDate = (TextView)inflateView.findViewById(R.id.txtDate);
                        TextView txtAlarmStatus = (TextView)inflateView.findViewById(R.id.txtActivated);
                        TextView txtActivateTime = (TextView)inflateView.findViewById(R.id.txtActivatedTime);
                        LinearLayout lnrPsapContacted = (LinearLayout)inflateView.findViewById(R.id.lnrHelpDispatched);
                        TextView txtAddress = (TextView)inflateView.findViewById(R.id.txtAddress);
                        TextView txtPsapContactedTime = (TextView)inflateView.findViewById(R.id.txtHelpDispatchedTime);
                        // The stored coordinates are strings; Double.parseDouble throws
                        // NumberFormatException on bad text, which the outer catch turns into a
                        // null result.
                        Location currentlocation = new Location("Location");
                        currentlocation.setLatitude(Double.parseDouble(sosData.latitude));
                        currentlocation.setLongitude(Double.parseDouble(sosData.longitude));
                        String address = AddressFormatter.getInstance().getAddress(currentlocation, true);
                        // An empty address lookup result is shown as "Unknown".
                        if (address.isEmpty()) {
                            address = "Unknown";
                        }

                        txtAddress.setText("Location: " + address);
                        // sosType "2" labels the window as an SOS alert; any other value,
                        // including an empty one, labels it as a crash alert.
                        if (sosData.sosType.equals("2")) {
                            txtStatus.setText("SOS Alert Status");
                            txtAlarmStatus.setText("Activated");
                        } else {
                            txtStatus.setText("Crash Alert Status");
                            txtAlarmStatus.setText("Crash Detected");
                        }

                        String timeFormat;
                        // The activation and dispatch times follow the device's 12- or 24-hour
                        // setting, using "h:mm a" or "H:mm".
                        if (AppUtils.is12HourFormat()) {
                            timeFormat = "h:mm a";
                        } else {
                            timeFormat = "H:mm";
                        }

                        String format6 = "yyyy-MM-dd HH:mm:ss";
                        String format4 = "MMM d";
                        String t = sosData.alarmCreated;
                        // alarmCreated is converted from UTC to local time in "yyyy-MM-dd
                        // HH:mm:ss" form, then reformatted twice: "MMM d" for the date line and
                        // the chosen time pattern for the activation line.
                        String alifiedDate = AppUtils.utcToLocal(t, format6);
                        txtDate.setText(AppUtils.formatDate(alifiedDate, format6, format4));
                        txtActivateTime.setText(AppUtils.formatDate(alifiedDate, format6, timeFormat));
                        // An empty psapContactedTime hides the help-dispatched row; otherwise its
                        // UTC value goes through the same conversion as alarmCreated.
                        if (sosData.psapContactedTime.isEmpty()) {
                            lnrPsapContacted.setVisibility(View.GONE);
                        } else {
                            lnrPsapContacted.setVisibility(View.VISIBLE);
                            txtPsapContactedTime.setText(AppUtils.formatDate(AppUtils.utcToLocal(sosData.psapContactedTime, format6), format6, timeFormat));
                        }
                        return inflateView;
                    }
                        // The layout is inflated before the title is checked, so it is discarded
                        // when the alert data fails the checks below.
                        View marker_info_window_title_with_arrow = LayoutInflater.from(App.instance).inflate(R.layout.marker_info_window_title_with_arrow, (ViewGroup)null, false);
                        // Any non-SOS title is treated as JSON text of a BuddyDriveAlertData.
                        BuddyDriveAlertData alertData = gSon.fromJson(BuddyDriveAlertData.class, marker.getTitle());
                        // A window is built only for an alert with a nonzero notificationId and
                        // non-empty endInfo; endInfo itself is JSON for the trip's end data.
                        if (alertData != null && alertData.notificationId != 0L && !alertData.endInfo.isEmpty()) {
                            NotificationTripData tripData = gSon.fromJson(NotificationTripData.class, alertData.endInfo);
                            TextView txtLocation = (TextView)marker_info_window_title_with_arrow.findViewById(R.id.txtInfoTitle);
                            TextView txtInfoTime  = (TextView)marker_info_window_title_with_arrow.findViewById(R.id.txtInfoTime);
                            TextView txtDistance = (TextView)marker_info_window_title_with_arrow.findViewById(R.id.txtInfoDetail);
                            // The trip end coordinates, parsed from strings, feed the location
                            // label lookup below.
                            Location currentlocation = new Location("end");
                            currentlocation.setLatitude(Double.parseDouble(tripData.startEndLocationLatitude));
                            currentlocation.setLongitude(Double.parseDouble(tripData.startEndLocationLongitude));
                            String destination;
                            // A non-empty locationType uses the end-trip string resource with
                            // "@locationName" replaced by the location name; otherwise the text
                            // falls back through the steps below.
                            if (!tripData.locationType.isEmpty()) {
                                destination = App.instance.getResources().getString(R.string.end_trip_with_location_message).replace("@locationName", tripData.locationName);
                            } else {
                                // Later steps override earlier ones: "Last Trip", then "Reached"
                                // plus the stored address if present, then "Reached" plus the
                                // label lookup's first value if non-empty, so the label wins when
                                // both exist.
                                destination = "Last Trip";
                                String address = tripData.startEndLocationAddress;
                                if (address != null && !address.isEmpty()) {
                                    destination = "Reached " + tripData.startEndLocationAddress;
                                }

                                Triple location = AppUtils.getLocationLabel(new LatLng(currentlocation.getLatitude(), currentlocation.getLongitude()));
                                if (!((String)location.getFirst()).isEmpty()) {
                                    destination = "Reached " + (String)location.getFirst();
                                }
                            }

                            txtLocation.setText(destination);

                            // The trimmed title is shortened to the info title length after being set.
                            String text = txtLocation.getText().toString().trim();
                            // The text is read back and trimmed, then cut to
                            // IntentExtras.infoTitleLength with an ellipsis.
                            txtLocation.setText(AppUtils.truncateWithEllipsis(IntentExtras.infoTitleLength, text));
                            App.getUserId();
                            ArrayList listItems = new ArrayList();
                            CopyOnWriteArrayList listItems2 = new CopyOnWriteArrayList();
                            CopyOnWriteArrayList listItems3 = new CopyOnWriteArrayList();
                            float pinSize = App.instance.getResources().getDimension(R.dimen.zoom_pin_basic_size);
                            float paddingTopBottom = AppUtils.dpToPx(30.0F, App.instance);
                            TRANSITION fromZoomLevel = TRANSITION.NOTHING;
                            ScreenEnum screenEnum = ScreenEnum.FAMILY_MAP;
                            // The time line shows the alert's createdAt as formatted by
                            // SwitchHolder.formatLastSeen.
                            String time = SwitchHolder.formatLastSeen(alertData.createdAt);
                            txtInfoTime.setText(time);
                            // The same semibold font is applied to all three text views.
                            Typeface family4 = FontLoader.load(R.font.manrope_semibold, App.instance);
                            txtLocation.setTypeface(family4);
                            txtInfoTime.setTypeface(family4);
                            txtDistance.setTypeface(family4);
                            return marker_info_window_title_with_arrow;
                        }
                }
            } catch (NumberFormatException e) {
                // Only NumberFormatException is caught; it is logged and the method falls through
                // to return null.
                e.printStackTrace();
            }

        return null;
    }

    @Override
    public void onCancel() {
        // Same handling as onFinish, so a cancelled camera animation leaves the flags as a
        // finished one would.
        if (App.getSpotLightType("IS_LIVE_LOCATION_SPOTLIGHT") == SpotLightTypes.NONE) {
            BuddyDetailFragment.setSpotlightShown(fragment, false);
        }

        fragment.isSpotlightShowing = false;
    }
}
