/*
 * Translates each LocationPermissionLevel ordinal into a small case number for switch statements;
 * any level not listed keeps the value 0.
 */
package unnamed;

import com.dortelor.sdk.devicestate.LocationPermissionLevel;

// Maps LocationPermissionLevel constants to switch case indices.
abstract class LocationPermissionSwitchMap {
    static final int[] $SwitchMap$com$dortelor$sdk$devicestate$LocationPermissionLevel = new int[LocationPermissionLevel.values().length];

    static {
        // Each entry is set in its own try block, so a constant that is missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0.
        try {
            $SwitchMap$com$dortelor$sdk$devicestate$LocationPermissionLevel[LocationPermissionLevel.ONLY_WHILE_IN_USE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dortelor$sdk$devicestate$LocationPermissionLevel[LocationPermissionLevel.ALWAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
