package unnamed

/**
 * What the trip alert screen hands to PhoneUsageAlertBottomSheet as its listener.
 */
interface PhoneUsageAlertListener
