// Stand-in for the driving-detection SDK's device-info provider: answers its device checks by number (no vendor list of unsupported devices here, so every check passes).
package unnamed;

public class ValueCache {
    public boolean i(int check) {
        return true;
    }

    // Reads the device info again (nothing is cached here).
    public static void refresh(ValueCache cache) {
    }
}
