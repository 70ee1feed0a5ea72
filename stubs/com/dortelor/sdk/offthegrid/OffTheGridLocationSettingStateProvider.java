// Stand-in for the driving-detection SDK's OffTheGridLocationSettingStateProvider: the device location-setting states it tells apart.
package com.dortelor.sdk.offthegrid;

public final class OffTheGridLocationSettingStateProvider {
    public enum State {
        OFF,
        DEVICE_ONLY,
        BATTERY_SAVING,
        HIGH_ACCURACY
    }
}
