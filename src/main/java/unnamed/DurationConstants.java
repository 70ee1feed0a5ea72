/*
 * Exposes one day in milliseconds, 86,400,000, computed once through TimeUnit at class load.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class DurationConstants {

    public static long getOneDayMillis() {
        return ONE_DAY_MILLIS;
    }

    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
}
