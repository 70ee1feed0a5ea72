/*
 * Maps coil Scale ordinals to switch case numbers: FILL to 1, FIT to 2, others to 0. A constant
 * absent at runtime leaves its slot at 0.
 */
package unnamed;

import coil3.size.Scale;

public abstract class ScaleSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Scale.values().length];
        try {
            mapping[Scale.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Scale.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
