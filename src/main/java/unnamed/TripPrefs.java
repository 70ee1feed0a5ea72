package unnamed;

/**
 * The trip last reported from the buddy drive score screen, kept in the app preferences so the
 * report is sent from the stored copy (written from its caller, ReportTripIssueTask).
 */
public final class TripPrefs {

    public static void setReportedTrip(String tripJson) {
        PrefsHelper.putString("REPORTED_TRIP", tripJson);
    }

    public static String getReportedTrip() {
        return PrefsHelper.getString("REPORTED_TRIP", "");
    }
}
