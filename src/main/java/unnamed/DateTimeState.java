/*
 * Mutable holder of date, time, locale, time zone and leniency fields. clone makes a shallow copy,
 * so the TimeZone object is shared.
 */
package unnamed;

import java.util.TimeZone;

public final class DateTimeState implements Cloneable {
    public int year;
    public int minute;
    public int day;
    public int month;

    public String locale;

    public TimeZone timeZone;

    public boolean lenient;

    public int hour;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
