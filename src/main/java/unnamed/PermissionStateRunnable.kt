/*
 * Reports a permission state to analytics only when it differs from the stored property under key.
 * A null stored value counts as a change, including when getInstance returns null. A stored value
 * equal to allowed reports nothing. On a change it tracks a PERMISSIONS_SETUP event with
 * is_allowed and is_from_onboarding under the given permission event, then pushes key mapped to
 * allowed to the profile.
 */
package unnamed

import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CleverTapTracker as AnalyticsProvider

class PermissionStateRunnable(val key: String, val permissionEvents: CleverTapConstant.PermissionModule.PermissionEvents, val allowed: Boolean, val fromOnboarding: Boolean) : Runnable {

    override fun run() {
        val oldValue = AnalyticsProvider.getInstance()?.getProperty(key)
        
        var isChanged = false
        if (oldValue == null || oldValue != allowed) {
            isChanged = true
        }
        
        oldValue?.toString()
        
        if (isChanged) {
            val eventProperties = HashMap<String, Any>()
            eventProperties["is_allowed"] = allowed
            eventProperties["is_from_onboarding"] = fromOnboarding
            
            AnalyticsProvider.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.PERMISSIONS_SETUP, eventProperties, permissionEvents)
            
            val userProperty = HashMap<String, Any>()
            userProperty[key] = allowed
            AnalyticsProvider.getInstance()?.pushProfile(userProperty, false)
        }
    }
}
