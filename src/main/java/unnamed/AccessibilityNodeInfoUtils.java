/*
 * Static pass-through helpers around AccessibilityNodeInfo, where each method forwards to the
 * platform call of the same purpose on the node passed in. Only the content-change interval is
 * converted: callers give and get plain milliseconds, which are wrapped into or unwrapped from a
 * java.time Duration at the platform boundary. The class is abstract and has only static members,
 * so callers use it without creating an instance.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityNodeInfoUtils {
    public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    public static void setContainerTitle(AccessibilityNodeInfo info, CharSequence title) {
        info.setContainerTitle(title);
    }

    public static void setRequestInitialAccessibilityFocus(
            AccessibilityNodeInfo info, boolean requestInitialAccessibilityFocus
    ) {
        info.setRequestInitialAccessibilityFocus(requestInitialAccessibilityFocus);
    }

    public static boolean hasRequestInitialAccessibilityFocus(AccessibilityNodeInfo info) {
        return info.hasRequestInitialAccessibilityFocus();
    }

    public static void setMinDurationBetweenContentChanges(
            AccessibilityNodeInfo info, long minDurationMillis
    ) {
        // The platform setter takes a Duration, so the milliseconds are wrapped here;
        // getMinDurationMillis does the reverse, so setting 250 reads back as 250.
        info.setMinDurationBetweenContentChanges(Duration.ofMillis(minDurationMillis));
    }

    public static void setQueryFromAppProcessEnabled(
            AccessibilityNodeInfo info, View view, boolean enabled
    ) {
        info.setQueryFromAppProcessEnabled(view, enabled);
    }

    public static long getMinDurationMillis(AccessibilityNodeInfo info) {
        return info.getMinDurationBetweenContentChanges().toMillis();
    }

    /**
     * The bounds are written into the caller's Rect instead of being returned, so the caller
     * supplies and owns that Rect.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect outBounds) {
        info.getBoundsInWindow(outBounds);
    }

    public static void setBoundsInWindow(AccessibilityNodeInfo info, Rect bounds) {
        info.setBoundsInWindow(bounds);
    }

    public static void setAccessibilityDataSensitive(
            AccessibilityNodeInfo info,
            boolean accessibilityDataSensitive
    ) {
        info.setAccessibilityDataSensitive(accessibilityDataSensitive);
    }

    public static boolean isAccessibilityDataSensitive(
            AccessibilityNodeInfo info
    ) {
        return info.isAccessibilityDataSensitive();
    }

    /**
     * Hands back the platform's shared action constant rather than building a new
     * AccessibilityAction.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getActionScrollInDirection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
