/*
 * Maps Helpshift ILogger.LEVEL constants by ordinal to case numbers: ERROR to 1, WARN to 2, DEBUG
 * to 3.
 */
package unnamed;

import com.helpshift.log.ILogger;

// Switch lookup table from log levels to case indices
public abstract class LogLevelMapping
{
    /**
     * The array is sized by the enum's constant count, and any level not assigned below stays 0.
     */
    public static final int[] $SwitchMap$com$helpshift$log$ILogger$LEVEL = new int[ILogger.LEVEL.values().length];

    static {
        // Each entry has its own try, so a constant missing from the enum at run time is skipped
        // instead of failing class initialization.
        try {
            $SwitchMap$com$helpshift$log$ILogger$LEVEL[ILogger.LEVEL.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$helpshift$log$ILogger$LEVEL[ILogger.LEVEL.WARN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$helpshift$log$ILogger$LEVEL[ILogger.LEVEL.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
