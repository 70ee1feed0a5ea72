package velretor.com.blellibrary.clever

/**
 * The OZ_ constants carry "RW" labels, so the constant names do not match their label text.
 */
enum class AccountSource(var message: String) {
    OZ_APP("RW App"),
    OZ_WEB("RW Web"),
    ACEABLE("Aceable"),
    ZUTOBI("Zutobi"),
}
