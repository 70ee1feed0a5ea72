package unnamed

/**
 * A binary socket packet being put back together (MetadataSource's decoder, kind 3): value is the
 * packet and items the attachments received so far.
 */
class Holder(@JvmField val kind: Int) {
    @JvmField
    var value: Any? = null

    @JvmField
    var items: Any? = null
}
