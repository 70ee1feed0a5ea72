package unnamed;

/**
 * Whether Bluetooth was last seen on, kept in the app preferences (written from its caller,
 * ActionCallable, which records the adapter turning off).
 */
public final class BluetoothPreferences {

    public static void setBluetoothEnabled(boolean enabled) {
        PrefsHelper.putBoolean("BLUETOOTH_ENABLED", enabled);
    }
}
