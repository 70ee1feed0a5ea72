// Stand-in for CleverTap push templates' TemplateType (com.clevertap.android:push-templates is not served here).
package com.clevertap.android.pushtemplates;

/** The push template layouts a CleverTap push can ask for. */
public enum TemplateType {
    BASIC,
    AUTO_CAROUSEL,
    MANUAL_CAROUSEL,
    RATING,
    FIVE_ICONS,
    PRODUCT_DISPLAY,
    ZERO_BEZEL,
    TIMER,
    INPUT_BOX,
    CANCEL
}
