/*
 * Maps one click to a single debug step chosen by action: preference writes, calls on the owning
 * fragment, toasts, a clipboard copy or a thrown exception. Each toggle action first flips the
 * view's selected state and then stores the new state, so the stored value matches what the view
 * shows. Action 25 and the default branch rewrite the fragment's whole settings object as JSON
 * under FRAG_SETTING, while the other toggles each store one boolean key. Any action without its
 * own case, such as 28 or a negative value, takes the default branch.
 */
package unnamed;

import android.view.View;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.DialogMemberShipClass;
import com.bellezo.app.helper.Constant;

/**
 * The clicks of the debug screen's buttons and toggles; action is the control: 0 logout, 1 back,
 * 2 spotlight reset, 3 emergency contacts reset, 4 log file share, 5 to 9 plans and paywall,
 * 10 to 12 unit and merge toggles, 13 to 20 regions, 21 alarm id copy, 22 crash, 23 to 28 toggles.
 */
public final class DebugClickListener3 extends BaseClickListener {
    /**
     * Action 2 writes the NONE id to each of these keys in turn, so any key added here is reset as
     * well.
     */
    private static final String[] SPOTLIGHTS = {"IS_SHOWN_FAMILY_SPOTLIGHT", "IS_SHOWN_NOTIFY_ME_SPOTLIGHT",
            "IS_SHOWN_PAST_TRIP_SPOTLIGHT", "IS_SHOWN_SOS_FAMILY_SPOTLIGHT", "IS_SHOWN_SR_SD_TRIP_DETAIL_SPOTLIGHT",
            "IS_SHOWN_TRIP_DETAIL_SPOTLIGHT"};
    /** The regions of buttons 13 to 19, in order; 20 takes the phone's own. */
    private static final String[] REGIONS = {"IN", "US", "GB", "AU", "NZ", "CA", "OTHER"};

    /**
     * The owning debug fragment supplies the views, toggles, settings object and request methods
     * that the actions use.
     */
    public final TestDebugFragment fragment;
    public final int action;

    public DebugClickListener3(TestDebugFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onViewClick(View view) {
        TestDebugFragment f = fragment;
        switch (action) {
            case 0:
                App.instance.logout();
                break;
            case 1:
                f.popBackStack();
                break;
            case 2:
                for (String key : SPOTLIGHTS) {
                    PrefsHelper.putString(key, Constant.SpotLightTypes.NONE.id);
                }
                AppUtils.showToast(f.getActivity(), "Spotlights reset");
                break;
            case 3:
                PrefsHelper.putString("SOS_EMERGENCY", "");
                AppUtils.showToast(f.getActivity(), "Emergency contacts cleared");
                break;
            case 4:
                // Reuses action 1 of DebugClickListener2, passing the same fragment and the
                // clicked view, instead of repeating its steps here.
                new DebugClickListener2(f, 1).onClick(view);
                break;
            case 5:
                f.sendPurchaseRequest("0");
                break;
            case 6:
                f.sendPurchaseRequest("1");
                break;
            case 7:
                AppUtils.showToast(f.getActivity(), "Not available");
                break;
            case 8:
                PrefsHelper.putString("DUMMY_PURCHASE", "");
                f.goldButton.setEnabled(true);
                break;
            case 9:
                App.showMembershipDialog(f.getActivity(), new DialogMemberShipClass());
                break;
            case 10:
            case 11:
                // Unit "1" is miles (TripController.isMetricUnit answers true), as onCreateView shows it.
                f.mileToggle.setSelected(action == 10);
                // Both toggles are set from the same test, so exactly one is selected: 10 selects
                // miles and clears km, and 11 does the reverse.
                f.kmToggle.setSelected(action == 11);
                PrefsHelper.putString("DISTANCE_UNIT_PARAM", action == 10 ? "1" : "0");
                break;
            case 12:
                // The stored value is read back from the toggle after the flip, so it is the new
                // state.
                f.tripDeleteMergeToggle.setSelected(!f.tripDeleteMergeToggle.isSelected());
                PrefsHelper.putBoolean("AUTO_DELETE_MERGE", f.tripDeleteMergeToggle.isSelected());
                break;
            case 13: case 14: case 15: case 16: case 17: case 18: case 19:
                // The region is REGIONS[action - 13]: action 13 sends "IN", 15 sends "GB" and 19
                // sends "OTHER".
                f.sendRegionRequest(REGIONS[action - 13]);
                break;
            case 20:
                f.sendRegionRequest(java.util.Locale.getDefault().getCountry());
                break;
            case 21: {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) App.instance.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                // The saved id is copied as plain text under the label "alarm", and the "" default
                // is copied when no id is stored.
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText("alarm", PrefsHelper.getString("NOONLIGHT_ALARM_ID", "")));
                break;
            }
            case 22:
                // The exception leaves onViewClick at once, so this case needs no break.
                throw new RuntimeException("Test crash");
            case 23:
                toggle(f.sensorToggle, "IS_LOG_SENSOR_DATA");
                break;
            case 24:
                toggle(f.batteryToggle, "IS_SHOW_BATTERY_PERCENTAGE");
                break;
            case 25:
                f.playTtsToggle.setSelected(!f.playTtsToggle.isSelected());
                // The settings object keeps this flag as the string "1" or "0", not as a boolean.
                f.settings.playTTS = f.playTtsToggle.isSelected() ? "1" : "0";
                // The full settings object is serialized with gson and replaces the previous
                // FRAG_SETTING value.
                PrefsHelper.putString("FRAG_SETTING", App.gson.toJson(f.settings));
                break;
            case 26:
                toggle(f.transitionToggle, "IS_ONLY_TRANSITION_EVENT");
                break;
            case 27:
                toggle(f.shareHelpShiftToggle, "DISABLE_REPORT_ISSUE_IN_HS");
                break;
            default:
                // Reached by 28 and by every other value that has no case of its own.
                f.fastTripEndToggle.setSelected(!f.fastTripEndToggle.isSelected());
                f.settings.fastTripEnd = f.fastTripEndToggle.isSelected() ? "1" : "0";
                PrefsHelper.putString("FRAG_SETTING", App.gson.toJson(f.settings));
                break;
        }
    }

    /**
     * Flips the view's selected state, then stores the new state under key as a boolean.
     */
    private static void toggle(android.widget.ImageView toggle, String key) {
        toggle.setSelected(!toggle.isSelected());
        PrefsHelper.putBoolean(key, toggle.isSelected());
    }
}
