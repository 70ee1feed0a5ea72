/*
 * Builds, once at class load, a table from each FeatureExploreEnum constant's ordinal to a case
 * number from 1 to 18, for switch statements over that enum. Each store sits in its own try block.
 * A constant missing from the enum at runtime raises NoSuchFieldError only for that store, leaves
 * its slot at 0 and lets the rest of the table fill.
 */
package unnamed;

import com.bellezo.app.helper.Constant;

public abstract class FeatureExploreSwitchMap {
    /**
     * Indexed by ordinal; a slot never assigned holds 0, which matches no case.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every ordinal of the enum is a valid index, even for constants
        // not listed below.
        int[] iArr = new int[Constant.FeatureExploreEnum.values().length];
        try {
            // Case numbers follow the order of the stores, not the ordinals:
            // NEW_ACC_PARENT_ONE_TEEN gets 1 and DEFAULT gets 9 wherever they sit in the enum.
            iArr[Constant.FeatureExploreEnum.NEW_ACC_PARENT_ONE_TEEN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.NEW_ACC_PARENT_ADULT_SR_ONE_SD.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.NEW_ACC_PARENT_ADULT_SR_TWO_SD.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.NEW_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.NEW_ACC_PARENT_TWO_TEEN.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.NEW_ACC_PARENT_NO_TEEN_BUT_PROTECT_TEEN.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.NEW_ACC_PARENT_ADDED_PARENT_OR_ADULT.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.NEW_ACC_JUST_MY_SELF.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.DEFAULT.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.NEW_ACC_TEEN.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.NEW_ACC_TEEN_STUDENT.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.TEMP_ACC_ADULT.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.TEMP_ACC_PARENT_ADULT_SR_ONE_SD.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.TEMP_ACC_PARENT_ADULT_SR_TWO_SD.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.TEMP_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.TEMP_ACC_TEEN.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.TEMP_ACC_NONE.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Constant.FeatureExploreEnum.TEMP_ACC_TEEN_STUDENT.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        // Assigned after all stores, so the final field is published only with the complete table.
        $EnumSwitchMapping$0 = iArr;
    }
}
