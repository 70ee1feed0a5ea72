/*
 * Runs as a reactive Action that reads a commute's date range and looks up its total and night
 * driving hours. It writes the range into slot 0 of the two caller-supplied arrays, so the caller
 * can read the dates once the task has run. It then queries the trip DAO chosen by user type and
 * posts the result, with the callback, to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.FilterModel;
import com.bellezo.app.framework.TeenDriverModel;
import com.bellezo.app.framework.commute.CommuteAllStartEndDateClass;
import com.bellezo.app.framework.commute.CommuteCommonClass;
import com.bellezo.app.framework.commute.CommuteTotalHoursNightHoursClass;

public final class CommuteTotalsTask implements io.reactivex.functions.Action {
    public final CommuteCommonClass commute;
    /**
     * One-element arrays used as out-parameters. Only index 0 is read or written.
     */
    public final String[] minDates;
    public final int userType;
    public final TeenDriverModel driverModel;
    public final String[] maxDates;
    public final ClickHandler callback;

    public CommuteTotalsTask(CommuteCommonClass commute, String[] minDates,
                             String[] maxDates, int userType, TeenDriverModel driverModel,
                             ClickHandler callback) {
        this.commute = commute;
        this.minDates = minDates;
        this.maxDates = maxDates;
        this.userType = userType;
        this.driverModel = driverModel;
        this.callback = callback;
    }

    @Override
    public void run() {
        CommuteTotalHoursNightHoursClass value = null;

        CommuteAllStartEndDateClass commuteAllStartEndDateClass = (CommuteAllStartEndDateClass) this.commute;
        // When commute is null nothing is written and no result is posted, so the callback never
        // fires.
        if (commuteAllStartEndDateClass != null) {
            minDates[0] = commuteAllStartEndDateClass.minDate;
            maxDates[0] = commuteAllStartEndDateClass.maxDate;
            // An SD user is queried by their own id only, while an SR user's query also takes the
            // selected driver's id. Any other user type leaves value null.
            if (userType == FilterModel.UserType.SD.id) {
                value = App.instance.tripDatabase.getMyTripOtoZenDao()
                        .getCommuteTotalHoursNightHours(App.getUserId(), minDates[0], maxDates[0]);
            } else if (userType == FilterModel.UserType.SR.id) {
                value = App.instance.tripDatabase.getMyTripOtoZenDao()
                        .getTotalAndNightHoursForDriver(App.getUserId(), minDates[0], maxDates[0], driverModel.userId);
            }

            // Posted even when value is still null, so the callback has to accept a null result.
            new Handler(Looper.getMainLooper()).post(new ContextMessageRunnable(7, callback, value));

        }
    }
}
