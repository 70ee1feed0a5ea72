/*
 * Builds a table from SpecialEffectsController.Operation.State ordinals to case numbers: REMOVED
 * to 1, VISIBLE to 2, GONE to 3, INVISIBLE to 4, and any other state to 0.
 */
package unnamed;

import androidx.fragment.app.SpecialEffectsController;

public abstract class OperationStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized from values() at class load, so every ordinal of the enum as loaded
        // at runtime is a valid index.
        final int[] iArr = new int[SpecialEffectsController.Operation.State.values().length];
        try {
            iArr[SpecialEffectsController.Operation.State.REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SpecialEffectsController.Operation.State.VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[SpecialEffectsController.Operation.State.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[SpecialEffectsController.Operation.State.INVISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        // The field is assigned only after all four entries are attempted.
        $EnumSwitchMapping$0 = iArr;
    }
}
