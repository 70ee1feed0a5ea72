/*
 * Mutable holder pairing a count with a Date, both unset until assigned.
 */
package unnamed;

import java.util.Date;

public final class TimedEntry3 {
    public int count;
    public Date date;
}
