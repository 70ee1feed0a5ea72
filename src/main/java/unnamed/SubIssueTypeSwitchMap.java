/*
 * Maps each SubIssueType ordinal to a case number from 1 to 3 for switch statements; the ordinals
 * of any other constants stay 0.
 */
package unnamed;

import com.bellezo.app.framework.ReportIssueModel;

public abstract class SubIssueTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ReportIssueModel.SubIssueType.values().length];
        // Each entry is set in its own try, so a constant missing at runtime throws
        // NoSuchFieldError and leaves only that entry at 0.
        try {
            mapping[ReportIssueModel.SubIssueType.NOT_DRIVING_RIDER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ReportIssueModel.SubIssueType.RIDER_USED_PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ReportIssueModel.SubIssueType.UNLOCKED_OR_MOVED_PHONE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
