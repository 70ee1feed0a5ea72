/*
 * Lookup tables that map the ordinals of two enums to small case numbers (1, 2, 3) for use in
 * switch statements. Constants that are not listed keep the default entry 0.
 */
package unnamed;

import com.dortelor.sdk.devicestate.LocationPermissionLevel;
import com.dortelor.sdk.offthegrid.OffTheGridLocationSettingStateProvider;

abstract class LocationSwitchMap {
    /**
     * Sized by values().length, so every ordinal present at run time is a valid index.
     */
    static final int[] $SwitchMap$com$dortelor$sdk$devicestate$LocationPermissionLevel = new int[LocationPermissionLevel.values().length];
    static final int[] $SwitchMap$com$dortelor$sdk$offthegrid$OffTheGridLocationSettingStateProvider$State;

    static {
        // Catching NoSuchFieldError means a constant missing from the enum at run time leaves its
        // entry 0 instead of failing class initialization.
        try {
            $SwitchMap$com$dortelor$sdk$devicestate$LocationPermissionLevel[LocationPermissionLevel.ALWAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$sdk$devicestate$LocationPermissionLevel[LocationPermissionLevel.ONLY_WHILE_IN_USE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Built inside the static block, after the first table is filled, with the same
        // per-constant guards.
        $SwitchMap$com$dortelor$sdk$offthegrid$OffTheGridLocationSettingStateProvider$State = new int[OffTheGridLocationSettingStateProvider.State.values().length];
        try {
            $SwitchMap$com$dortelor$sdk$offthegrid$OffTheGridLocationSettingStateProvider$State[OffTheGridLocationSettingStateProvider.State.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$sdk$offthegrid$OffTheGridLocationSettingStateProvider$State[OffTheGridLocationSettingStateProvider.State.BATTERY_SAVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$sdk$offthegrid$OffTheGridLocationSettingStateProvider$State[OffTheGridLocationSettingStateProvider.State.DEVICE_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
