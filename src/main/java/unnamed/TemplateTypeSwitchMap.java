/*
 * Builds, once at class load, a table from each TemplateType ordinal to a fixed case number from 1
 * to 10, so a switch over template types can branch on an int. Ordinals not listed keep 0. Each
 * assignment is guarded on its own, so if a constant is missing from the loaded enum, only its
 * entry is skipped and the rest are still filled.
 */
package unnamed;

import com.clevertap.android.pushtemplates.TemplateType;

public abstract class TemplateTypeSwitchMap
{
    // Maps each TemplateType ordinal to its switch case number
    public static final int[] $EnumSwitchMapping$0;

    static
    {
        // Sized from the enum's values at load time, so every ordinal present is a valid index.
        int[] mapping = new int[TemplateType.values().length];
        try {
            mapping[TemplateType.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TemplateType.AUTO_CAROUSEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TemplateType.MANUAL_CAROUSEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TemplateType.RATING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TemplateType.FIVE_ICONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TemplateType.PRODUCT_DISPLAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TemplateType.ZERO_BEZEL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TemplateType.TIMER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TemplateType.INPUT_BOX.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TemplateType.CANCEL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
