package unnamed

/**
 * Told when a share link is ready; owner is what asked for it.
 */
interface ShareLinkCallback {
    val owner: Any?
}
