package unnamed

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import java.util.concurrent.ConcurrentHashMap

/**
 * libphonenumber metadata store (library internal: metadata by region or calling code), moved
 * out of MetadataSource (kind 2).
 */
class PhoneMetadataStore {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    constructor(keyProvider: MetadataKeyProvider) {
        kind = 2
        defaults = ConcurrentHashMap<Any, Any>()
        inherit = keyProvider
    }

    fun put(metadata: PhoneMetadata) {
        @Suppress("UNCHECKED_CAST")
        (defaults as ConcurrentHashMap<Any, Any>).put((inherit as MetadataKeyProvider).rid(metadata), metadata)
    }
}
