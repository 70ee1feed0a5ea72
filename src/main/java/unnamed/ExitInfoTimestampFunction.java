/*
 * Maps an ApplicationExitInfo to its timestamp, boxed as a Long; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import android.app.ApplicationExitInfo;

import java.util.function.Function;

public final class ExitInfoTimestampFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return Long.valueOf(((ApplicationExitInfo) obj).getTimestamp());
    }
}
