/*
 * Holds a fixed identity-key set built from IdentityKeys.DEFAULTS in the constructor. It answers
 * isIdentity lookups against that set and logs each answer under ON_USER_LOGIN through the config
 * held in inherit.
 */
package unnamed

import com.clevertap.android.sdk.CleverTapInstanceConfig

/**
 * CleverTap legacy identity repository (library internal: the default identity keys, logged on
 * login), moved out of MetadataSource (kind 1).
 */
class CleverTapLegacyIdentityRepo : IdentityRepository {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    constructor(config: CleverTapInstanceConfig) {
        kind = 1
        inherit = config
        defaults = IdentityKeySet(IdentityKeys.DEFAULTS)
        config.log("ON_USER_LOGIN", "LegacyIdentityRepo Setting the default IdentitySet[" + (defaults as IdentityKeySet) + "]")
    }

    /**
     * Returns true only when key is among the default keys; stored user data plays no part in the
     * answer.
     */
    override fun isIdentity(key: String?): Boolean {
        val result = KeyArrays.contains((defaults as IdentityKeySet).keys, key)
        val message = "isIdentity [Key: " + key + " , Value: " + result + "]"
        (inherit as CleverTapInstanceConfig).log("ON_USER_LOGIN", message)
        return result
    }

    override fun getIdentitySet(): IdentityKeySet {
        return defaults as IdentityKeySet
    }
}
