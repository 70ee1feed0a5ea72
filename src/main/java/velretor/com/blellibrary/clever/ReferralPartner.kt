package velretor.com.blellibrary.clever

/**
 * OTOZEN carries the "Roadwise" label.
 */
enum class ReferralPartner(var message: String) {
    OTOZEN("Roadwise"),
    ACEABLE("Aceable"),
    INDIE_APP_SANTA("Indie App Santa"),
}
