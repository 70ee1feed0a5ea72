package unnamed

import java.security.MessageDigest

/**
 * A pooled message digest, reused for one key at a time.
 */
class DigestHolder(@JvmField val digest: MessageDigest)
