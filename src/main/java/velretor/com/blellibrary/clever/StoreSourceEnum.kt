package velretor.com.blellibrary.clever

/**
 * Labels for where a purchase came from. ACEABLE shares its label with entries in AccountSource
 * and ReferralPartner.
 */
enum class StoreSourceEnum(var message: String) {
    APP("App"),
    WEB("Web"),
    ACEABLE("Aceable")
}
