/*
 * Lookup table from a LocationEnum ordinal to a small case number, so that a switch over
 * LocationEnum can branch on an int. Seven constants get cases 1 to 7, and any other constant
 * keeps the array's default of 0.
 */
package unnamed;

import velretor.com.blellibrary.ble.core.location.LocationEnum;

public abstract class LocationEnumSwitchMap {
    public static final int[] $SwitchMap$velretor$com$blellibrary$ble$core$location$LocationEnum;

    static {
        // The array is sized from values() when the class initializes, so every ordinal present at
        // runtime has a slot.
        int[] switchMap = new int[LocationEnum.values().length];
        $SwitchMap$velretor$com$blellibrary$ble$core$location$LocationEnum = switchMap;
        // Each entry is guarded on its own: if a constant is absent from LocationEnum at runtime,
        // the NoSuchFieldError is swallowed and only that slot stays 0.
        try {
            switchMap[LocationEnum.GEOFENCE_APP_LAUNCH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[LocationEnum.SPEED_CHECKER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[LocationEnum.CALL_LOCATION_REMINDER_CAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[LocationEnum.TRIP_RESTART.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[LocationEnum.LIVE_24_7_LOCATION.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[LocationEnum.TRIP.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[LocationEnum.SOS_LOCATION_TRIGGER.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
