package velretor.com.blellibrary.clever

/**
 * Membership tiers with labels; ADDON is labelled "AddOn".
 */
enum class CurrentMembershipTypeEnum(var message: String) {
    FREE("Free"),
    ADDON("AddOn"),
    PURCHASER("Purchaser"),
}
