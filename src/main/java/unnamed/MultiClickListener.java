/*
 * Dispatches view clicks by mode, with four untyped slots whose meaning depends on the mode. Mode
 * 0 forwards the click and its slots to the carousel holder. Mode 1 handles a choice made in a
 * meeting reminder's confirm dialog: it closes the dialog, records an analytics event, and then
 * opens the meeting link in a matching app or dials the meeting's number. The slots are cast per
 * mode, so a caller that passes the wrong types gets a ClassCastException on click.
 */
package unnamed;

import android.view.View;

import com.google.common.collect.ImmutableList;
import com.bellezo.app.framework.schedulereminder.MeetingModel;
import com.bellezo.app.helper.Constant;

import io.fenteno.views.presentation.containers.CarouselView;
import io.fenteno.views.presentation.models.Component;
import io.fenteno.views.presentation.views.FentenoView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import velretor.com.blellibrary.clever.CleverTapConstant;

public final class MultiClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object params;
    public final Object meeting;
    public final Object selector;



    /**
     * The argument order is owner, params, meeting, selector, mode; in mode 1 selector carries the
     * chosen option string.
     */
    public MultiClickListener(Object owner, Object params, Object meeting, Object selector, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.params = params;
        this.meeting = meeting;
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 0 or 1 ignores the click.
        switch (mode) {
            case 0:
                CarouselView.Holder.a((Component) this.owner, (FentenoView) this.params, (CoroutineContextProvider) this.meeting, (Function1) this.selector, v);
                return;
            case 1:
                CalendarReminderFragment calendarReminderFragment = (CalendarReminderFragment) this.owner;
                HashMap eventProps = (HashMap) this.params;
                MeetingModel selectedMeeting = (MeetingModel) this.meeting;
                String option = (String) this.selector;
                // The confirm dialog is dismissed before anything is opened or dialed, whichever
                // branch follows.
                calendarReminderFragment.confirmDialog.dismiss();
                // The tracked event sends eventProps, which gets the title and date below.
                eventProps.put("event_title", selectedMeeting.title);
                eventProps.put("event_date", AppUtils.formatOrdinalDate(selectedMeeting.getStrBeginDate(), "dd/MM/yyyy hh:mm a"));
                CleverTapTracker tracker;
                // The shared tracker is created lazily under the class lock, so two first clicks
                // at the same time still make only one instance.
                synchronized (CleverTapTracker.class) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = new CleverTapTracker();
                    }
                    tracker = CleverTapTracker.instance;
                }
                tracker.trackEvent(CleverTapConstant.CleverTapModule.ALERTS, eventProps, CleverTapConstant.AlertModule.AlertEvents.JOIN_MEETING_DIALED);
                // Only the option "DN" reaches the dialing code below. Any other option takes the
                // link path and returns from it, whether or not a pattern matched. option must be
                // non-null, or equals throws.
                if (!option.equals("DN")) {
                    if (selectedMeeting.getStrVirtualLocation().matches("(((ht|f)tp(s?)://))?((www.)?)(([0-9|a-z|A-Z|\\.?]+)?)(zoom.us/)((%[0-9A-Fa-f]{2}|[-()_.!~*';/?&=+$,A-Za-z0-9#])+)?")) {
                        calendarReminderFragment.openUriInPackage("us.zoom.videomeetings", selectedMeeting.getStrVirtualLocation());
                        return;
                    } else if (selectedMeeting.getStrVirtualLocation().matches("((((ht|f)tp(s?)://))?(www.)?)(([0-9|A-Z|a-z|\\\\.?]+)?(\\.?)?)([0-9|A-Z|a-z]+)(.webex.com/)((%[0-9A-Fa-f]{2}|[-()_.!~*';/?&=+$,A-Za-z0-9#])+)?")) {
                        calendarReminderFragment.openUriInPackage("com.cisco.webex.meetings", selectedMeeting.getStrVirtualLocation());
                        return;
                    } else if (selectedMeeting.getStrVirtualLocation().matches("(((ht|f)tp(s?)://))?((www.)?)([0-9|A-Z|a-z|\\\\.?]+)((.gotomeeting.com/)|(.gotomeet.me/)|(.goto.com/))((%[0-9A-Fa-f]{2}|[-()_.!~*';/?&=+$,A-Za-z0-9#])+)?")) {
                        calendarReminderFragment.openUriInPackage("com.gotomeeting", selectedMeeting.getStrVirtualLocation());
                        return;
                    } else if (selectedMeeting.getStrVirtualLocation().matches("((((ht|f)tp(s?)://)?(www.)?)([0-9|A-Z|a-z]?)((.?)(teams.)([0-9|A-Z|a-z|\\\\.?]+)(.com/))((%[0-9A-Fa-f]{2}|[-()_.!~*';/?&=+$,A-Za-z0-9#])+)?)")) {
                        calendarReminderFragment.openUriInPackage("com.microsoft.teams", selectedMeeting.getStrVirtualLocation());
                        return;
                    } else if (selectedMeeting.getStrVirtualLocation().matches("((((ht|f)tp(s?)://))?(www.)?)((meet.google.com/)|(m.google.com/))((%[0-9A-Fa-f]{2}|[-()_.!~*';/?&=+$,A-Za-z0-9#])+)?"))
                        calendarReminderFragment.openUriInPackage("com.google.android.apps.meetings", selectedMeeting.getStrVirtualLocation());
                    // A link that matches none of the patterns opens nothing, and the click ends
                    // here without dialing.
                    return;

                }
                // Collects the permission groups still missing before a call can be placed.
                ArrayList permissionsNeeded = new ArrayList();
                AppUtils.hasAllPermissions(Constant.PermissionEnum.CALL_PHONE.permissionList);
                Constant.PermissionEnum oreoPermission = Constant.PermissionEnum.CALL_PHONE_OREO;
                if (!AppUtils.hasAllPermissions(oreoPermission.permissionList)) {
                    permissionsNeeded.add(oreoPermission);
                }
                // With nothing missing the meeting's dial number is called at once.
                if (permissionsNeeded.isEmpty()) {
                    AppUtils.dialPhone(calendarReminderFragment.getActivity(), selectedMeeting.getStrDialNumber());
                } else {
                    // ask for the first missing permission, then dial from the callback
                    PermissionRequest askPermission = new PermissionRequest(1);
                    askPermission.permissions = ((Constant.PermissionEnum) permissionsNeeded.get(0)).permissionList;
                    askPermission.activity = calendarReminderFragment.getActivity();
                    // The callback carries the fragment and meeting so dialing can resume after
                    // the user answers the permission prompt.
                    askPermission.callback = new CallbackHandler(25, calendarReminderFragment, selectedMeeting);
                    askPermission.request();
                }
                return;
            default:
                return;
        }

    }
}
