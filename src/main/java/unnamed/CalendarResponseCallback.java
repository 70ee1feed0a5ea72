package unnamed;

/**
 * Receives the calendar events read by CalendarReader as one JSON text (written from its
 * implementer, SosAlarmSender; ResponseCallback is the measurement upload's callback).
 */
public interface CalendarResponseCallback {
    void onResponse(String json);
}
