/*
 * Orders trip report models by a date string parsed with the given SimpleDateFormat, with kind
 * selecting the model. Kind 0 compares daily reports by trip date, 1 compares monthly reports by
 * start date, and any other value compares weekly reports by start date. The parsed dates are
 * compared through NullSafeComparator.compareNullable.
 */
package unnamed;

import com.bellezo.app.framework.insights.TripDailyReportsInsightModel;
import com.bellezo.app.framework.insights.TripMonthlyReportsInsightModel;
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public final class TripDateComparator implements Comparator {
    public final SimpleDateFormat format;
    public final int kind;

    public TripDateComparator(SimpleDateFormat simpleDateFormat, int kind) {
        this.kind = kind;
        this.format = simpleDateFormat;
    }

    @Override
    public final int compare(Object o, Object o1) {
        try {
            String tDate1;
            Date startTime;
            DateFormat format;
            switch (kind) {
                case 0:
                    TripDailyReportsInsightModel daily = (TripDailyReportsInsightModel)o;
                    tDate1 = daily.getTripDate();
                    format = this.format;
                    startTime = format.parse(tDate1);

                    daily = (TripDailyReportsInsightModel)o1;
                    tDate1 = daily.getTripDate();
                    return NullSafeComparator.compareNullable(startTime,format.parse(tDate1));
                case 1:
                    TripMonthlyReportsInsightModel monthly = (TripMonthlyReportsInsightModel)o;
                    tDate1 = monthly.getStartDate();
                    format = this.format;
                    startTime = format.parse(tDate1);

                    monthly = (TripMonthlyReportsInsightModel)o1;
                    tDate1 = monthly.getStartDate();
                    return NullSafeComparator.compareNullable(startTime,format.parse(tDate1));
                default:
                    TripWeeklyReportsInsightModel weekly = (TripWeeklyReportsInsightModel) o;
                    tDate1 = weekly.getStartDate();
                    format = this.format;
                    startTime = format.parse(tDate1);

                    weekly = (TripWeeklyReportsInsightModel)o1;
                    tDate1 = weekly.getStartDate();
                    return NullSafeComparator.compareNullable(startTime,format.parse(tDate1));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // lets the checked parse exception pass through compare unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is;
        // callers write throw before the call so compare needs no return after the switch.
        throw (T) thrown;
    }
}
