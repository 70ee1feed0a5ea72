package velretor.com.blellibrary.ble.calendar.constant;

/**
 * Grouping kinds for a meeting group; NONE is the default a fresh group model starts with.
 */
public enum CalendarMacros$MEETING_GROUP_TYPE {
    GENERAL,
    WEB_LINK,
    BOTH,
    NONE,
    ;

}
