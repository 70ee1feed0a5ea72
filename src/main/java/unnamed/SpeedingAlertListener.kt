package unnamed

/**
 * What the trip alert screen hands to SpeedingAlertBottomSheet as its listener.
 */
interface SpeedingAlertListener
