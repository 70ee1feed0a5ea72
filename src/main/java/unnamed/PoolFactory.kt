package unnamed

import com.bumptech.glide.util.pool.FactoryPools
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Creates the pooled SHA-256 digests that cache keys are hashed with.
 */
class PoolFactory(@JvmField val kind: Int) : FactoryPools.Factory<DigestHolder> {
    override fun create(): DigestHolder {
        return try {
            DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }
}
