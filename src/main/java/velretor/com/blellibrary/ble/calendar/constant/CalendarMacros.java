package velretor.com.blellibrary.ble.calendar.constant;

/**
 * Calendar meeting kinds: how a meeting group is joined and how a time difference compares.
 */
public class CalendarMacros {

    /**
     * Grouping kinds for a meeting group; NONE is the default a fresh group model starts with.
     */
    public enum MEETING_GROUP_TYPE {
        GENERAL,
        WEB_LINK,
        BOTH,
        NONE,
        ;
    }

    /**
     * Comparison outcomes for a time difference; NOTHING stands for no result.
     */
    public enum TIME_DIFFERENCE {
        GREATER,
        POSITIVE,
        NEGATIVE,
        NOTHING,
        ;
    }
}
