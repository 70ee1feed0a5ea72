/*
 * Builds a lookup table from each BleProxy.EventType ordinal to a fixed case number from 1 to 13,
 * so code can switch on an event type through these numbers instead of through ordinals that can
 * shift when the enum changes. The table is filled once in the static initializer. Each assignment
 * is guarded on its own, so a constant that is missing at runtime leaves only its own slot unset.
 * Any ordinal not listed here keeps the value 0, which matches none of the case numbers.
 */
package unnamed;

import velretor.com.blellibrary.proxy.BleProxy;

public abstract class BleEventTypeSwitchMap {
    /**
     * Sized from values().length so that every ordinal present at runtime has a slot, even when
     * the enum has more constants than the thirteen mapped below.
     */
    public static final int[] $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType = new int[BleProxy.EventType.values().length];

    static {
        // A NoSuchFieldError from one absent constant is swallowed here, so the later entries are
        // still filled; the absent constant simply has no case number.
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.LIVE_24_7_UPDATES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.LIVE_24_7_UPDATES_GEOFENCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.LIVE_24_7_UPDATES_DURING_STATIONARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.STATIONARY_STARTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.STATIONARY_STOPPED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.DRIVER_STARTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.DRIVER_STOPPED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.TRIP_RESTART.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.LOCATION_PATH_TRIGGER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.LOCATION_PATH_TRIGGER_400M.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.DRIVE_SCORE_CALCULATION_TRIGGER_EVENT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.CONTINUOUS_LOCATION_AND_HIGH_SPEED_UPDATE_EVENT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // SPEED_UPDATE_EVENT gets 13, the highest case number, so the mapped values run from 1 to
        // 13 with no gaps.
        try {
            $SwitchMap$velretor$com$blellibrary$proxy$BleProxy$EventType[BleProxy.EventType.SPEED_UPDATE_EVENT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
