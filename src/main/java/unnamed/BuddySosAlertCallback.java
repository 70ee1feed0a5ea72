/*
 * Handles the asynchronous result of a buddy SOS lookup for BuddyDetailFragment. On success it
 * hides the loader and, when the response succeeded and carries an SOS model, builds a title and
 * message describing the alert's timeline, then shows a dialog that can open the alert location.
 * The no-argument onSuccess updates the fragment's status when the buddy's location can be shared.
 * Errors only hide the loader.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.bellezo.app.R;
import com.bellezo.app.framework.BuddyExpiredSOSModel;
import com.bellezo.app.framework.sosresponse.BuddySOSModel;

public final class BuddySosAlertCallback implements SingleCallback, SuccessCallback {
    public final BuddyDetailFragment fragment;

    @Override
    public void onSuccess(final Object result) {
        final BuddyExpiredSOSModel buddyExpiredSOSModel = (BuddyExpiredSOSModel) result;
        this.fragment.hideLoader();
        if (buddyExpiredSOSModel.success) {
            final BuddySOSModel buddySOSModel = buddyExpiredSOSModel.buddySOSModel;
            if (buddySOSModel != null) {
                // The time pattern follows the device clock setting, giving for example "3:05 PM"
                // in 12-hour mode and "15:05" otherwise.
                final String s = AppUtils.isUsing12HourClock() ? "h:mm a" : "H:mm";
                // Pattern of the model's timestamps, used both to convert them to local time and
                // as the input pattern for reformatting.
                final String s2 = "yyyy-MM-dd HH:mm:ss";
                // Messages refer to the buddy by the first word of the name; the SOS titles below
                // use the full name.
                final String firstWord = AppUtils.getFirstWord(this.fragment.buddyData.name);
                String s3;
                String s4;
                // sosType "1" gets a crash-alert message, which requires a contacted time plus at
                // least one of cancel time or close time; otherwise no dialog is shown.
                if (buddySOSModel.sosType.equals("1")) {
                    if (!buddySOSModel.psapContactedTime.isEmpty() && (!buddySOSModel.alarmCancelTime.isEmpty() || !buddySOSModel.alarmCloseTime.isEmpty())) {
                        s3 = StringUtils2.concat(firstWord, "’s Crash Alert Status");
                        // The "MMM d" pattern yields an abbreviated month name and day for the "on
                        // ..." part of the message.
                        final String reformatDate = AppUtils.reformatDate(AppUtils.toLocalDateString(buddySOSModel.alarmCreated, s2), s2, "MMM d");
                        final String reformatDate2 = AppUtils.reformatDate(AppUtils.toLocalDateString(buddySOSModel.psapContactedTime, s2), s2, s);
                        final String reformatDate3 = AppUtils.reformatDate(AppUtils.toLocalDateString(buddySOSModel.alarmCancelTime, s2), s2, s);
                        // When both are present the close time replaces the cancel time in the
                        // closing clause.
                        String s5 = reformatDate3;
                        if (!buddySOSModel.alarmCloseTime.isEmpty()) {
                            s5 = AppUtils.reformatDate(AppUtils.toLocalDateString(buddySOSModel.alarmCloseTime, s2), s2, s);
                        }
                        s4 = SharedOutlines.appendAndBuild(new StringBuilder(), "Help was dispatched at ", reformatDate2, " on ", reformatDate, ", with the situation addressed and closed by ", s5, ". We hope everything is okay with ", firstWord, ".");
                    } else {
                        s3 = null;
                        s4 = null;
                    }
                } else if (!buddySOSModel.psapContactedTime.isEmpty()) {
                    if (!buddySOSModel.alarmCloseTime.isEmpty()) {
                        s3 = StringUtils2.joinInto(this.fragment.buddyData.name, new StringBuilder(), "’s SOS Alert Status");
                        final String reformatDate4 = AppUtils.reformatDate(AppUtils.toLocalDateString(buddySOSModel.alarmCreated, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss", "MMM d");
                        final String reformatDate5 = AppUtils.reformatDate(AppUtils.toLocalDateString(buddySOSModel.psapContactedTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss", s);
                        final String reformatDate6 = AppUtils.reformatDate(AppUtils.toLocalDateString(buddySOSModel.alarmCloseTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss", s);
                        s4 = SharedOutlines.appendAndBuild(new StringBuilder(), "Help was dispatched at ", reformatDate5, " on ", reformatDate4, ", with the situation addressed and closed by ", reformatDate6, ". We hope everything is okay with ", firstWord, ".");
                    } else {
                        s3 = null;
                        s4 = null;
                    }
                } else if (!buddySOSModel.alarmCancelTime.isEmpty() || !buddySOSModel.alarmCloseTime.isEmpty()) {
                    s3 = StringUtils2.joinInto(this.fragment.buddyData.name, new StringBuilder(), "’s SOS Alert Status");
                    // The same alarmCreated value is formatted twice, once as a clock time and
                    // once as "MMM d".
                    final String reformatDate7 = AppUtils.reformatDate(AppUtils.toLocalDateString(buddySOSModel.alarmCreated, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss", s);
                    final String reformatDate8 = AppUtils.reformatDate(AppUtils.toLocalDateString(buddySOSModel.alarmCreated, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss", "MMM d");
                    String s6 = AppUtils.reformatDate(AppUtils.toLocalDateString(buddySOSModel.alarmCancelTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss", s);
                    if (!buddySOSModel.alarmCloseTime.isEmpty()) {
                        s6 = AppUtils.reformatDate(AppUtils.toLocalDateString(buddySOSModel.alarmCloseTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss", s);
                    }
                    // The model's enabled flag picks the wording: anything but "1" says the alert
                    // was closed, "1" says it was canceled before help was dispatched.
                    if (!buddySOSModel.isNoonLightEnabled().equals("1")) {
                        s4 = SharedOutlines.appendAndBuild(new StringBuilder(), "The SOS alert was activated at ", reformatDate7, " on ", reformatDate8, ". The alert was closed at ", s6, ". We hope everything is okay with ", firstWord, ".");
                    } else {
                        s4 = SharedOutlines.appendAndBuild(new StringBuilder(), "The SOS alert was activated at ", reformatDate7, " on ", reformatDate8, ", but it was canceled at ", s6, " before help was dispatched. We hope everything is okay with ", firstWord, ".");
                    }
                } else {
                    s3 = null;
                    s4 = null;
                }
                // Title and message are null together, so a missing title means no branch matched;
                // the activity check skips the dialog once the fragment is detached.
                if (s3 != null && this.fragment.getActivity() != null) {
                    final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.fragment.getActivity());
                    alertDialogBuilder.title = s3;
                    alertDialogBuilder.setMessage(s4);
                    alertDialogBuilder.cancelable = true;
                    alertDialogBuilder.canceledOnTouchOutside = true;
                    alertDialogBuilder.positiveLabel = "View Alert Location";
                    // The positive button hands this callback and the SOS model to
                    // LocationSelectedCallback.
                    alertDialogBuilder.positiveListener = new LocationSelectedCallback(9, this, buddySOSModel);
                    alertDialogBuilder.setNegativeButton(R.string.ok);
                    alertDialogBuilder.dismissListener = new DismissCallback(4);
                    alertDialogBuilder.show();
                }
            }
        }
    }

    @Override
    public void onSuccess() {
        // The status becomes 2 only when the location is sharable and visibleStatus matches "2"
        // ignoring case.
        if (AppUtils.isLocationSharable(this.fragment.buddyData) && this.fragment.buddyData.visibleStatus.equalsIgnoreCase("2")) {
            this.fragment.updateStatus(2);
        }
    }

    public BuddySosAlertCallback(BuddyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(final Disposable disposable) {

    }

    @Override
    public void onError(final Throwable t) {
        this.fragment.hideLoader();
    }
}
