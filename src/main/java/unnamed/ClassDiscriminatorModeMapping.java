/*
 * Builds a lookup from each ClassDiscriminatorMode ordinal to a case number: NONE 1, POLYMORPHIC
 * 2, ALL_JSON_OBJECTS 3. Any other slot stays 0, and a constant missing at run time is skipped and
 * also stays 0.
 */
package unnamed;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public abstract class ClassDiscriminatorModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ClassDiscriminatorMode.values().length];
        try {
            is[ClassDiscriminatorMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ClassDiscriminatorMode.POLYMORPHIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ClassDiscriminatorMode.ALL_JSON_OBJECTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = is;
    }
}
