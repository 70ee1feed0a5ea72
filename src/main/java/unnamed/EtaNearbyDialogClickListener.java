/*
 * Handles clicks on the nearby-ETA dialog, with one listener per control chosen by the action
 * code. Code 0 cancels an active nearby alert over the socket or resets the dialog. Code 1 refills
 * the dialog's request from the chosen distance or time and passes it to the registered listener.
 * Code 2 switches the dialog to time mode, and any other code switches it to distance mode. Every
 * branch reads and writes fields on the dialog, so the request filled here is the one the dialog
 * keeps.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.ETALocationRequest;
import com.bellezo.app.framework.TripAlertSelectedOptions;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.notificationssound.SoundsOptions;
import com.bellezo.app.helper.socket.SocketHelper;

public final class EtaNearbyDialogClickListener implements View.OnClickListener {

    public final int action;
    public final EtaNearbyDialog screen;

    public EtaNearbyDialogClickListener(EtaNearbyDialog dialog, int action) {
        this.action = action;
        this.screen = dialog;
    }

    @Override
    public final void onClick(View view) {
        EtaNearbyDialog screen = this.screen;
        switch (action) {
            // Does nothing while offline (the activity shows its offline notice).
            case 0:
                if (screen.activity.checkInternetConnection()) {
                    GetBuddyData buddy = screen.buddy;
                    if (buddy == null) {
                        screen.resetView();
                    } else {
                        BuddyRepository etaHelper = screen.etaHelper;
                        String buddyId = buddy.buddyId;
                        etaHelper.getClass();
                        // The stored state's uuid is compared with this buddy's UUID, ignoring
                        // case. On a mismatch nothing is sent, and the map and view are only
                        // cleared locally.
                        BuddyLocationState buddyState = BuddyRepository.getLocationState(buddyId);
                        if (!buddyState.uuid.equalsIgnoreCase(buddy.UUID)) {
                            screen.removeMapFragment();
                            screen.resetView();
                        } else if (!buddyState.isFirstTimeSetNearBy) {
                            ETALocationRequest request = screen.request;
                            request.isCancelNearBy = "1";
                            JsonParser gson = App.gson;
                            // The unit flag is "1" for miles and "0" otherwise, sent with the
                            // cancel request.
                            request.isMile = !TripController.isMetricUnit() ? "0" : "1";
                            screen.postShow();
                            SocketHelper.getInstance().emit("cancel-ETA-NearBy", request.toString(), new ActionCallback(screen, 1));
                        } else {
                            screen.removeMapFragment();
                            screen.resetView();
                        }
                    }
                    break;
                }
                break;
            case 1: {
                screen.removeMapFragment();
                screen.map = null;
                screen.dismissNotify = false;
                screen.resetView();
                // The mode is read from distanceIcon's selected flag, which case 2 clears and the
                // default case sets.
                boolean selected = screen.distanceIcon.isSelected();
                TripAlertSelectedOptions options = screen.selectedOptions;
                ETALocationRequest request = screen.request;
                // Distance mode sends nearByType "0" with the distance formatted to one decimal;
                // time mode sends "1" with the time text. The other mode's field keeps its earlier
                // value.
                if (selected) {
                    request.nearByType = "0";
                    request.distance = AppUtils.formatOneDecimal(options.selectedDistance);
                } else {
                    request.nearByType = "1";
                    request.time = StringUtils2.appendTimeText(options.selectedTime, "", new StringBuilder());
                }
                // A sound is set only when the sound label carries a SoundsOptions tag; otherwise
                // nearbySound keeps its earlier value.
                if (screen.soundText.getTag() != null) {
                    request.nearbySound = ((SoundsOptions) screen.soundText.getTag()).getFileNameWithExtension();
                }
                App.gson.toJson(request);
                BuddySosAlertCallback listener = screen.listener;
                // With no listener, the refilled request stays on the dialog and nothing else
                // happens.
                if (listener != null) {
                    listener.fragment.refreshAlertState(request, true);
                    break;
                }
                break;
            }
            case 2:
                screen.distanceBaseView.setVisibility(View.GONE);
                screen.timeBaseView.setVisibility(View.VISIBLE);
                screen.distanceIcon.setSelected(false);
                screen.timeIcon.setSelected(true);
                screen.txtProgressTime.setVisibility(View.VISIBLE);
                screen.txtProgressDistance.setVisibility(View.GONE);
                break;
            default: {
                screen.distanceBaseView.setVisibility(View.VISIBLE);
                screen.timeBaseView.setVisibility(View.GONE);
                screen.distanceIcon.setSelected(true);
                screen.timeIcon.setSelected(false);
                screen.txtProgressTime.setVisibility(View.GONE);
                screen.txtProgressDistance.setVisibility(View.VISIBLE);
                TextView distanceView = screen.txtProgressDistance;
                TripAlertSelectedOptions options = screen.selectedOptions;
                distanceView.setText(screen.formatDistance(options.selectedDistance));
                screen.drawRadiusCircle(options.selectedDistance);
                // The slider runs opposite to the distance: a selected distance of 3.0 sets it to
                // 7.0, and 10.0 sets it to 0.
                screen.locationSlider.setValue(10.0f - options.selectedDistance);
                break;
            }
        }
    }
}
