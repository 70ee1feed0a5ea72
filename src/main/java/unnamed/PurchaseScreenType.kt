package unnamed

/**
 * The screen a plan purchase is opened from.
 */
enum class PurchaseScreenType {
    SAFETY_TEST_EMERGENCY_CONTACTS,
    SAFETY_DEVICE_CARE_VIDEO
}
