package velretor.com.blellibrary.ble.calendar.constant;

/**
 * Comparison outcomes for a time difference; NOTHING stands for no result.
 */
public enum CalendarMacros$TIME_DIFFERENCE {
    GREATER,
    POSITIVE,
    NEGATIVE,
    NOTHING,
    ;
}
