package unnamed

/**
 * Told when the signed documents' share link is ready (SignedDocumentsShareTask); owner is what
 * asked for it.
 */
interface ShareLinkCallback {
    val owner: Any?
}
