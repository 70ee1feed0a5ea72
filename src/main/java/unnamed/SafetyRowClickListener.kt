/*
 * Handles taps on the rows of a safety screen, with kind choosing the row. Most rows log an
 * analytics event and open ActAlertScreen, telling it which list to show through the "type" extra;
 * kind 0 shows an info dialog instead. The calendar and location rows first check whether there is
 * anything to list, using calendar permissions or saved reminders, and otherwise open the setup
 * wizard with a SetupWizardData describing it. The emergency dispatch, speeding and phone-use rows
 * also pass on a PushNavigationClass found in the view's tag, then clear the tag so it serves one
 * open only.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.app.activities.setupwizard.ActSetupWizardDetails
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.SetupWizardData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * One listener type serves every row; the kind passed at construction is fixed, and kinds 0 to 5
 * each have a branch while any other value takes the phone-use branch.
 */
class SafetyRowClickListener(
    val fragment: SafetyFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog text depends on country: only the US text mentions accident detection and
        // emergency response.
        var str: String
        when (this.kind) {
            0 -> {
                AppUtils.trackInfoIconTapped(CleverTapConstant.UserModule.InfoIconSource.LOW_BATTERY_ALERT)
                val dialogMemberShipClass: DialogMemberShipClass = DialogMemberShipClass()
                dialogMemberShipClass.title = "Low Battery Alert"
                if (App.isUsCountry()) {
                    str =
                        "When your phone's battery is low, hear \"Low Battery\" through your car or phone speakers. Recharge safely to stay connected and keep services like accident detection and emergency response operational."
                } else {
                    str =
                        "When your phone's battery is low, hear \"Low Battery\" through your car or phone speakers. Recharge safely to stay connected and keep services operational."
                }
                dialogMemberShipClass.description = str
                dialogMemberShipClass.btnTitle = "Got it!"
                // The dialog is shown through the App instance on the fragment's activity; no
                // screen is opened for this row.
                App.instance.showPassengerModeDialog(fragment.activity, dialogMemberShipClass)
            }

            1 -> {
                // The tracker may be absent; the safe call then skips only the event, and the
                // screen still opens.
                CleverTapTracker.getInstance()?.trackEvent(
                    CleverTapConstant.CleverTapModule.ALERTS,
                    HashMap(),
                    CleverTapConstant.AlertModule.AlertEvents.AUDIO_MESSAGES_TAPPED
                )
                // Every branch that opens ActAlertScreen differs mainly in the "type" extra:
                // AUDIO_MESSAGE, EMERGENCY_DISPATCH_SERVICE, CALENDAR_LIST, REMINDER_LIST,
                // SPEEDING_ALERT or PHONE_USE_ALERT.
                val intent: Intent = Intent(fragment.hostContext(), ActAlertScreen::class.java)
                intent.putExtra("type", "AUDIO_MESSAGE")
                fragment.startActivity(intent)
            }

            2 -> {
                // Outside the US this row does nothing at all: no event is logged and no screen
                // opens.
                if (App.isUsCountry()) {
                    CleverTapTracker.getInstance()?.trackEvent(
                        CleverTapConstant.CleverTapModule.SOS_MODULE,
                        HashMap(),
                        CleverTapConstant.SOSCardModule.SOSCardEvents.EMERGENCY_DISPATCH_BUTTON_TAPPED
                    )
                    val intent2: Intent = Intent(fragment.hostContext(), ActAlertScreen::class.java)
                    intent2.putExtra(
                        "type",
                        "EMERGENCY_DISPATCH_SERVICE"
                    )
                    // When set, the tag must hold a PushNavigationClass, or the cast throws
                    // ClassCastException before the screen opens.
                    if (view.tag != null) {
                        intent2.putExtra(
                            "pushNavigationClass",
                            view.tag as PushNavigationClass
                        )
                        // The tag is cleared after copying, so a later tap opens the screen
                        // without the old push payload.
                        view.tag = null
                    }
                    fragment.startActivity(intent2)
                }
            }

            3 -> {
                CleverTapTracker.getInstance()?.trackEvent(
                    CleverTapConstant.CleverTapModule.ALERTS,
                    HashMap(),
                    CleverTapConstant.AlertModule.AlertEvents.CALENDAR_ALERTS_TAPPED
                )
                // With every calendar permission granted, the tap goes straight to the calendar
                // list and returns; otherwise it falls through to the wizard.
                if (AppUtils.hasAllPermissions(Constant.PermissionEnum.CALENDAR.permissionList)) {
                    val intent3: Intent = Intent(fragment.hostContext(), ActAlertScreen::class.java)
                    intent3.putExtra("type", "CALENDAR_LIST")
                    fragment.startActivity(intent3)
                    return
                }
                // The sync event is posted only when an AppEventHelper instance exists. The wizard
                // opens either way.
                if (AppEventHelper.getInstance() != null) {
                    // A sync job is handed to a worker before the wizard opens.
                    StreakTripViewHolder.getInstance().postToWorker(AlertSettingsSync(0, false))
                }
                val data: SetupWizardData = SetupWizardData()
                data.title = "Calendar Reminders"
                data.description = "Get audio messages when its time"
                data.isShowLoader = false
                // This repeats the permission check that just failed, so the wizard normally
                // starts with setup marked as not done.
                data.isSetupDone =
                    AppUtils.hasAllPermissions(Constant.PermissionEnum.CALENDAR.permissionList)
                data.setupWizardType = Constant.SetupWizardType.CALENDAR_EVENT_ALERTS
                data.isFromMainScreen = true
                // The wizard is started from fragment.activity, while the alert screens use
                // hostContext().
                val intent4: Intent = Intent(fragment.activity, ActSetupWizardDetails::class.java)
                intent4.putExtra("data", data)
                fragment.startActivity(intent4)
            }

            4 -> {
                CleverTapTracker.getInstance()?.trackEvent(
                    CleverTapConstant.CleverTapModule.ALERTS,
                    HashMap(),
                    CleverTapConstant.AlertModule.AlertEvents.LOCATION_ALERTS_TAPPED
                )
                val arrayList: ArrayList<Any?> = ArrayList()
                // An empty default means nothing is saved, so parsing is skipped and the list
                // stays empty.
                val savedReminders: String = PrefsHelper.getString("LOCATION_BASED_REMINDER", "")
                if (savedReminders.length > 0) {
                    // The stored JSON is read as one LocationReminderPrefsClass, and its reminder
                    // list is copied into the local list.
                    val locationReminderPrefsClass: LocationReminderPrefsClass =
                        JsonParser().fromJson(
                            LocationReminderPrefsClass::class.java,
                            savedReminders
                        ) as LocationReminderPrefsClass
                    arrayList.addAll(locationReminderPrefsClass.locationReminderClassArrayList)
                }
                // Example: with no saved string, or saved JSON holding zero reminders, the wizard
                // opens; with two saved reminders, the reminder list opens and the method returns.
                if (!arrayList.isEmpty()) {
                    val intent5: Intent =
                        Intent(fragment.hostContext(), ActAlertScreen::class.java)
                    intent5.putExtra("type", "REMINDER_LIST")
                    fragment.startActivity(intent5)
                    return
                }
                val data2: SetupWizardData = SetupWizardData()
                // The title comes from a string resource, while the description is a fixed text.
                data2.title =
                    fragment.resources.getString(R.string.str_location_remindr_alerts)
                data2.description = "Get audio messages near locations"
                data2.isShowLoader = false
                data2.setupWizardType = Constant.SetupWizardType.LOCATION_REMINDER
                data2.isFromMainScreen = true
                val intent6: Intent =
                    Intent(fragment.activity, ActSetupWizardDetails::class.java)
                intent6.putExtra("data", data2)
                fragment.startActivity(intent6)
            }

            5 -> {
                CleverTapTracker.getInstance()?.trackEvent(
                    CleverTapConstant.CleverTapModule.ALERTS,
                    HashMap(),
                    CleverTapConstant.AlertModule.AlertEvents.SPEEDING_ALERTS_TAPPED
                )
                val intent7: Intent = Intent(fragment.hostContext(), ActAlertScreen::class.java)
                intent7.putExtra("type", "SPEEDING_ALERT")
                // With no push payload in the tag, the plain speeding screen opens and the method
                // returns.
                if ((view.tag == null)) {
                    fragment.startActivity(intent7)
                    return
                }

                intent7.putExtra(
                    "pushNavigationClass",
                    view.tag as PushNavigationClass
                )
                // The tag is cleared here as in kind 2, so each push payload is used for one open
                // only.
                view.tag = null

                fragment.startActivity(intent7)
            }

            else -> {
                // This branch is reached by any kind other than 0 to 5, for example 6 or -1.
                CleverTapTracker.getInstance()?.trackEvent(
                    CleverTapConstant.CleverTapModule.ALERTS,
                    HashMap(),
                    CleverTapConstant.AlertModule.AlertEvents.PHONE_USE_ALERT_TAPPED
                )
                val intent8: Intent = Intent(fragment.hostContext(), ActAlertScreen::class.java)
                intent8.putExtra("type", "PHONE_USE_ALERT")
                // The push payload handling mirrors the speeding branch: the screen opens plain
                // when the tag is empty, and with the payload otherwise.
                if ((view.tag == null)) {
                    fragment.startActivity(intent8)
                    return
                }

                intent8.putExtra(
                    "pushNavigationClass",
                    view.tag as PushNavigationClass
                )
                // The tag is cleared so a repeated tap does not reuse the payload.
                view.tag = null

                fragment.startActivity(intent8)
            }
        }
    }
}
