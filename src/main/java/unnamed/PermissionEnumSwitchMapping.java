/*
 * The table is built once when the class loads and holds case numbers 1 to 6 for six constants.
 * Any other ordinal keeps 0. Each entry is set in its own try block, so a constant missing at
 * runtime (NoSuchFieldError) leaves its slot at 0 and does not stop the remaining entries.
 */
package unnamed;

import com.bellezo.app.helper.Constant;

// Maps PermissionEnum ordinals to the case indexes of a switch over that enum.
public abstract class PermissionEnumSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the enum's current constant count, so every ordinal is a valid
        // index.
        int[] mapping = new int[Constant.PermissionEnum.values().length];
        try {
            mapping[Constant.PermissionEnum.LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Constant.PermissionEnum.LOCATION_OS_10.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Constant.PermissionEnum.LOCATION_BACKGROUND.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Constant.PermissionEnum.BATTERY_OPTIMIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Constant.PermissionEnum.ACTIVITY_RECOGNITION.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Constant.PermissionEnum.POST_NOTIFICATIONS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
