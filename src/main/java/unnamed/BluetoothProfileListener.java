/*
 * Events for any profile other than the headset are ignored. A headset disconnect sets
 * headsetProfile back to null, so code reading that field must allow for null between connections.
 */
package unnamed;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

/**
 * Receives the headset profile proxy that TripTtsManager asks for and keeps it in headsetProfile.
 */
public final class BluetoothProfileListener implements BluetoothProfile.ServiceListener {
    public final TripTtsManager manager;

    public BluetoothProfileListener(TripTtsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == BluetoothProfile.HEADSET) {
            manager.headsetProfile = (BluetoothHeadset) proxy;
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.HEADSET) {
            manager.headsetProfile = null;
        }
    }
}
