/*
 * Maps ILogger.LEVEL ordinals to case numbers: ERROR to 1, WARN to 2, DEBUG to 3, and any other
 * level to 0.
 */
package unnamed;

import com.helpshift.log.ILogger;

public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$com$helpshift$log$ILogger$LEVEL = new int[ILogger.LEVEL.values().length];

    static {
        // A NoSuchFieldError for a constant missing from the enum loaded at runtime is ignored,
        // and that entry stays 0.
        try {
            $SwitchMap$com$helpshift$log$ILogger$LEVEL[ILogger.LEVEL.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$helpshift$log$ILogger$LEVEL[ILogger.LEVEL.WARN.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$helpshift$log$ILogger$LEVEL[ILogger.LEVEL.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
